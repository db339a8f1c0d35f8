/*
 * Mirrors one order's detail answer as nested beans: data, then the order, which carries its own
 * fields, one store object, a list of usable stores and a list of past uses. Text fields keep the
 * answer's strings as sent, so amounts and times are not parsed here.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Order detail answer of order/getOrderDetails. Every field starts as "" or an empty object.
 */
public class AT_Order_XiangQing_Entry {

    /**
     * This start value keeps getData non-null even when the answer has no data key.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the order detail.
     */
    public static class DataBean {

        private OrderDetailsVOBean orderDetailsVO = new OrderDetailsVOBean();

        public OrderDetailsVOBean getOrderDetailsVO() {
            return orderDetailsVO;
        }

        /**
         * One order. itemContent and remark are JSON arrays held as text.
         */
        public static class OrderDetailsVOBean {

            private String itemName = "";
            private String shopName = "";
            private String payAmount = "";
            /**
             * Held as JSON text, not as a list: a reader must parse it and should expect "" when
             * the key is absent.
             */
            private String itemContent = "";
            /**
             * Also JSON array text, and "" when the key is absent.
             */
            private String remark = "";
            private String shopId = "";
            /**
             * startTime and endTime are text as sent; nothing here checks that one comes before
             * the other.
             */
            private String startTime = "";
            private String endTime = "";
            private String recount = "";
            /**
             * A single store object, separate from storeVOList; both start non-null.
             */
            private StoreVOBean storeVO = new StoreVOBean();
            /**
             * Starts empty, so an order without stores gives an empty list rather than null.
             */
            private List<StoreVOListBean> storeVOList = new ArrayList<>();
            /**
             * Starts empty, so an order that has never been used gives an empty list.
             */
            private List<OrderSellRecordVOListBean> orderSellRecordVOList = new ArrayList<>();

            public String getItemName() {
                return itemName;
            }

            public String getShopName() {
                return shopName;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getItemContent() {
                return itemContent;
            }

            public String getRemark() {
                return remark;
            }

            public String getShopId() {
                return shopId;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getRecount() {
                return recount;
            }

            public StoreVOBean getStoreVO() {
                return storeVO;
            }

            public List<StoreVOListBean> getStoreVOList() {
                return storeVOList;
            }

            public List<OrderSellRecordVOListBean> getOrderSellRecordVOList() {
                return orderSellRecordVOList;
            }

            /**
             * The order's store.
             */
            public static class StoreVOBean {

                /**
                 * These three fields are all the store object carries. Unlike the two list beans,
                 * StoreVOBean is not Serializable, so only the list entries can go into a Bundle
                 * as they are.
                 */
                private String storePhone = "";
                private String storeName = "";
                private String storeAddress = "";

                public String getStorePhone() {
                    return storePhone;
                }

                public String getStoreName() {
                    return storeName;
                }

                public String getStoreAddress() {
                    return storeAddress;
                }
            }

            /**
             * One store where the order can be used. Serializable, as it is passed in a Bundle.
             */
            public static class StoreVOListBean implements Serializable {

                /**
                 * Repeats the name, address and phone of StoreVOBean and adds storeId and
                 * remarkUrl, which StoreVOBean lacks.
                 */
                private String storeName = "";
                private String storeAddress = "";
                private String storePhone = "";
                private String storeId = "";
                private String remarkUrl = "";

                public String getStoreName() {
                    return storeName;
                }

                public String getStoreAddress() {
                    return storeAddress;
                }

                public String getStorePhone() {
                    return storePhone;
                }

                public String getStoreId() {
                    return storeId;
                }

                public String getRemarkUrl() {
                    return remarkUrl;
                }
            }

            /**
             * One use of the order. Serializable, as it is passed in a Bundle.
             */
            public static class OrderSellRecordVOListBean implements Serializable {

                /**
                 * Time as the answer sends it, not converted to a date.
                 */
                private String sellTime = "";
                private String sellStoreName = "";

                public String getSellTime() {
                    return sellTime;
                }

                public String getSellStoreName() {
                    return sellStoreName;
                }
            }
        }
    }
}
