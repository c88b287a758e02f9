/*
 * Wraps a response whose data lists sales per shop: shop code and name, bottle count, fee, and
 * growth amount, level and ratio.
 */
package com.zalviro.cloudapp.mvp.order.model;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class ShopSalesByEntCodeBean extends ApiResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shopOrgCode;

        public String getShopOrgCode() {
            return shopOrgCode;
        }

        private String shopOrgName;

        public String getShopOrgName() {
            return shopOrgName;
        }

        /**
         * Defaults to the string 0, so a row built by hand or parsed without this key still holds
         * a count. The setters on count and fee let code fill rows itself.
         */
        private String bottleCnt = "0";

        public String getBottleCnt() {
            return bottleCnt;
        }

        public void setBottleCnt(String bottleCnt) {
            this.bottleCnt = bottleCnt;
        }

        private double fee;

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        private String growAmount;

        public String getGrowAmount() {
            return growAmount;
        }

        /**
         * growLev is an int and stays 0 when absent, while growAmount and growRatio stay as
         * strings.
         */
        private int growLev;

        public int getGrowLev() {
            return growLev;
        }

        private String growRatio;

        public String getGrowRatio() {
            return growRatio;
        }

    }
}
