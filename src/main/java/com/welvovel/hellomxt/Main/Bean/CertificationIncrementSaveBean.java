/*
 * Read-only holder of one picture item: label, key, choice options with "1"/"0" flags, and the url
 * already on file. Its key, an option's value and a url are exactly the three strings
 * CertificationIncrementSaveNeedBean sends back.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * One credit-increase picture item (data of yxrdc/userasset/getUserAssetPicInfo/{asset}).
 */
public class CertificationIncrementSaveBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Label, key, options and the url of the picture already uploaded.
     */
    public static class InfoBean {

        private String paramContent;
        private String paramValue;
        /**
         * A distinct ParamOptBean type, not shared with the loan-form option classes despite the
         * same fields.
         */
        private List<ParamOptBean> paramOpt;
        private String url;

        public String getParamContent() {
            return paramContent;
        }

        public String getParamValue() {
            return paramValue;
        }

        public List<ParamOptBean> getParamOpt() {
            return paramOpt;
        }

        public String getUrl() {
            return url;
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
             * Only the flag is settable; flipping one option to "1" leaves its siblings unchanged,
             * so single choice needs the others reset.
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
