/*
 * Wraps a response describing one customer: code, id, name, phone, type name, member card number,
 * a default address and its id, and a list of addresses. It also carries whether a check is
 * required, a security check flag, and the last check result with its checker name, time, customer
 * name, signature image and org name. The data and its nested types are Serializable, so the
 * record can be passed on after the lookup. Only the customer id and the default address id can be
 * changed afterwards.
 */
package com.zalviro.cloudapp.mvp.order.model;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class UserCardInfoBean extends ApiResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This is Serializable while the outer wrapper is not shown to be, so pass getData() rather
     * than the whole response.
     */
    public static class DataBean implements java.io.Serializable {
        private String customerCode;

        public String getCustomerCode() {
            return customerCode;
        }

        private String customerPhone;

        public String getCustomerPhone() {
            return customerPhone;
        }

        private String customerTypeName;

        public String getCustomerTypeName() {
            return customerTypeName;
        }

        private String memberCardNum;

        public String getMemberCardNum() {
            return memberCardNum;
        }

        /**
         * isMustCheck is an int flag and securityCheck is a boolean. Both stay 0 or false when
         * absent, and nothing here links the two.
         */
        private int isMustCheck;

        public int getIsMustCheck() {
            return isMustCheck;
        }

        private LastCheckResultBean lastCheckResult;

        public LastCheckResultBean getLastCheckResult() {
            return lastCheckResult;
        }

        /**
         * Null when absent. defaultAddressId is a separate field and is not checked against the
         * ids in this list.
         */
        private java.util.List<AddressListBean> addressList;

        public java.util.List<AddressListBean> getAddressList() {
            return addressList;
        }

        private String customerId;
        private String customerName;
        private String defaultAddressId;
        private String defaultAddress;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        private boolean securityCheck;

        public boolean isSecurityCheck() {
            return securityCheck;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDefaultAddressId(String defaultAddressId) {
            this.defaultAddressId = defaultAddressId;
        }

        public String getDefaultAddressId() {
            return defaultAddressId;
        }

        public String getDefaultAddress() {
            return defaultAddress;
        }

        public static class AddressListBean implements java.io.Serializable {
            private String address;

            public String getAddress() {
                return address;
            }

            private String addressId;

            public String getAddressId() {
                return addressId;
            }

        }

        public static class LastCheckResultBean implements java.io.Serializable {
            private String checkName;

            public String getCheckName() {
                return checkName;
            }

            private String checkTime;

            public String getCheckTime() {
                return checkTime;
            }

            private String custName;

            public String getCustName() {
                return custName;
            }

            private String custSignImg;

            public String getCustSignImg() {
                return custSignImg;
            }

            private String orgName;

            public String getOrgName() {
                return orgName;
            }

        }
    }
}
