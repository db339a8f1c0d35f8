/*
 * Models one page of bank products with the same page-and-rows shape as MainListBean, but rows
 * carry loanTerm instead of logo and lendTime. All row values are strings and are only read
 * through getters, so formatting happens in the caller.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Bank loan products, paged (data of yxrdc/goodsself/list).
 */
public class MainLoanBankBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    /**
     * One page of products and the page count.
     */
    public static class PageBean {

        /**
         * Rows of this page only; null until set, so check before iterating.
         */
        private List<ListBean> list;
        /**
         * Counts pages, not rows; reads as 0 when never set.
         */
        private int totalPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * One product.
         */
        public static class ListBean {

            private String id;
            private String goodsName;
            private String tag;
            /**
             * Plain text; unlike the featured products, no range format is stated for it here.
             */
            private String loanAmount;
            private String monthRate;
            private String loanTerm;
            private String applyCount;

            public String getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getTag() {
                return tag;
            }

            public String getLoanAmount() {
                return loanAmount;
            }

            public String getMonthRate() {
                return monthRate;
            }

            public String getLoanTerm() {
                return loanTerm;
            }

            public String getApplyCount() {
                return applyCount;
            }
        }
    }
}
