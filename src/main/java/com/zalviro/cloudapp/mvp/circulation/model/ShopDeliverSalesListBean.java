/*
 * Models a response carrying a list of rows of period, usercode and fee, all held as strings.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class ShopDeliverSalesListBean extends ApiResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each row has setters as well as getters; fee is text, so totals need parsing, and a null fee
     * must be handled before adding.
     */
    public static class DataBean {
        private String period;
        public String getPeriod() { return period; }
        public void setPeriod(String period) { this.period = period; }
        private String usercode;
        public String getUsercode() { return usercode; }
        public void setUsercode(String usercode) { this.usercode = usercode; }
        private String fee;
        public String getFee() { return fee; }
        public void setFee(String fee) { this.fee = fee; }

    }
}
