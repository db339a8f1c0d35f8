/*
 * Maps the whole refresh response and exposes only data.token; both levels stay null until set, so
 * getData() must be checked before getToken().
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Whole body of login/refreshToken; the new token is data.token.
 */
public class TokenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The new token.
     */
    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
