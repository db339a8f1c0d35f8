/*
 * Write-only request body: the constructor sets name, phone and content, in that order, and no
 * getter exists.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of yxrdc/feedback/save.
 */
public class FeedBackNeedBean {

    private String name;
    private String phone;
    private String content;

    public FeedBackNeedBean(String name, String phone, String content) {
        this.name = name;
        this.phone = phone;
        this.content = content;
    }
}
