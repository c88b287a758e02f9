/*
 * Holds a paged response of organization rows: an ApiResult whose data object pairs an int total
 * with a list of rows. Each row carries address parts, a phone, times, a logo link, coordinates
 * and a count kept as text. Each row also has a boolean isCheck, false by default and changed
 * through setCheck, so a selection state can be stored on the row itself.
 */
package com.zalviro.cloudapp.mvp.statistics.model;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only data to ApiResult; data stays null until set.
 */
public class ShopListBean extends ApiResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is an int here, so it reads 0 when never set, while OrgEmpListBean keeps its total
         * as a String. Nothing keeps total equal to rows.size().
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

        /**
         * Serializable, so a row can be placed in a Bundle or Intent together with its current
         * isCheck value. Its fields are Strings, doubles and a boolean, all of which serialize
         * without extra work.
         */
        public static class RowsBean implements Serializable {

            /**
             * CNT keeps its upper-case name, with accessors getCNT and setCNT. It is a String, so
             * parse it before any arithmetic.
             */
            public String CNT;
            public String address;
            public String cityName;
            public String districtName;
            public String businessTime;
            /**
             * Coordinates are primitive doubles that read 0.0 when never set. A row with no
             * position therefore reports latitude 0.0 and longitude 0.0 rather than null.
             */
            public double latitude;
            public double longitude;
            public String orgCode;
            public String orgName;
            public String orgType;
            public String parentOrgName;
            public String phone;
            public String provinceName;
            public String remark;
            public String deliverTime;
            public String logoUrl;

            /**
             * Each accessor reads or replaces one field, with no copying or conversion.
             */
            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public void setBusinessTime(String businessTime) {
                this.businessTime = businessTime;
            }

            public String getCNT() {
                return CNT;
            }

            public void setCNT(String CNT) {
                this.CNT = CNT;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDeliverTime() {
                return deliverTime;
            }

            public void setDeliverTime(String deliverTime) {
                this.deliverTime = deliverTime;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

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

            public String getOrgType() {
                return orgType;
            }

            public void setOrgType(String orgType) {
                this.orgType = orgType;
            }

            public String getParentOrgName() {
                return parentOrgName;
            }

            public void setParentOrgName(String parentOrgName) {
                this.parentOrgName = parentOrgName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * The field and its getter share the name isCheck, which Java allows because fields
             * and methods are looked up separately. setCheck stores its check argument here, and
             * the flag starts false for every new row.
             */
            public boolean isCheck = false;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
