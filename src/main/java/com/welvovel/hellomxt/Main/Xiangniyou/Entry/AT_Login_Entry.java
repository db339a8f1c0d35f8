/*
 * Holds a login response: a code and a message, plus a data object grouping profile,
 * certification, loan and credit details. Every String field starts as "" and every nested object
 * as a fresh instance. A new entry can therefore be read down any getter chain without null
 * checks, unless a setter later stores null. Each field has a plain getter and setter with no
 * validation.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

public class AT_Login_Entry {

    private String code = "";
    private String message = "";
    /**
     * Starts as a fresh DataBean so calls like getData().getBaseInfo().getPhone() work on a new
     * entry and return "".
     */
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given object as is. Passing null makes later getData() chains throw.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be created without an outer AT_Login_Entry, as the field initializer
     * above does.
     */
    public static class DataBean {

        private BaseInfoBean baseInfo = new BaseInfoBean();
        private CertifyInfoBean certifyInfo = new CertifyInfoBean();
        private String firstMenu = "";
        /**
         * idCard and custName also exist in BaseInfoBean as separate fields; nothing here keeps
         * the two copies in step.
         */
        private String idCard = "";
        private LoanInfoBean loanInfo = new LoanInfoBean();
        private String custName = "";
        private CreditInfoBean creditInfo = new CreditInfoBean();

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public CertifyInfoBean getCertifyInfo() {
            return certifyInfo;
        }

        public void setCertifyInfo(CertifyInfoBean certifyInfo) {
            this.certifyInfo = certifyInfo;
        }

        public String getFirstMenu() {
            return firstMenu;
        }

        public void setFirstMenu(String firstMenu) {
            this.firstMenu = firstMenu;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public LoanInfoBean getLoanInfo() {
            return loanInfo;
        }

        public void setLoanInfo(LoanInfoBean loanInfo) {
            this.loanInfo = loanInfo;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public CreditInfoBean getCreditInfo() {
            return creditInfo;
        }

        public void setCreditInfo(CreditInfoBean creditInfo) {
            this.creditInfo = creditInfo;
        }


        /**
         * Profile fields for the logged-in user. The access token is kept as a plain String
         * alongside the display fields.
         */
        public static class BaseInfoBean {

            private String registerSource = "";
            private String face = "";
            private String phone = "";
            private String idCard = "";
            private String nickName = "";
            private String accessToken = "";
            private String custName = "";

            public String getRegisterSource() {
                return registerSource;
            }

            public void setRegisterSource(String registerSource) {
                this.registerSource = registerSource;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAccessToken() {
                return accessToken;
            }

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }

            public String getCustName() {
                return custName;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }

        }

        /**
         * Four certification values kept as Strings; nothing in this class reads or interprets
         * them.
         */
        public static class CertifyInfoBean {

            private String faceCertify = "";
            private String bankcardCertify = "";
            private String contactCertify = "";
            private String realCertify = "";

            public String getFaceCertify() {
                return faceCertify;
            }

            public void setFaceCertify(String faceCertify) {
                this.faceCertify = faceCertify;
            }

            public String getBankcardCertify() {
                return bankcardCertify;
            }

            public void setBankcardCertify(String bankcardCertify) {
                this.bankcardCertify = bankcardCertify;
            }

            public String getContactCertify() {
                return contactCertify;
            }

            public void setContactCertify(String contactCertify) {
                this.contactCertify = contactCertify;
            }

            public String getRealCertify() {
                return realCertify;
            }

            public void setRealCertify(String realCertify) {
                this.realCertify = realCertify;
            }
        }

        /**
         * Amount, repayment date and loan flag are all Strings, so callers must parse them. The
         * default "" is not a number and fails numeric parsing.
         */
        public static class LoanInfoBean {

            private String amount = "";
            private String repayDate = "";
            private String isLoan = "";

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRepayDate() {
                return repayDate;
            }

            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }

            public String getIsLoan() {
                return isLoan;
            }

            public void setIsLoan(String isLoan) {
                this.isLoan = isLoan;
            }
        }

        /**
         * Credit figures and status are also Strings defaulting to "", with the same parsing needs
         * as LoanInfoBean.
         */
        public static class CreditInfoBean {

            private String usableAmount = "";
            private String creditStatus = "";
            private String creditAmount = "";

            public String getUsableAmount() {
                return usableAmount;
            }

            /**
             * Setters assign directly, so any format checks on these values fall to the caller.
             */
            public void setUsableAmount(String usableAmount) {
                this.usableAmount = usableAmount;
            }

            public String getCreditStatus() {
                return creditStatus;
            }

            public void setCreditStatus(String creditStatus) {
                this.creditStatus = creditStatus;
            }

            public String getCreditAmount() {
                return creditAmount;
            }

            public void setCreditAmount(String creditAmount) {
                this.creditAmount = creditAmount;
            }
        }
    }
}
