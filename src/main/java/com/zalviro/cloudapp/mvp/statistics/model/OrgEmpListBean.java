/*
 * Holds one list response: an ApiResult whose data object pairs a total with a list of rows. Each
 * row is a flat set of sixteen String fields. Every value, including total and createtime, is kept
 * as a String, so callers must convert values before counting or comparing them. Getters return
 * the stored objects themselves, and setters replace references without copying.
 */
package com.zalviro.cloudapp.mvp.statistics.model;

import app.base.ApiResult;

import java.util.List;

/**
 * Adds only the data field to what ApiResult holds.
 */
public class OrgEmpListBean extends ApiResult {

    /**
     * Stays null until set, since no default object is created; callers check data before reading
     * total or rows.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total and rows are set separately and nothing here keeps them in step, so rows.size() need
     * not match the number in total.
     */
    public static class DataBean {

        /**
         * total is a String here, unlike the int total of ShopListBean. Arithmetic needs
         * Integer.parseInt, which throws NumberFormatException on null or on text such as "12a".
         */
        public String total;
        /**
         * getRows returns this same list, so a caller that adds or removes items changes the bean.
         */
        public List<RowsBean> rows;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * A plain holder with no equals or hashCode override. Two rows with equal values still
         * compare unequal, and duplicate rows stay in a list as separate entries.
         */
        public static class RowsBean {

            /**
             * All sixteen fields start null and stay null for any value that is never set.
             */
            public String certname;
            public String certno;
            public String createtime;
            public String empcard;
            public String empcode;
            public String empid;
            public String empname;
            public String empphone;
            public String empqrcode;
            public String emptypecode;
            public String entorgcode;
            public String entorgname;
            public String stateofemp;
            /**
             * userOrgName is the only camel-cased field in the row, and its accessors
             * getUserOrgName and setUserOrgName follow that casing.
             */
            public String userOrgName;
            public String usercode;
            public String username;

            public String getCertname() {
                return certname;
            }

            public void setCertname(String certname) {
                this.certname = certname;
            }

            public String getCertno() {
                return certno;
            }

            public void setCertno(String certno) {
                this.certno = certno;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getEmpcard() {
                return empcard;
            }

            public void setEmpcard(String empcard) {
                this.empcard = empcard;
            }

            public String getEmpcode() {
                return empcode;
            }

            public void setEmpcode(String empcode) {
                this.empcode = empcode;
            }

            public String getEmpid() {
                return empid;
            }

            public void setEmpid(String empid) {
                this.empid = empid;
            }

            public String getEmpname() {
                return empname;
            }

            public void setEmpname(String empname) {
                this.empname = empname;
            }

            public String getEmpphone() {
                return empphone;
            }

            public void setEmpphone(String empphone) {
                this.empphone = empphone;
            }

            public String getEmpqrcode() {
                return empqrcode;
            }

            public void setEmpqrcode(String empqrcode) {
                this.empqrcode = empqrcode;
            }

            public String getEmptypecode() {
                return emptypecode;
            }

            public void setEmptypecode(String emptypecode) {
                this.emptypecode = emptypecode;
            }

            public String getEntorgcode() {
                return entorgcode;
            }

            public void setEntorgcode(String entorgcode) {
                this.entorgcode = entorgcode;
            }

            public String getEntorgname() {
                return entorgname;
            }

            public void setEntorgname(String entorgname) {
                this.entorgname = entorgname;
            }

            public String getStateofemp() {
                return stateofemp;
            }

            public void setStateofemp(String stateofemp) {
                this.stateofemp = stateofemp;
            }

            public String getUserOrgName() {
                return userOrgName;
            }

            public void setUserOrgName(String userOrgName) {
                this.userOrgName = userOrgName;
            }

            public String getUsercode() {
                return usercode;
            }

            public void setUsercode(String usercode) {
                this.usercode = usercode;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
