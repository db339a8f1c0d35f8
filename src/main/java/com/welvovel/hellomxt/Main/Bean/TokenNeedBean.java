/*
 * Carries one user id string, fixed by the constructor.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of login/refreshToken: the stored user id.
 */
public class TokenNeedBean {

    private String userId;

    public TokenNeedBean(String userId) {
        this.userId = userId;
    }
}
