/*
 * Read-only holder: a list of title and url pairs, nothing else.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * All agreements (data of yxrdc/agreement/list), one row per agreement title and page url.
 */
public class AgreementAllBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One agreement: its title and the url of its page.
     */
    public static class ListBean {

        /**
         * Both are plain strings, read as they arrive with no defaults substituted.
         */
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
