/*
 * Holds a count response for one shop: an ApiResult whose data object has a shop code and name as
 * Strings and four int counts for supply, handover, recycle and delivery.
 */
package com.zalviro.cloudapp.mvp.statistics.model;

import app.base.ApiResult;

public class ShopClInfoCountBean extends ApiResult {

    /**
     * Stays null until set; the counts have their zero defaults only once a DataBean exists.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String shopCode;
        public String shopName;

        /**
         * The counts are primitive ints that start at 0. A count that is never set reads as 0
         * rather than null, so it can be shown or summed without a null check, but 0 cannot be
         * told apart from a missing value.
         */
        public int supplyCount = 0;
        public int handoverCount = 0;
        public int recycleCount = 0;
        public int deliveryCount = 0;

        public int getDeliveryCount() {
            return deliveryCount;
        }

        public void setDeliveryCount(int deliveryCount) {
            this.deliveryCount = deliveryCount;
        }

        public int getHandoverCount() {
            return handoverCount;
        }

        public void setHandoverCount(int handoverCount) {
            this.handoverCount = handoverCount;
        }

        public int getRecycleCount() {
            return recycleCount;
        }

        public void setRecycleCount(int recycleCount) {
            this.recycleCount = recycleCount;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getSupplyCount() {
            return supplyCount;
        }

        public void setSupplyCount(int supplyCount) {
            this.supplyCount = supplyCount;
        }
    }
}
