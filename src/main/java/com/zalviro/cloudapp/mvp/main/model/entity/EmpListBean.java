/*
 * Holds an employee list response: data wraps a String total and a list of RowsBean employee
 * entries. Every field has a plain getter and setter and is also public, so both paths touch the
 * same value. Apart from selfEmp, which starts at 1, fields start at Java defaults (null Strings),
 * and no method validates or converts anything.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class EmpListBean extends ApiResult {

    /**
     * Payload holder; null when absent, so callers check it before reaching rows.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Count held as a String, not a number; parse it before any arithmetic.
         */
        public String total;
        /**
         * Null when missing and empty for an empty array; setRows stores the given list reference
         * as it is.
         */
        public List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Serializable row, so a whole employee entry can go through Java serialization. All its
         * fields are Strings or an int, which keeps that possible.
         */
        public static class RowsBean implements Serializable {
            /**
             * Initialised to 1 on every new row, so a row created without an explicit setSelfEmp
             * reads 1, not 0.
             */
            public int selfEmp=1;
            public String empcode;
            public String entorgcode;
            public String entorgname;
            public String empname;
            public String emptypecode;
            public String empid;
            public String certname;
            public String empcard;
            public String empphone;
            public String username;
            public String stateofemp;
            /**
             * Audit status kept as raw text; nothing here limits it to a known set.
             */
            public String auditStatus;       //审核状态
            public String usercode;
            /**
             * Holds the employee QR string exactly as received; it is neither decoded nor checked.
             */
            public String empqrcode;         //员工二维码信息

            public String getEmpqrcode() {
                return empqrcode;
            }

            public void setEmpqrcode(String empqrcode) {
                this.empqrcode = empqrcode;
            }

            public int getSelfEmp() {
                return selfEmp;
            }

            public void setSelfEmp(int selfEmp) {
                this.selfEmp = selfEmp;
            }

            public String getEmpcode() {
                return empcode;
            }

            public String getEntorgcode() {
                return entorgcode;
            }

            public String getEntorgname() {
                return entorgname;
            }

            public String getEmpname() {
                return empname;
            }

            public String getEmptypecode() {
                return emptypecode;
            }

            public String getEmpid() {
                return empid;
            }

            public String getCertname() {
                return certname;
            }

            public String getEmpcard() {
                return empcard;
            }

            public String getEmpphone() {
                return empphone;
            }

            public String getUsername() {
                return username;
            }

            public String getStateofemp() {
                return stateofemp;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public String getUsercode() {
                return usercode;
            }

            public void setEmpcode(String empcode) {
                this.empcode = empcode;
            }

            public void setEntorgcode(String entorgcode) {
                this.entorgcode = entorgcode;
            }

            public void setEntorgname(String entorgname) {
                this.entorgname = entorgname;
            }

            public void setEmpname(String empname) {
                this.empname = empname;
            }

            public void setEmptypecode(String emptypecode) {
                this.emptypecode = emptypecode;
            }

            public void setEmpid(String empid) {
                this.empid = empid;
            }

            public void setCertname(String certname) {
                this.certname = certname;
            }

            public void setEmpcard(String empcard) {
                this.empcard = empcard;
            }

            public void setEmpphone(String empphone) {
                this.empphone = empphone;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setStateofemp(String stateofemp) {
                this.stateofemp = stateofemp;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setUsercode(String usercode) {
                this.usercode = usercode;
            }
        }
    }
}
