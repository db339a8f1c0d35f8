/*
 * Two read-only strings: the url to open and the goods name; nothing here checks that url is
 * present.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Access to a product or ad (data of yxrdc/goodsonline/accessGoodsOnline/{goodsId} and
 * yxrdc/ad/access/{goodsId}): the page to open.
 */
public class PointBean {

    private String url;
    private String goodsName;

    public String getUrl() {
        return url;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
