/*
 * Carries the result of a user lookup. The ApiResult envelope wraps one DataBean with the user's
 * identity and contact fields, plus a list of AddressBean entries. Both DataBean and AddressBean
 * are Serializable, so a user and their addresses can be handed between components as one object.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class UserCheckBean extends ApiResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializing this object also serializes the address list, which works because AddressBean is
     * Serializable too.
     */
    public static class DataBean implements Serializable {
        private List<DataBean.AddressBean> address;
        /**
         * bottleNum is a string, so numeric use needs parsing.
         */
        private String bottleNum;
        private String card;
        private String enterpriseName;
        private String name;
        private String phone;
        private String shopName;
        private String userCode;
        private String userTypeCode;

        public List<DataBean.AddressBean> getAddress() {
            return address;
        }

        public String getBottleNum() {
            return bottleNum;
        }

        public String getCard() {
            return card;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getShopName() {
            return shopName;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getUserTypeCode() {
            return userTypeCode;
        }

        /**
         * One address entry, identified by id. The province, city, district and detail parts are
         * kept as separate fields rather than as one formatted line.
         */
        public static class AddressBean implements Serializable {
            private String cityName;
            private String detailAddr;
            private String districtName;
            private String id;
            private String provinceName;

            public String getCityName() {
                return cityName;
            }

            public String getDetailAddr() {
                return detailAddr;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getId() {
                return id;
            }

            public String getProvinceName() {
                return provinceName;
            }
        }
    }
}

