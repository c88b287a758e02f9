/*
 * Wraps a response whose data is a list of sales rows, each a period with a bottle count as a
 * string and a fee as a double.
 */
package com.zalviro.cloudapp.mvp.order.model;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class ShopSalesBean extends ApiResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String period;

        public String getPeriod() {
            return period;
        }

        private String bottleCnt;

        public String getBottleCnt() {
            return bottleCnt;
        }

        /**
         * Stays 0.0 when absent.
         */
        private double fee;

        public double getFee() {
            return fee;
        }

    }
}
