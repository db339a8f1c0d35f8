/*
 * Wraps one saved verification record in userVerify, null until set; name and idNo come back as
 * plain strings with no format check here.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Saved real-name data (data of yxrdc/userverify/info).
 */
public class RealNameBean {

    private UserVerifyBean userVerify;

    public UserVerifyBean getUserVerify() {
        return userVerify;
    }

    /**
     * Name and ID number.
     */
    public static class UserVerifyBean {

        private String name;
        private String idNo;

        public String getName() {
            return name;
        }

        public String getIdNo() {
            return idNo;
        }
    }
}
