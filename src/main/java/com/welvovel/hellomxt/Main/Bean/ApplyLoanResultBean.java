/*
 * Read-only view of one application: a single InfoBean of display strings plus the status that
 * decides approved or not.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * One loan application and its state (data of yxrdc/goodsselfapply/info/{id}).
 */
public class ApplyLoanResultBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * applyStatus "1" means approved; the rest is shown as text or images.
     */
    public static class InfoBean {

        /**
         * A String, so the approved check is "1".equals(applyStatus), which is also false, without
         * throwing, when the status is missing.
         */
        private String applyStatus;
        /**
         * faceUrl and icon are plain strings, not parsed into URI objects.
         */
        private String faceUrl;
        private String userName;
        private String tel;
        private String notes;
        private String applyString;
        private String icon;
        /**
         * Amount, term and creation time arrive as display text; nothing here parses or formats
         * them.
         */
        private String loanAmount;
        private String loanTerm;
        private String createTime;

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getTel() {
            return tel;
        }

        public String getNotes() {
            return notes;
        }

        public String getApplyString() {
            return applyString;
        }

        public String getIcon() {
            return icon;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public String getLoanTerm() {
            return loanTerm;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
