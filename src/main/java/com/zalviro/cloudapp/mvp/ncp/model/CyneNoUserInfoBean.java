/*
 * Wraps a response whose data object carries one user's identity and contact fields: id card, org
 * code, phone, user code and user name.
 */
package com.zalviro.cloudapp.mvp.ncp.model;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class CyneNoUserInfoBean extends ApiResult {

    /**
     * Has no setter, so it stays null unless the response parser fills it; read it with a null
     * check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike the outer wrapper, every field here has a setter, so code can also build or edit an
     * instance by hand.
     */
    public static class DataBean {
        private String idCard;
        public String getIdCard() { return idCard; }
        public void setIdCard(String idCard) { this.idCard = idCard; }
        private String orgCode;
        public String getOrgCode() { return orgCode; }
        public void setOrgCode(String orgCode) { this.orgCode = orgCode; }
        private String phone;
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        private String userCode;
        public String getUserCode() { return userCode; }
        public void setUserCode(String userCode) { this.userCode = userCode; }
        private String userName;
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }

    }
}
