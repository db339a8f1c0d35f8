/*
 * Parsed occupation-specific part of the loan form: one OccupationInfoBean carrying three
 * previously saved text answers and a list of choice parameters, each with options whose "1"/"0"
 * choosed flag can be changed in place. It mirrors the asset parameters of ApplyLoanBean but uses
 * its own classes.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Occupation-specific part of the loan form (data of
 * yxrdc/userasset/occupationInfo2/{occupationTypeId}).
 */
public class ApplyLoanBottomBean {

    private OccupationInfoBean occupationInfo;

    public OccupationInfoBean getOccupationInfo() {
        return occupationInfo;
    }

    /**
     * Saved texts and the parameters of the chosen occupation. The key businessAcount keeps the
     * server spelling.
     */
    public static class OccupationInfoBean {

        /**
         * All three answers are strings, kept exactly as saved; nothing here parses them as
         * amounts.
         */
        private String monthIncome;
        private String businessAcount;
        private String businessIncome;
        /**
         * A parameter list that is null stays null; no empty list is substituted.
         */
        private List<OccupationParamListBean> occupationParamList;

        public String getMonthIncome() {
            return monthIncome;
        }

        public String getBusinessAcount() {
            return businessAcount;
        }

        public String getBusinessIncome() {
            return businessIncome;
        }

        public List<OccupationParamListBean> getOccupationParamList() {
            return occupationParamList;
        }

        /**
         * One parameter: label, form key and options.
         */
        public static class OccupationParamListBean {

            private String paramContent;
            private String paramValue;
            /**
             * Same fields as the option classes in ApplyLoanBean, yet a separate type, so lists of
             * the two cannot be mixed.
             */
            private List<ParamOptBean> paramOpt;

            public String getParamContent() {
                return paramContent;
            }

            public String getParamValue() {
                return paramValue;
            }

            public List<ParamOptBean> getParamOpt() {
                return paramOpt;
            }

            /**
             * One option: label, choosed ("1" or "0") and the value sent.
             */
            public static class ParamOptBean {

                private String content;
                private String choosed;
                private String value;

                public String getContent() {
                    return content;
                }

                public String getChoosed() {
                    return choosed;
                }

                /**
                 * Setting one option to "1" leaves its siblings unchanged; single choice needs the
                 * others reset to "0".
                 */
                public void setChoosed(String choosed) {
                    this.choosed = choosed;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
