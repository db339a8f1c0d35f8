/*
 * Flat, unpaged list of tools with id, name and logo; the list stays null until set, so callers
 * check it before iterating.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Tool products on the my-page (data of yxrdc/goodsonline/getTools).
 */
public class MyToolsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One tool: id, name and logo.
     */
    public static class ListBean {

        private String id;
        private String goodsName;
        private String logo;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getLogo() {
            return logo;
        }
    }
}
