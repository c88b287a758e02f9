/*
 * Models a paged response listing organisations: data holds a total count and one page of rows.
 * total is the count for the whole result, while rows holds only this page's entries, so
 * rows.size() can be smaller than total. Each row keeps its received values as strings, plus a
 * hasCheck boolean that can be set through its own setter.
 */
package com.zalviro.cloudapp.mvp.my.model.entity;

import app.base.ApiResult;

import java.util.List;

public class FactoryOrgListBean extends ApiResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so a missing count reads as 0. A caller that compares loaded rows with total
         * would then treat every page as the last one.
         */
        public int total;
        public List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            public String orgCode;
            public String orgName;
            public String remark;
            public String orgType;
            public String provinceName;
            public String cityName;
            public String address;
            /**
             * Upper-case CNT is kept as it is. Under name-based binding the key must match this
             * exact case, and the value stays a string, not a number.
             */
            public String CNT;
            /**
             * Defaults to false when the key is absent. Its getter uses the is-prefix boolean
             * style, so it is named isHasCheck.
             */
            public boolean hasCheck;

            public String getOrgCode() {
                return orgCode;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getOrgType() {
                return orgType;
            }

            public void setOrgType(String orgType) {
                this.orgType = orgType;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCNT() {
                return CNT;
            }

            public void setCNT(String CNT) {
                this.CNT = CNT;
            }

            public boolean isHasCheck() {
                return hasCheck;
            }

            public void setHasCheck(boolean hasCheck) {
                this.hasCheck = hasCheck;
            }
        }
    }
}
