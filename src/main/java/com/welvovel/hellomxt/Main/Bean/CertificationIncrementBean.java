/*
 * Read-only holder of the credit-increase overview: amount and completion are display strings, and
 * each picture item says whether it already has an upload.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Credit-increase overview (data of yxrdc/userasset/getUserIncreatePicAmount).
 */
public class CertificationIncrementBean {

    private IncreateAmountBean increateAmount;

    public IncreateAmountBean getIncreateAmount() {
        return increateAmount;
    }

    /**
     * Amount, completion percent (an integer string) and the picture items.
     */
    public static class IncreateAmountBean {

        /**
         * amount is text, never summed or formatted here.
         */
        private String amount;
        /**
         * Text such as "60" means 60 percent; it must be parsed, e.g. Integer.parseInt("60") gives
         * 60, before any numeric use.
         */
        private String completion;
        private List<AssetPicParamListBean> assetPicParamList;

        public String getAmount() {
            return amount;
        }

        public String getCompletion() {
            return completion;
        }

        public List<AssetPicParamListBean> getAssetPicParamList() {
            return assetPicParamList;
        }

        /**
         * One picture item: label, icon, hasUploaded ("1" uploaded) and its key.
         */
        public static class AssetPicParamListBean {

            private String paramContent;
            private String icon;
            /**
             * A String flag: "1".equals(hasUploaded) tests it, and also gives false rather than
             * throwing when it is null.
             */
            private String hasUploaded;
            private String paramValue;

            public String getParamContent() {
                return paramContent;
            }

            public String getIcon() {
                return icon;
            }

            public String getHasUploaded() {
                return hasUploaded;
            }

            public String getParamValue() {
                return paramValue;
            }
        }
    }
}
