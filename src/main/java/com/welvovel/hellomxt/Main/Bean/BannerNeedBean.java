/*
 * Write-only request body: type is set once by the constructor.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of yxrdc/ad/list: the ad type ("1" for the home banner).
 */
public class BannerNeedBean {

    private String type;

    public BannerNeedBean(String type) {
        this.type = type;
    }
}
