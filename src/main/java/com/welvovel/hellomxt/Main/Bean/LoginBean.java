/*
 * Read-only holder of four strings from the login reply.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Login answer (data of login/login): token and user state, kept in the preferences.
 */
public class LoginBean {

    private String token;
    /**
     * Both statuses are raw strings; this class gives their values no meaning and converts
     * nothing.
     */
    private String assetStatus;
    private String verifyStatus;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getAssetStatus() {
        return assetStatus;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getUserId() {
        return userId;
    }
}
