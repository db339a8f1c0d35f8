/*
 * Mirrors the item detail answer: data, then one item object whose fields are all strings. Prices
 * and rate are kept as sent, while content and sellRemark are JSON text still to be parsed. Start
 * values let a reader walk from getData to any field without null checks for absent keys.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

/**
 * Item detail answer of items/getIteamsInfo. Every field starts as "" or an empty object.
 */
public class AT_Shop_XiangQing_Entry {

    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the item.
     */
    public static class DataBean {

        /**
         * This start value keeps getShopVIPCardVO non-null when its key is absent.
         */
        private ShopVIPCardVOBean shopVIPCardVO = new ShopVIPCardVOBean();

        public ShopVIPCardVOBean getShopVIPCardVO() {
            return shopVIPCardVO;
        }

        /**
         * The item. content and sellRemark are JSON arrays held as text.
         */
        public static class ShopVIPCardVOBean {

            private String itemName = "";
            private String shopName = "";
            /**
             * priceDiscount, priceNormal and rate are text, so any arithmetic on them needs
             * parsing first.
             */
            private String priceDiscount = "";
            private String value = "";
            private String code = "";
            /**
             * content and sellRemark hold JSON array text; when the key is absent they read "",
             * which a parser will not accept as an array.
             */
            private String content = "";
            private String sellRemark = "";
            private String priceNormal = "";
            private String rate = "";

            public String getItemName() {
                return itemName;
            }

            public String getShopName() {
                return shopName;
            }

            public String getPriceDiscount() {
                return priceDiscount;
            }

            public String getValue() {
                return value;
            }

            public String getCode() {
                return code;
            }

            public String getContent() {
                return content;
            }

            public String getSellRemark() {
                return sellRemark;
            }

            public String getPriceNormal() {
                return priceNormal;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
