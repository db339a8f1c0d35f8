/*
 * Models the gotoPay reply as nested beans: data holds gotoPayMap, and gotoPayMap holds the six
 * strings that a WeChat pay request is built from. Each level is created when its parent is built.
 * A reply that leaves out data or gotoPayMap therefore still gives empty strings through the
 * getters, not null objects.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

/**
 * Payment answer of order/gotoPay: the WeChat pay request. Every field starts as "" or an empty
 * object.
 */
public class AT_WX_Entry {

    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the pay request.
     */
    public static class DataBean {

        private GotoPayMapBean gotoPayMap = new GotoPayMapBean();

        public GotoPayMapBean getGotoPayMap() {
            return gotoPayMap;
        }

        /**
         * The fields of the WeChat PayReq.
         */
        public static class GotoPayMapBean {

            /**
             * The getters return these values unchecked, so a field the reply leaves out reaches
             * the caller as an empty string.
             */
            private String appid = "";
            private String partnerid = "";
            private String prepayid = "";
            private String noncestr = "";
            private String timestamp = "";
            private String sign = "";

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
