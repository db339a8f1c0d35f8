/*
 * Models one page of online products: the outer object holds a PageBean, which holds the current
 * rows and the total page count. Every row value, even rates, counts and the amount range, is a
 * String, so parsing and range splitting belong to the caller.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Online loan products, paged (data of yxrdc/goodsonline/list and yxrdc/usergoodsonlineapply/list).
 */
public class MainListBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    /**
     * One page of products and the page count.
     */
    public static class PageBean {

        /**
         * Rows of this page only, not of earlier pages; it stays null when unset, so check before
         * iterating.
         */
        private List<ListBean> list;
        /**
         * Counts pages, not rows; an int field that is never set reads as 0.
         */
        private int totalPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * One product; loanAmount is a "min-max" range in yuan.
         */
        public static class ListBean {

            private String id;
            private String goodsName;
            private String loanAmount;
            private String logo;
            private String tag;
            private String monthRate;
            private String applyCount;
            private String lendTime;

            public String getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getLoanAmount() {
                return loanAmount;
            }

            public String getLogo() {
                return logo;
            }

            public String getTag() {
                return tag;
            }

            public String getMonthRate() {
                return monthRate;
            }

            public String getApplyCount() {
                return applyCount;
            }

            public String getLendTime() {
                return lendTime;
            }
        }
    }
}
