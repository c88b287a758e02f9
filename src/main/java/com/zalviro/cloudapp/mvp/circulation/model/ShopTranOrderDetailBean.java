/*
 * Holds a response whose data is a list of bottle rows. Each row carries a standard name and id,
 * bottle and label numbers, enterpriseSteelNo, toId, clId, useStatus and bottleId. Fields are
 * public, and the getters and setters pass references straight through.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.util.List;

public class ShopTranOrderDetailBean extends ApiResult {

    /**
     * standardName :
     * bottleNo :
     * toId :
     * useStatus :
     * standardId :
     * clId :
     * lableNo :
     */

    public List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String standardName;

        /**
         * The enterpriseSteelNo accessors sit above the field they use; in Java that order has no
         * effect.
         */
        public String getEnterpriseSteelNo() {
            return enterpriseSteelNo;
        }

        public void setEnterpriseSteelNo(String enterpriseSteelNo) {
            this.enterpriseSteelNo = enterpriseSteelNo;
        }

        public String bottleNo;
        public String enterpriseSteelNo;
        public String toId;
        public String useStatus;
        /**
         * standardId is the only int field, so a missing value reads as 0, while every String
         * field here reads as null.
         */
        public int standardId;
        public String clId;
        public String lableNo;
        /**
         * bottleId is a field of its own beside bottleNo and lableNo, and nothing here fills one
         * from another.
         */
        public String bottleId;

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getBottleNo() {
            return bottleNo;
        }

        public void setBottleNo(String bottleNo) {
            this.bottleNo = bottleNo;
        }

        public String getToId() {
            return toId;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(String useStatus) {
            this.useStatus = useStatus;
        }

        public int getStandardId() {
            return standardId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public String getClId() {
            return clId;
        }

        public void setClId(String clId) {
            this.clId = clId;
        }

        public String getLableNo() {
            return lableNo;
        }

        public void setLableNo(String lableNo) {
            this.lableNo = lableNo;
        }

        public String getBottleId() {
            return bottleId;
        }

        public void setBottleId(String bottleId) {
            this.bottleId = bottleId;
        }
    }
}
