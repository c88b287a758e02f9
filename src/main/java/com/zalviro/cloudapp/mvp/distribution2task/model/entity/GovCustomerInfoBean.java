/*
 * Wraps a single-record response: the bean extends ApiResult, and its data field holds one
 * DataBean of nine string fields. Both classes implement Serializable, and every getter and setter
 * only reads or writes the matching public field.
 */
package com.zalviro.cloudapp.mvp.distribution2task.model.entity;

import app.base.ApiResult;

import java.io.Serializable;

public class GovCustomerInfoBean extends ApiResult implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, including status and regtime, so no numeric or date conversion
     * happens in this class, and any comparison on them is a string comparison.
     */
    public static class DataBean implements Serializable {

        public String cardEntId;
        public String userCardNo;
        public String cardEntName;
        public String userType;
        /**
         * msg and status sit inside the payload itself, so a caller reading them must first check
         * that data is not null.
         */
        public String msg;
        public String status;
        public String qrCode;
        public String userName;
        /**
         * Held as raw text; ordering records by it compares characters, which matches time order
         * only when every value uses the same fixed-width format.
         */
        public String regtime;

        public String getCardEntId() {
            return cardEntId;
        }

        public String getUserCardNo() {
            return userCardNo;
        }

        public String getCardEntName() {
            return cardEntName;
        }

        public String getUserType() {
            return userType;
        }

        public String getMsg() {
            return msg;
        }

        public String getStatus() {
            return status;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getUserName() {
            return userName;
        }

        public String getRegtime() {
            return regtime;
        }

        public void setCardEntId(String cardEntId) {
            this.cardEntId = cardEntId;
        }

        public void setUserCardNo(String userCardNo) {
            this.userCardNo = userCardNo;
        }

        public void setCardEntName(String cardEntName) {
            this.cardEntName = cardEntName;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }
    }
}
