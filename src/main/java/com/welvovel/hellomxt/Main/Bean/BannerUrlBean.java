/*
 * Write-only here: url has a setter but no getter.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * One home banner page, holding its picture url.
 */
public class BannerUrlBean {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
