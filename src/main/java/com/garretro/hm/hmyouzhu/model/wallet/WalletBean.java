/*
 * Holds one page of message entries plus a lastPage number; ListBean is the record for each entry,
 * and every field has a getter only.
 */
package com.garretro.hm.hmyouzhu.model.wallet;

import java.util.List;

/**
 * A page of messages.
 */
public class WalletBean {
    private List<ListBean> list;
    private int lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getLastPage() {
        return lastPage;
    }

    /**
     * A message.
     */
    public static class ListBean {
        private int id;
        private String title;
        private String content;
        /**
         * A long here, while GoodsSkuEntity keeps createTime as a String.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
