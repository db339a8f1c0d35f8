/*
 * Maps the whole response, not just its payload: code and inReview sit beside data, whose list
 * holds agreement titles and urls. The accessor for data is named getDataBean rather than getData,
 * so callers must use that name.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Whole body of yxrdc/agreement/getRegist: code (20000 success), inReview, and the agreements under
 * the key data, read through getDataBean().
 */
public class RegisterAgreementBean {

    /**
     * An int, so success is a numeric comparison with 20000.
     */
    private int code;
    private String inReview;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getInReview() {
        return inReview;
    }

    public DataBean getDataBean() {
        return data;
    }

    /**
     * The agreements.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One agreement: its title and page url.
         */
        public static class ListBean {

            private String agreement;
            private String url;

            public String getAgreement() {
                return agreement;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
