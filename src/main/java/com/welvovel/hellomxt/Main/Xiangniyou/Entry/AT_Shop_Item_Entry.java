/*
 * Mirrors a shop answer: data, then the shop, which carries descriptive text fields, a list of
 * items and a list of carousel pictures. The nested beans start filled, so a reader can walk from
 * getData down to any list without null checks when keys are absent. Text values such as prices,
 * hours and counts stay strings exactly as sent.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop answer of shop/getShopInfo. Every field starts as "" or an empty object.
 */
public class AT_Shop_Item_Entry {

    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the shop.
     */
    public static class DataBean {

        /**
         * This start value keeps getShop non-null when the answer has no shop key.
         */
        private ShopBean shop = new ShopBean();

        public ShopBean getShop() {
            return shop;
        }

        /**
         * The shop, its items and its carousel.
         */
        public static class ShopBean {

            /**
             * Starts empty, so a shop with no items gives an empty list rather than null.
             */
            private List<ItemnfoListBean> itemnfoList = new ArrayList<>();
            /**
             * Starts empty, so a shop without pictures gives an empty carousel list.
             */
            private List<FirstCarouseListBean> firstCarouseList = new ArrayList<>();
            /**
             * shopHours and shopOpenHours are separate keys, both kept as text.
             */
            private String shopHours = "";
            private String shopOpenHours = "";
            private String shopStoreArea = "";
            private String shopFacilities = "";
            private String shopPhone = "";
            private String shopAddress = "";
            private String shopName = "";
            /**
             * Text, not a number, so counting or sorting by it needs parsing first.
             */
            private String sellCounts = "";

            public List<ItemnfoListBean> getItemnfoList() {
                return itemnfoList;
            }

            public List<FirstCarouseListBean> getFirstCarouseList() {
                return firstCarouseList;
            }

            public String getShopHours() {
                return shopHours;
            }

            public String getShopOpenHours() {
                return shopOpenHours;
            }

            public String getShopStoreArea() {
                return shopStoreArea;
            }

            public String getShopFacilities() {
                return shopFacilities;
            }

            public String getShopPhone() {
                return shopPhone;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public String getShopName() {
                return shopName;
            }

            public String getSellCounts() {
                return sellCounts;
            }

            /**
             * One item. value is a tag text and code its colour ("#RRGGBB").
             */
            public static class ItemnfoListBean {

                private String itemId = "";
                private String itemName = "";
                /**
                 * Both prices are text as sent; any comparison or discount arithmetic needs
                 * parsing first, and either may be "" when its key is absent.
                 */
                private String priceDiscount = "";
                private String priceNormal = "";
                private String discounts = "";
                private String value = "";
                /**
                 * A reader that parses this as a colour must allow for the key being absent.
                 */
                private String code = "";

                public String getItemId() {
                    return itemId;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getPriceDiscount() {
                    return priceDiscount;
                }

                public String getPriceNormal() {
                    return priceNormal;
                }

                public String getDiscounts() {
                    return discounts;
                }

                public String getValue() {
                    return value;
                }

                public String getCode() {
                    return code;
                }
            }

            /**
             * One carousel picture.
             */
            public static class FirstCarouseListBean {

                /**
                 * Picture address as sent, and "" when the key is absent.
                 */
                private String firstUrl = "";

                public String getFirstUrl() {
                    return firstUrl;
                }
            }
        }
    }
}
