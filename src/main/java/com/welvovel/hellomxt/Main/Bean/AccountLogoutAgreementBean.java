/*
 * Plain holder with public fields and no accessors.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Account-deletion agreement (data of yxrdc/agreement/accountLogoutAgreement). The caller reads the
 * public fields list and url directly.
 */
public class AccountLogoutAgreementBean {

    /**
     * Stays null unless parsing sets it, so readers check it before taking the first entry.
     */
    public List<ListBean> list;

    /**
     * One agreement page; the first one is shown before deletion.
     */
    public static class ListBean {

        public String url;
    }
}
