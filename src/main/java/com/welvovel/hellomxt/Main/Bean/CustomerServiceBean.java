/*
 * Read-only holder of a list of contact entries.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Customer-service contacts (data of yxrdc/serviceforcustomer/list).
 */
public class CustomerServiceBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One contact: kind (e.g. 电话), account and icon.
     */
    public static class ListBean {

        /**
         * contactBy is free text such as 电话, not a code, so branching on it means comparing
         * display strings; the account is likewise text.
         */
        private String contactBy;
        private String contactAccount;
        private String icon;

        public String getContactBy() {
            return contactBy;
        }

        public String getContactAccount() {
            return contactAccount;
        }

        public String getIcon() {
            return icon;
        }
    }
}
