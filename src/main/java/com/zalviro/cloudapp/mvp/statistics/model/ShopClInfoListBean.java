/*
 * Holds a list response for one shop. Unlike the other beans here, data is a list of DataBean
 * rather than a single object. Each entry is a flat set of ten String fields.
 */
package com.zalviro.cloudapp.mvp.statistics.model;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class ShopClInfoListBean extends ApiResult {

    /**
     * Null when never set, which differs from an empty list; callers check for both before
     * iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable lets one entry be placed in an Intent or Bundle as a Serializable extra. Every
     * field is a String, so the whole entry serializes with no further work. No serialVersionUID
     * is declared, so Java derives one from the class's shape, and that value changes whenever
     * fields are added or removed.
     */
    public static class DataBean implements Serializable {

        public String bottleId;
        public String clid;
        public String custname;
        public String entName;
        public String labelNo;
        public String opCode;
        public String opeTime;
        public String optName;
        public String standName;
        public String steelNo;


        public String getBottleId() {
            return bottleId;
        }

        public void setBottleId(String bottleId) {
            this.bottleId = bottleId;
        }

        public String getClid() {
            return clid;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public String getCustname() {
            return custname;
        }

        public void setCustname(String custname) {
            this.custname = custname;
        }

        public String getEntName() {
            return entName;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public String getLabelNo() {
            return labelNo;
        }

        public void setLabelNo(String labelNo) {
            this.labelNo = labelNo;
        }

        public String getOpCode() {
            return opCode;
        }

        public void setOpCode(String opCode) {
            this.opCode = opCode;
        }

        public String getOpeTime() {
            return opeTime;
        }

        /**
         * The parameter is named time, but the value is stored in opeTime.
         */
        public void setOpeTime(String time) {
            this.opeTime = time;
        }

        public String getOptName() {
            return optName;
        }

        public void setOptName(String optName) {
            this.optName = optName;
        }

        public String getStandName() {
            return standName;
        }

        public void setStandName(String standName) {
            this.standName = standName;
        }

        public String getSteelNo() {
            return steelNo;
        }

        public void setSteelNo(String steelNo) {
            this.steelNo = steelNo;
        }
    }
}
