/*
 * Wraps a single featured bank product in info; the field stays null until set, so callers check
 * getInfo() before reading. Each value is a string, and the loanAmount range and comma-separated
 * tag still have to be split by the caller.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Featured bank product (data of yxrdc/goodsself/getFeatureGoodsSelfInfo).
 */
public class MainRecommendBankBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * loanAmount is a "min-max" range; tag is comma-separated.
     */
    public static class InfoBean {

        /**
         * Identifies the product; it is only read, never checked here.
         */
        private String id;
        private String bgPic;
        private String logo;
        private String goodsName;
        /**
         * loanTerm and loanTime are two separate strings; neither is parsed here.
         */
        private String loanTerm;
        private String loanTime;
        private String applyCount;
        private String loanAmount;
        private String tag;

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

        public String getLoanTerm() {
            return loanTerm;
        }

        public String getLoanTime() {
            return loanTime;
        }

        public String getApplyCount() {
            return applyCount;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public String getTag() {
            return tag;
        }
    }
}
