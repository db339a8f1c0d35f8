/*
 * Read-only holder; test with "1".equals(status), which is false when status is null.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Whether the user has applied (data of yxrdc/goodsselfapply/hasApply); status "1" means yes.
 */
public class LoanApplyOrNotBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
