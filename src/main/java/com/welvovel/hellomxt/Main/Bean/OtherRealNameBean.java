/*
 * Wraps one credit-increase record under the field increateAmount, null until set; its flags and
 * amount are all strings, so "1"/"0" comparisons are done by the caller.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Credit-increase state (data of yxrdc/user/getIncreaseAmount).
 */
public class OtherRealNameBean {

    private IncreateAmountBean increateAmount;

    public IncreateAmountBean getIncreateAmount() {
        return increateAmount;
    }

    /**
     * hasVerified and hasRemained are "1" or "0"; amount is shown as text.
     */
    public static class IncreateAmountBean {

        private String hasVerified;
        private String hasRemained;
        /**
         * Display text, not a number; no arithmetic is done on it here.
         */
        private String amount;

        public String getHasVerified() {
            return hasVerified;
        }

        public String getHasRemained() {
            return hasRemained;
        }

        public String getAmount() {
            return amount;
        }
    }
}
