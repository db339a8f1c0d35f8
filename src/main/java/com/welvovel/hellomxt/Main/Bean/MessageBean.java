/*
 * Models one page of notifications with the same page-and-rows shape as the product lists; each
 * row is only a creation time and a text, both as strings.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Notifications, paged (data of yxrdc/notify/list).
 */
public class MessageBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    /**
     * One page of notifications and the page count.
     */
    public static class PageBean {

        private List<ListBean> list;
        /**
         * Counts pages, not rows, and reads as 0 when never set.
         */
        private int totalPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * One notification: time and text.
         */
        public static class ListBean {

            /**
             * Kept as text; no date parsing happens here.
             */
            private String createTime;
            private String notify;

            public String getCreateTime() {
                return createTime;
            }

            public String getNotify() {
                return notify;
            }
        }
    }
}
