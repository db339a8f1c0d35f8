/*
 * Models the order/create reply as data holding orderVO, whose four strings describe the new
 * order. Every level starts filled, so getData().getOrderVO().getOrderId() gives at worst an empty
 * string when the reply leaves those keys out.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

/**
 * Order answer of order/create. Every field starts as "" or an empty object.
 */
public class AT_XiaDan_Entry {

    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the new order.
     */
    public static class DataBean {

        private OrderVOBean orderVO = new OrderVOBean();

        public OrderVOBean getOrderVO() {
            return orderVO;
        }

        /**
         * The new order.
         */
        public static class OrderVOBean {

            /**
             * The amounts stay as text; a caller that computes with them must parse them first.
             */
            private String totalAmount = "";
            private String orderId = "";
            private String amount = "";
            private String orderImage = "";

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getAmount() {
                return amount;
            }

            public String getOrderImage() {
                return orderImage;
            }
        }
    }
}
