/*
 * Holds a detail response as an ApiResult whose data object covers six stages named supply,
 * transport, filling, distribution, handover and recycle. Each stage holds String names and a
 * String time. The stages are not uniform: filling has no operator name, handover has a customer
 * name instead of an organization name, and recycle has both an organization and a customer name.
 * All eighteen fields default to null, so a stage with no record leaves its values null.
 */
package com.zalviro.cloudapp.mvp.statistics.model;

import app.base.ApiResult;

/**
 * Adds only data to ApiResult, and data here is a single object, not a list.
 */
public class ShopClDetailsBean extends ApiResult {

    /**
     * Stays null until set, so code reading any stage checks data first.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nothing links a stage's name fields to its time, because each setter changes one value only.
     * A stage can therefore hold a time with null names, or names with a null time.
     */
    public static class DataBean {

        public String distributionOpeName;
        public String distributionOrgName;
        /**
         * Times are Strings, so sorting stages by time or formatting a time needs parsing by the
         * caller, which must allow for null.
         */
        public String distributionTime;
        public String fillingOrgName;
        /**
         * fillingtime keeps a lowercase t, unlike the other time fields, and its accessors are
         * getFillingtime and setFillingtime.
         */
        public String fillingtime;
        public String handoverCustName;
        public String handoverOpeName;
        public String handoverTime;
        public String recycleOpeName;
        public String recycleOrgName;
        public String recycleTime;
        /**
         * recyclecustName keeps a lowercase c, with accessors getRecyclecustName and
         * setRecyclecustName, whereas handoverCustName is camel-cased.
         */
        public String recyclecustName;
        public String supplyOpeName;
        public String supplyOrgName;
        public String supplyTime;
        public String transportOpeName;
        public String transportOrgName;
        public String transportTime;

        /**
         * Each accessor reads or replaces one field, with no formatting, trimming or null
         * handling.
         */
        public String getDistributionOpeName() {
            return distributionOpeName;
        }

        public void setDistributionOpeName(String distributionOpeName) {
            this.distributionOpeName = distributionOpeName;
        }

        public String getDistributionOrgName() {
            return distributionOrgName;
        }

        public void setDistributionOrgName(String distributionOrgName) {
            this.distributionOrgName = distributionOrgName;
        }

        public String getDistributionTime() {
            return distributionTime;
        }

        public void setDistributionTime(String distributionTime) {
            this.distributionTime = distributionTime;
        }

        public String getFillingOrgName() {
            return fillingOrgName;
        }

        public void setFillingOrgName(String fillingOrgName) {
            this.fillingOrgName = fillingOrgName;
        }

        public String getFillingtime() {
            return fillingtime;
        }

        public void setFillingtime(String fillingtime) {
            this.fillingtime = fillingtime;
        }

        public String getHandoverCustName() {
            return handoverCustName;
        }

        public void setHandoverCustName(String handoverCustName) {
            this.handoverCustName = handoverCustName;
        }

        public String getHandoverOpeName() {
            return handoverOpeName;
        }

        public void setHandoverOpeName(String handoverOpeName) {
            this.handoverOpeName = handoverOpeName;
        }

        public String getHandoverTime() {
            return handoverTime;
        }

        public void setHandoverTime(String handoverTime) {
            this.handoverTime = handoverTime;
        }

        public String getRecycleOpeName() {
            return recycleOpeName;
        }

        public void setRecycleOpeName(String recycleOpeName) {
            this.recycleOpeName = recycleOpeName;
        }

        public String getRecycleOrgName() {
            return recycleOrgName;
        }

        public void setRecycleOrgName(String recycleOrgName) {
            this.recycleOrgName = recycleOrgName;
        }

        public String getRecycleTime() {
            return recycleTime;
        }

        public void setRecycleTime(String recycleTime) {
            this.recycleTime = recycleTime;
        }

        public String getRecyclecustName() {
            return recyclecustName;
        }

        public void setRecyclecustName(String recyclecustName) {
            this.recyclecustName = recyclecustName;
        }

        public String getSupplyOpeName() {
            return supplyOpeName;
        }

        public void setSupplyOpeName(String supplyOpeName) {
            this.supplyOpeName = supplyOpeName;
        }

        public String getSupplyOrgName() {
            return supplyOrgName;
        }

        public void setSupplyOrgName(String supplyOrgName) {
            this.supplyOrgName = supplyOrgName;
        }

        public String getSupplyTime() {
            return supplyTime;
        }

        public void setSupplyTime(String supplyTime) {
            this.supplyTime = supplyTime;
        }

        public String getTransportOpeName() {
            return transportOpeName;
        }

        public void setTransportOpeName(String transportOpeName) {
            this.transportOpeName = transportOpeName;
        }

        public String getTransportOrgName() {
            return transportOrgName;
        }

        public void setTransportOrgName(String transportOrgName) {
            this.transportOrgName = transportOrgName;
        }

        public String getTransportTime() {
            return transportTime;
        }

        public void setTransportTime(String transportTime) {
            this.transportTime = transportTime;
        }
    }
}
