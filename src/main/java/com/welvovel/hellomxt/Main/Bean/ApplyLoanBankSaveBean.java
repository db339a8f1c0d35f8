/*
 * Read-only holder of one String id, null until parsing sets it.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Saved loan application (data of yxrdc/goodsselfapply/save); its id opens the result page.
 */
public class ApplyLoanBankSaveBean {

    private String id;

    public String getId() {
        return id;
    }
}
