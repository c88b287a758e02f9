/*
 * Models a response listing check results, each tying a customer, an organisation, a check time, a
 * signature image reference and a rectify status to a nested address record. Both the result rows
 * and the address type are Serializable, so a row and its address can be serialized as one unit.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class CheckResultBean extends ApiResult {
    /**
     * getData hands back this list itself, so changes a caller makes to it show through the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String address;
        private String checkTime;
        /**
         * Separate from the plain address string; the two are not linked, so updating one leaves
         * the other as it was.
         */
        private DataBean.CustAddrBean custAddr;
        private String custId;
        private String custName;
        private String custSignImg;
        private String orgName;
        private String rectifyStatus;
        private String resultId;
        private String tableId;
        private String tableName;
        private String userName;

        public String getAddress() {
            return address;
        }

        /**
         * The only setter in DataBean; every other field keeps the value it was filled with.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public DataBean.CustAddrBean getCustAddr() {
            return custAddr;
        }

        public String getCustId() {
            return custId;
        }

        public String getCustName() {
            return custName;
        }

        public String getCustSignImg() {
            return custSignImg;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getRectifyStatus() {
            return rectifyStatus;
        }

        public String getResultId() {
            return resultId;
        }

        public String getTableId() {
            return tableId;
        }

        public String getTableName() {
            return tableName;
        }

        public String getUserName() {
            return userName;
        }

        public static class CustAddrBean implements Serializable {
            private String cityName;
            private String detailAddr;
            private String provinceName;
            /**
             * The address type carries its own phone and has no district field, unlike the
             * customer search address.
             */
            private String recvPhone;

            public String getCityName() {
                return cityName;
            }

            public String getDetailAddr() {
                return detailAddr;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getRecvPhone() {
                return recvPhone;
            }
        }
    }
}

