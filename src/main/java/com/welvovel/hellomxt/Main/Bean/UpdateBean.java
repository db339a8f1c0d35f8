/*
 * Maps the whole update response with a double wrapper: getData() returns DataBeanX, whose
 * getData() returns the version record. Reading the record therefore takes getData().getData(),
 * and either level may be null when unset.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Whole body of application/appversion/getUpdateUrl; code 20000 is success and the version is at
 * data.data.
 */
public class UpdateBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Holds the version record.
     */
    public static class DataBeanX {

        /**
         * The inner version record; null until set.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * forceUpdate "1" forces the update; remark may hold literal \n pairs.
         */
        public static class DataBean {

            private String forceUpdate;
            private String versionStr;
            /**
             * The \n pairs are two characters, not line breaks, so a caller must replace them
             * before showing the text.
             */
            private String remark;
            private String updateUrl;

            public String getForceUpdate() {
                return forceUpdate;
            }

            public String getVersionStr() {
                return versionStr;
            }

            public String getRemark() {
                return remark;
            }

            public String getUpdateUrl() {
                return updateUrl;
            }
        }
    }
}
