/*
 * Request for one page of one goods type; all three values are strings, so numeric page counters
 * go through String.valueOf first.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of yxrdc/goodsonline/list: page number, page size and goods type id.
 */
public class MainListNeedBean {

    private String page;
    private String limit;
    private String goodsTypeId;

    public MainListNeedBean(String page, String limit, String goodsTypeId) {
        this.page = page;
        this.limit = limit;
        this.goodsTypeId = goodsTypeId;
    }
}
