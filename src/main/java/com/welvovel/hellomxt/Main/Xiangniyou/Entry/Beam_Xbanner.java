/*
 * Holds one banner page's picture url, empty until setUrl or parsing fills it.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

/**
 * One carousel page, holding its picture url.
 */
public class Beam_Xbanner {

    private String url = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
