/*
 * Holds a delivery-fee configuration response. It extends ApiResult and keeps its payload in data.
 * That DataBean carries two text fields, two integer model codes and a unit fee, and each one can
 * be read or written either directly as a public field or through its getter and setter.
 */
package com.zalviro.cloudapp.mvp.order.model;

import app.base.ApiResult;

public class DeliveryFeeConfigBean extends ApiResult {

    /**
     * Stays null until setData or a direct assignment fills it, so calling getData().getUnitFee()
     * on a fresh bean throws NullPointerException.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String deliveryfeeStr;
        public int feeModel;
        public int floorFeeModel;
        public String floorFeeStr;
        /**
         * A double, so decimal amounts are binary approximations; summing or multiplying them can
         * drift, as 0.1 + 0.2 gives 0.30000000000000004.
         */
        public double unitFee;

        public String getDeliveryfeeStr() {
            return deliveryfeeStr;
        }

        public void setDeliveryfeeStr(String deliveryfeeStr) {
            this.deliveryfeeStr = deliveryfeeStr;
        }

        public int getFeeModel() {
            return feeModel;
        }

        public void setFeeModel(int feeModel) {
            this.feeModel = feeModel;
        }

        public int getFloorFeeModel() {
            return floorFeeModel;
        }

        public void setFloorFeeModel(int floorFeeModel) {
            this.floorFeeModel = floorFeeModel;
        }

        public String getFloorFeeStr() {
            return floorFeeStr;
        }

        public void setFloorFeeStr(String floorFeeStr) {
            this.floorFeeStr = floorFeeStr;
        }

        public double getUnitFee() {
            return unitFee;
        }

        public void setUnitFee(double unitFee) {
            this.unitFee = unitFee;
        }
    }
}
