/*
 * Read-only paging holder of the same shape as HelpBean: one PageBean with a list of applications
 * and the total page count.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * The user's loan applications, paged (data of yxrdc/goodsselfapply/list).
 */
public class LoanProgressBankBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    /**
     * One page of applications and the page count.
     */
    public static class PageBean {

        private List<ListBean> list;
        /**
         * Only the page count is numeric, staying 0 unless set; every field of a row is a String.
         */
        private int totalPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * One application.
         */
        public static class ListBean {

            /**
             * The row id is a String, used as given without conversion here.
             */
            private String id;
            private String goodsName;
            private String loanAmount;
            /**
             * Amount, term and creation time are display text; nothing here parses them.
             */
            private String loanTerm;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getLoanAmount() {
                return loanAmount;
            }

            public String getLoanTerm() {
                return loanTerm;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
