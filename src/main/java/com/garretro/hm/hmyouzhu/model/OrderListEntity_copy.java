package com.garretro.hm.hmyouzhu.model;

/**
 * Refund detail answer.
 */
public class OrderListEntity_copy {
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
