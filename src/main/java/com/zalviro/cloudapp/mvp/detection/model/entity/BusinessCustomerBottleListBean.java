/*
 * Holds a customer's bottle list as a response. It extends ApiResult with a list of bottle
 * entries, each having ids, the steel and label numbers, and a standard given both as an id and as
 * a name.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户的钢瓶列表实体类
 */
public class BusinessCustomerBottleListBean extends ApiResult {

    public List<DataBean> data;

    /**
     * Replaces a missing list with a new empty ArrayList and stores it, so callers can iterate
     * without a null check. Later calls then return that same list.
     */
    public List<DataBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * Accepts null. A following getData call swaps that null for a fresh empty list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String bottleId;
        public String clId;
        public String enterpriseSteelNo;
        public String lableNo;
        /**
         * An int, so an absent standardId reads as 0, while the paired standardName stays null.
         */
        public int standardId;
        public String standardName;
        public String toId;

        public String getBottleId() {
            return bottleId;
        }

        public void setBottleId(String bottleId) {
            this.bottleId = bottleId;
        }

        public String getClId() {
            return clId;
        }

        public void setClId(String clId) {
            this.clId = clId;
        }

        public String getEnterpriseSteelNo() {
            return enterpriseSteelNo;
        }

        public void setEnterpriseSteelNo(String enterpriseSteelNo) {
            this.enterpriseSteelNo = enterpriseSteelNo;
        }

        public String getLableNo() {
            return lableNo;
        }

        public void setLableNo(String lableNo) {
            this.lableNo = lableNo;
        }

        public int getStandardId() {
            return standardId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getToId() {
            return toId;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }
    }
}
