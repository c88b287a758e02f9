/*
 * Models a list response: the outer bean extends ApiResult and holds a DataBean with a total count
 * and a list of RowsBean records, each a flat set of strings and ints. All three classes implement
 * Serializable, so the whole object graph can go through Java serialization. Every accessor simply
 * reads or writes its public field.
 */
package com.zalviro.cloudapp.mvp.distribution2task.model.entity;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes superclass state only when the superclass is Serializable too; if
 * ApiResult is not, its fields are skipped on write and rebuilt by its no-arg constructor on read.
 */
public class BottleProblemRecordsBean extends ApiResult implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Nothing ties total to rows.size(), so the two can differ, for example total 45 with 20
         * rows held; code that needs the number of records actually present must use the list.
         */
        public int total;
        /**
         * Declared as List, so serialization succeeds only when the concrete list assigned is
         * itself Serializable, as ArrayList is; it is null if never set, so callers should check
         * before iterating.
         */
        public List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One record per row; the fields are independent, and this class requires none of them to
         * be set.
         */
        public static class RowsBean implements Serializable {
            public String errCode;
            public String errName;
            public String modelName;
            public String standName;
            public String bottleId;
            public String errId;
            /**
             * Spelled qrcode here, unlike qrCode in the sibling beans, so a name-based mapper
             * looks for a differently cased key for this field.
             */
            public String qrcode;
            public String userName;
            /**
             * fillStatus, dealStatus and operatLink are plain ints that read 0 when unset; the
             * code attaches no meaning to their values.
             */
            public int fillStatus;
            public String stationName;
            /**
             * Kept as text rather than a date type, so no parsing or time-zone handling happens
             * here, and sorting on it compares strings.
             */
            public String opeTime;
            public String errMsg;
            public int dealStatus;
            /**
             * A single String, so this class does no splitting or decoding of its contents; that
             * is left to whatever reads it.
             */
            public String pictures;
            public String orgName;
            public int operatLink;


            public String getErrCode() {
                return errCode;
            }

            public String getErrName() {
                return errName;
            }

            public String getModelName() {
                return modelName;
            }

            public String getStandName() {
                return standName;
            }

            public String getBottleId() {
                return bottleId;
            }

            public String getErrId() {
                return errId;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getUserName() {
                return userName;
            }

            public int getFillStatus() {
                return fillStatus;
            }

            public String getStationName() {
                return stationName;
            }

            public String getOpeTime() {
                return opeTime;
            }

            public String getErrMsg() {
                return errMsg;
            }

            public int getDealStatus() {
                return dealStatus;
            }

            public String getPictures() {
                return pictures;
            }

            public String getOrgName() {
                return orgName;
            }

            public int getOperatLink() {
                return operatLink;
            }

            public void setErrCode(String errCode) {
                this.errCode = errCode;
            }

            public void setErrName(String errName) {
                this.errName = errName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public void setStandName(String standName) {
                this.standName = standName;
            }

            public void setBottleId(String bottleId) {
                this.bottleId = bottleId;
            }

            public void setErrId(String errId) {
                this.errId = errId;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setFillStatus(int fillStatus) {
                this.fillStatus = fillStatus;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public void setOpeTime(String opeTime) {
                this.opeTime = opeTime;
            }

            public void setErrMsg(String errMsg) {
                this.errMsg = errMsg;
            }

            public void setDealStatus(int dealStatus) {
                this.dealStatus = dealStatus;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setOperatLink(int operatLink) {
                this.operatLink = operatLink;
            }
        }
    }
}
