/*
 * Read-only holder wrapping one InfoBean of three display strings.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Applicant and credit rate shown after submitting (data of yxrdc/goodsselfapply/getApplyRes).
 */
public class ApplyLoanSubmitBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Name, ID number and credit rate.
     */
    public static class InfoBean {

        private String name;
        /**
         * A String, so the ID number keeps leading zeros and any letter exactly as sent.
         */
        private String idNo;
        /**
         * The rate is text; no numeric form of it exists here.
         */
        private String creditRate;

        public String getName() {
            return name;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getCreditRate() {
            return creditRate;
        }
    }
}
