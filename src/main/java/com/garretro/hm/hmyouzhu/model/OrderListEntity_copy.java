/*
 * Wraps a refund's content, returned money and creation time in a nested ResultBean, reached
 * through getResult.
 */
package com.garretro.hm.hmyouzhu.model;

import com.google.gson.annotations.SerializedName;

/**
 * Refund detail answer: the refund under the answer's data.
 */
public class OrderListEntity_copy {
    /**
     * Gson fills this field from a JSON key named either data or result, so both answer shapes
     * land in the same ResultBean.
     */
    @SerializedName(value = "data", alternate = {"result"})
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The refund detail.
     */
    public static class ResultBean {
        private String content;
        private double returnMoney;
        private long createTime;

        public String getContent() {
            return content;
        }

        public double getReturnMoney() {
            return returnMoney;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
