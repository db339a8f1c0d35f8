/*
 * Carries one code string, fixed by the constructor and never read back by shown code.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of yxrdc/goodsonline/getFeatureGoodsOnlineInfo: the code of the featured place.
 */
public class MainRecommendNeedBean {

    private String code;

    public MainRecommendNeedBean(String code) {
        this.code = code;
    }
}
