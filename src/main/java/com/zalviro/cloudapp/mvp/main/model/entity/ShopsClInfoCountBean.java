/*
 * Gives per-shop statistics as a list. Each entry names a shop by code and name and carries four
 * integer counts: supply, delivery, handover and recycle. The entries have setters as well as
 * getters, so callers can build or adjust them locally.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class ShopsClInfoCountBean extends ApiResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shopCode;
        public String getShopCode() { return shopCode; }
        public void setShopCode(String shopCode) { this.shopCode = shopCode; }
        private String shopName;
        public String getShopName() { return shopName; }
        public void setShopName(String shopName) { this.shopName = shopName; }
        /**
         * The four counts are ints that read 0 when unassigned, so a real zero cannot be told
         * apart from a missing value.
         */
        private int supplyCount;
        public int getSupplyCount() { return supplyCount; }
        public void setSupplyCount(int supplyCount) { this.supplyCount = supplyCount; }
        private int deliveryCount;
        public int getDeliveryCount() { return deliveryCount; }
        public void setDeliveryCount(int deliveryCount) { this.deliveryCount = deliveryCount; }
        private int handoverCount;
        public int getHandoverCount() { return handoverCount; }
        public void setHandoverCount(int handoverCount) { this.handoverCount = handoverCount; }
        private int recycleCount;
        public int getRecycleCount() { return recycleCount; }
        public void setRecycleCount(int recycleCount) { this.recycleCount = recycleCount; }

    }
}
