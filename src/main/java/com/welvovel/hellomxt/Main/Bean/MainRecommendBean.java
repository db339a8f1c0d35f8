/*
 * Wraps one featured online product in info, null until set. It carries more than the bank
 * variant: subTitle, monthRate, lendTime and goodsUrl, all as strings, with loanAmount and tag
 * still to be split by the caller.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Featured online product (data of yxrdc/goodsonline/getFeatureGoodsOnlineInfo).
 */
public class MainRecommendBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * loanAmount is a "min-max" range; tag is comma-separated.
     */
    public static class InfoBean {

        private String id;
        private String bgPic;
        private String logo;
        private String goodsName;
        /**
         * Secondary text beside goodsName; null when never set.
         */
        private String subTitle;
        private String loanAmount;
        private String monthRate;
        private String lendTime;
        private String applyCount;
        private String tag;
        /**
         * A string only; nothing here checks that it is a well-formed address.
         */
        private String goodsUrl;

        public String getId() {
            return id;
        }

        public String getBgPic() {
            return bgPic;
        }

        public String getLogo() {
            return logo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public String getMonthRate() {
            return monthRate;
        }

        public String getLendTime() {
            return lendTime;
        }

        public String getApplyCount() {
            return applyCount;
        }

        public String getTag() {
            return tag;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }
    }
}
