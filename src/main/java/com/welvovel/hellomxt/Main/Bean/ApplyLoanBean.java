/*
 * Parsed asset form of the loan application, nested three levels deep: userAsset holds a list of
 * generic asset parameters plus one occupation parameter, and each parameter carries its options.
 * Options keep their selection as a "1"/"0" string that the form can flip through setChoosed, the
 * only setter in the tree, so the parsed objects double as the form's live state.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Asset form of the loan application (data of yxrdc/userasset/assetInfo).
 */
public class ApplyLoanBean {

    private UserAssetBean userAsset;

    public UserAssetBean getUserAsset() {
        return userAsset;
    }

    /**
     * The asset parameters and the occupation choice, each with its options and the choosed flag
     * ("1" chosen).
     */
    public static class UserAssetBean {

        private List<AssetParamListBean> assetParamList;
        private OccupationBean occupation;

        public List<AssetParamListBean> getAssetParamList() {
            return assetParamList;
        }

        public OccupationBean getOccupation() {
            return occupation;
        }

        /**
         * One asset parameter: label, form key and options.
         */
        public static class AssetParamListBean {

            private String paramContent;
            private String paramValue;
            /**
             * ParamOptBeanX and OccupationBean.ParamOptBean have the same fields but are distinct
             * types, so code handling both option kinds cannot share one List type.
             */
            private List<ParamOptBeanX> paramOpt;

            public String getParamContent() {
                return paramContent;
            }

            public String getParamValue() {
                return paramValue;
            }

            public List<ParamOptBeanX> getParamOpt() {
                return paramOpt;
            }

            /**
             * One option: label, choosed ("1" or "0") and the value sent.
             */
            public static class ParamOptBeanX {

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
                 * Nothing here keeps options exclusive: setting one to "1" leaves the others
                 * unchanged, so single choice needs every sibling reset to "0".
                 */
                public void setChoosed(String choosed) {
                    this.choosed = choosed;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        /**
         * The occupation parameter: form key and options.
         */
        public static class OccupationBean {

            private String paramValue;
            /**
             * The occupation question is held outside assetParamList, so iterating that list never
             * reaches it.
             */
            private List<ParamOptBean> paramOpt;

            public String getParamValue() {
                return paramValue;
            }

            public List<ParamOptBean> getParamOpt() {
                return paramOpt;
            }

            /**
             * One occupation: label, choosed ("1" or "0") and its value, which is also the
             * occupation type id.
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
                 * Same exclusivity rule as the asset options: clear the sibling occupations' flags
                 * before marking a new one.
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
