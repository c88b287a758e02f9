/*
 * Holds a response whose payload is a single employee card record: ApiResult supplies the shared
 * envelope and DataBean holds the record. Every field is public and also has a plain getter and
 * setter, so the bean can be filled either by setting fields directly, as Gson does, or through
 * the accessors. No method checks, trims or converts a value.
 */
package com.zalviro.cloudapp.mvp.my.model.entity;

import app.base.ApiResult;

public class EmpCustomerBean extends ApiResult {

    /**
     * A single record, not a list. It stays null when the response carries no data object, so
     * readers must check it before calling its getters.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One card record. Every value except dataType is kept as the raw string received, and nothing
     * here parses times, codes or statuses.
     */
    public static class DataBean {

        public String msg;
        public String empCardNo;
        public String qrCode;
        public String certno;
        public String empType;
        public String empName;
        public String status;
        /**
         * The only primitive field, so an absent value reads back as 0 rather than null, and a
         * missing value cannot be told apart from a zero that was sent.
         */
        public int dataType;
        public String regtime;
        public String cardEntId;
        public String cardEntName;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getEmpCardNo() {
            return empCardNo;
        }

        public void setEmpCardNo(String empCardNo) {
            this.empCardNo = empCardNo;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getCertno() {
            return certno;
        }

        public void setCertno(String certno) {
            this.certno = certno;
        }

        public String getEmpType() {
            return empType;
        }

        public void setEmpType(String empType) {
            this.empType = empType;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getRegtime() {
            return regtime;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public String getCardEntId() {
            return cardEntId;
        }

        public void setCardEntId(String cardEntId) {
            this.cardEntId = cardEntId;
        }

        public String getCardEntName() {
            return cardEntName;
        }

        public void setCardEntName(String cardEntName) {
            this.cardEntName = cardEntName;
        }
    }
}
