/*
 * Holds the token of a token reply, empty when the reply carries none.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

/**
 * Token answer; its token is handed to the version check.
 */
public class One_Token_Entry {

    private String token = "";

    public String getToken() {
        return token;
    }
}
