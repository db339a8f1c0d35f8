/*
 * Mirrors the home menu answer: data, then one object carrying the current city, two carousels,
 * the menu entries and the city list. Every list starts empty, so whatever part of the answer
 * arrived can be shown without null checks for the rest.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop home answer of index/homeMenu. Every field starts as "" or an empty object.
 */
public class AT_Shop_Top_Entry {

    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the home menu.
     */
    public static class DataBean {

        private HomeMenuBean homeMenu = new HomeMenuBean();

        public HomeMenuBean getHomeMenu() {
            return homeMenu;
        }

        /**
         * City, both carousels, the menu and the city list. The key of the city is getCity.
         */
        public static class HomeMenuBean {

            private String getCity = "";
            /**
             * Both carousels share CarouselListBean, so they carry the same keys.
             */
            private List<CarouselListBean> firstCarouselList = new ArrayList<>();
            private List<CarouselListBean> secCarouselList = new ArrayList<>();
            /**
             * Starts empty, so an answer without menu entries gives an empty list.
             */
            private List<SystemMenuListBean> systemMenuList = new ArrayList<>();
            /**
             * Starts empty, so an answer without cities gives an empty list.
             */
            private List<CityListBean> cityList = new ArrayList<>();

            public String getGetCity() {
                return getCity;
            }

            public List<CarouselListBean> getFirstCarouselList() {
                return firstCarouselList;
            }

            public List<CarouselListBean> getSecCarouselList() {
                return secCarouselList;
            }

            public List<SystemMenuListBean> getSystemMenuList() {
                return systemMenuList;
            }

            public List<CityListBean> getCityList() {
                return cityList;
            }

            /**
             * One carousel picture: type 1 opens a shop, 2 a web page.
             */
            public static class CarouselListBean {

                private String imageUrl = "";
                /**
                 * An int, so it reads 0 when the key is absent, which is neither 1 nor 2.
                 */
                private int type;
                private String shopId = "";
                private String remarkUrl = "";
                private String url = "";
                /**
                 * Text as sent, and "" when the key is absent.
                 */
                private String title = "";

                public String getImageUrl() {
                    return imageUrl;
                }

                public int getType() {
                    return type;
                }

                public String getShopId() {
                    return shopId;
                }

                public String getRemarkUrl() {
                    return remarkUrl;
                }

                public String getUrl() {
                    return url;
                }

                public String getTitle() {
                    return title;
                }
            }

            /**
             * One menu entry.
             */
            public static class SystemMenuListBean {

                /**
                 * menuId, name and url are all text, and each reads "" when its key is absent.
                 */
                private String menuId = "";
                private String name = "";
                private String url = "";

                public String getMenuId() {
                    return menuId;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }
            }

            /**
             * One city and its address key.
             */
            public static class CityListBean {

                /**
                 * Uses the same key name, aip, under which Constant.IP is sent; here each city
                 * carries its own value for it.
                 */
                private String aip = "";
                private String city = "";

                public String getAip() {
                    return aip;
                }

                public String getCity() {
                    return city;
                }
            }
        }
    }
}
