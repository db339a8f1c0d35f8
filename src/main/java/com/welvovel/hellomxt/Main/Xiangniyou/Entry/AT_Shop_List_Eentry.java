/*
 * Mirrors a shop list answer: data, then one page object that holds the shops and the isLast flag,
 * with each shop carrying its own tags. Since the same shape serves several calls, paging works
 * the same way for all of them: load page after page until isLast reads 1.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop list answer of the index/localShopInfo, otherShopInfo, search and getCategory calls. Every
 * field starts as "" or an empty object.
 */
public class AT_Shop_List_Eentry {

    /**
     * This start value keeps getData non-null even when the answer has no data key.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the shop page.
     */
    public static class DataBean {

        private LocalShopInfoBean localShopInfo = new LocalShopInfoBean();

        public LocalShopInfoBean getLocalShopInfo() {
            return localShopInfo;
        }

        /**
         * One page of shops; isLast is 1 on the last page.
         */
        public static class LocalShopInfoBean {

            private List<OtherShopsVOListBean> otherShopsVOList = new ArrayList<>();
            /**
             * Stays 0 when the key is absent; only 1 marks the last page.
             */
            private int isLast;

            public List<OtherShopsVOListBean> getOtherShopsVOList() {
                return otherShopsVOList;
            }

            public int getIsLast() {
                return isLast;
            }

            /**
             * One shop.
             */
            public static class OtherShopsVOListBean {

                private String shopId = "";
                private String remarkUrl = "";
                private String shopName = "";
                /**
                 * Count kept as text, not parsed to a number.
                 */
                private String sellCounts = "";
                /**
                 * url and remarkUrl are two separate keys, both kept as text as sent.
                 */
                private String url = "";
                /**
                 * Starts empty, so a shop with no tags gives an empty list.
                 */
                private List<TagListBean> tagList = new ArrayList<>();

                public String getShopId() {
                    return shopId;
                }

                public String getRemarkUrl() {
                    return remarkUrl;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getSellCounts() {
                    return sellCounts;
                }

                public String getUrl() {
                    return url;
                }

                public List<TagListBean> getTagList() {
                    return tagList;
                }

                /**
                 * One tag: text and colour ("#RRGGBB").
                 */
                public static class TagListBean {

                    private String value = "";
                    /**
                     * Colour text; a reader that parses it as a colour must allow for the key
                     * being absent.
                     */
                    private String code = "";

                    public String getValue() {
                        return value;
                    }

                    public String getCode() {
                        return code;
                    }
                }
            }
        }
    }
}
