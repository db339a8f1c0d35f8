/*
 * Combines two status strings with a nested user holding phone and face url; nothing here parses
 * the statuses, so their values are compared by the caller.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * The user's profile and state (data of yxrdc/user/info).
 */
public class MyInfoBean {

    /**
     * Both statuses are raw strings, not enums or booleans.
     */
    private String assetStatus;
    private String verifyStatus;
    private UserBean user;

    public String getAssetStatus() {
        return assetStatus;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Phone number (11 digits) and face url.
     */
    public static class UserBean {

        private String tel;
        private String faceUrl;

        public String getTel() {
            return tel;
        }

        public String getFaceUrl() {
            return faceUrl;
        }
    }
}
