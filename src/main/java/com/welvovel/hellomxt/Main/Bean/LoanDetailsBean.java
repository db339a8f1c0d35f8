/*
 * Read-only holder of one loan product: text fields for name, ranges and rate, string lists for
 * conditions and documents, and a list of agreement title and url pairs.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * One loan product (data of yxrdc/goodsself/info/{goodsId}).
 */
public class LoanDetailsBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * loanAmount and loanTerm are "min-max" ranges, monthRate a percent number as text.
     */
    public static class InfoBean {

        private String goodsName;
        /**
         * A range like "1000-50000" splits at '-' into min "1000" and max "50000"; nothing here
         * splits it.
         */
        private String loanAmount;
        private String loanTerm;
        /**
         * Percent as text: "0.8" means 0.8 percent per month, which is 0.008 as a fraction.
         */
        private String monthRate;
        private List<String> applyCondition;
        private List<String> applyData;
        private List<LoanAgreementBean> loanAgreement;

        public String getGoodsName() {
            return goodsName;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public String getLoanTerm() {
            return loanTerm;
        }

        public String getMonthRate() {
            return monthRate;
        }

        public List<String> getApplyCondition() {
            return applyCondition;
        }

        public List<String> getApplyData() {
            return applyData;
        }

        public List<LoanAgreementBean> getLoanAgreement() {
            return loanAgreement;
        }

        /**
         * One agreement: its title (key loanAgreement) and page url.
         */
        public static class LoanAgreementBean {

            /**
             * The field has the same name as the outer list field; only the nesting level tells
             * them apart.
             */
            private String loanAgreement;
            private String url;

            public String getLoanAgreement() {
                return loanAgreement;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
