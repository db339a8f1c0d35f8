/*
 * Flat list of goods types, each with an id and a display name; unlike the paged beans it has no
 * page wrapper or totalPage.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Goods types shown as tabs (data of yxrdc/goodstype/listAll).
 */
public class MainLoanTabBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One type: id and name.
     */
    public static class ListBean {

        private String id;
        private String goodsTypeName;

        public String getId() {
            return id;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }
    }
}
