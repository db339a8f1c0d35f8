/*
 * Mirrors the JSON of an order list answer as nested beans: the root's data holds one page object,
 * and that page's list holds the orders. Fields start filled, so any key the mapper leaves unset
 * still reads as "" or as an empty list rather than null.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list answer of order/getOrderInfo. Every field starts as "" or an empty object.
 */
public class AT_Order_Entry {

    /**
     * This start value keeps getData non-null even when the answer has no data key.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the order page.
     */
    public static class DataBean {

        private OrderInfoVOListBeanX orderInfoVOList = new OrderInfoVOListBeanX();

        public OrderInfoVOListBeanX getOrderInfoVOList() {
            return orderInfoVOList;
        }

        /**
         * One page of orders; isLast is 1 on the last page.
         */
        public static class OrderInfoVOListBeanX {

            /**
             * Shares its key name with the enclosing field: the outer orderInfoVOList is the page
             * object and this inner one is the array of orders. Reading the orders therefore goes
             * getData().getOrderInfoVOList().getOrderInfoVOList().
             */
            private List<OrderInfoVOListBean> orderInfoVOList = new ArrayList<>();
            /**
             * Stays 0 when the key is absent; only 1 marks the last page.
             */
            private int isLast;

            public List<OrderInfoVOListBean> getOrderInfoVOList() {
                return orderInfoVOList;
            }

            public int getIsLast() {
                return isLast;
            }

            /**
             * One order. shopStatus is "00", "10", "11" or "20".
             */
            public static class OrderInfoVOListBean {

                private String orderId = "";
                private String shopStatus = "";
                private String orderImage = "";
                private String itemName = "";
                private String shopName = "";
                /**
                 * Kept as the text sent; no number is parsed here.
                 */
                private String payAmount = "";
                private String startTime = "";

                public String getOrderId() {
                    return orderId;
                }

                public String getShopStatus() {
                    return shopStatus;
                }

                public String getOrderImage() {
                    return orderImage;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getPayAmount() {
                    return payAmount;
                }

                public String getStartTime() {
                    return startTime;
                }
            }
        }
    }
}
