/*
 * Mutable row holder with a getter and setter per field, so rows can be built and changed in code
 * rather than only parsed.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * One product row of the review-mode home list.
 */
public class FalseMainListBean {

    private String goodsName;
    private String logo;
    /**
     * goodsUrl is a plain string; nothing here validates it.
     */
    private String goodsUrl;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }
}
