/*
 * Holds the reply that TestModel.queryBottleTestSubmit delivers: a page of bottle test submissions
 * wrapped in ApiResult. data carries an int total and a list of RowsBean records. Each record
 * keeps its prefixed field names as they stand, with plain getters and setters, and only
 * i_checkstatus is numeric. None of the accessors supplies a default, so a missing data or rows is
 * seen as null.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;

import java.util.List;

public class BottleTestSubmitBean extends ApiResult{

    /**
     * Null when the reply has no data, and getData does not replace it.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int total, unlike the String total in BottleDetectionRecordBean. A missing total
         * reads as 0, so a count of 0 does not by itself show that the page is empty.
         */
        public int total;
        /**
         * May be null even when total is non-zero, if the server omits the list, so check rows
         * itself before iterating.
         */
        public List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One submitted test. The times such as d_subtime and d_nexttesttime are Strings, so
         * callers parse them before doing date arithmetic.
         */
        public static class RowsBean {

            public String v_lableno;
            public String v_enterprisesteelno;
            public String v_username;
            public String d_subtime;
            public String d_lasttesttime;
            public String d_nexttesttime;
            /**
             * A primitive int, so an absent check status reads as 0.
             */
            public int i_checkstatus;
            public String tsId;
            public String standName;
            public String modelName;
            /**
             * Declared last, but its accessors come first in the class. Field order has no effect
             * on the accessors.
             */
            public String stationName;

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getV_lableno() {
                return v_lableno;
            }

            public void setV_lableno(String v_lableno) {
                this.v_lableno = v_lableno;
            }

            public String getV_enterprisesteelno() {
                return v_enterprisesteelno;
            }

            public void setV_enterprisesteelno(String v_enterprisesteelno) {
                this.v_enterprisesteelno = v_enterprisesteelno;
            }

            public String getV_username() {
                return v_username;
            }

            public void setV_username(String v_username) {
                this.v_username = v_username;
            }

            public String getD_subtime() {
                return d_subtime;
            }

            public void setD_subtime(String d_subtime) {
                this.d_subtime = d_subtime;
            }

            public String getD_lasttesttime() {
                return d_lasttesttime;
            }

            public void setD_lasttesttime(String d_lasttesttime) {
                this.d_lasttesttime = d_lasttesttime;
            }

            public String getD_nexttesttime() {
                return d_nexttesttime;
            }

            public void setD_nexttesttime(String d_nexttesttime) {
                this.d_nexttesttime = d_nexttesttime;
            }

            public int getI_checkstatus() {
                return i_checkstatus;
            }

            public void setI_checkstatus(int i_checkstatus) {
                this.i_checkstatus = i_checkstatus;
            }

            public String getTsId() {
                return tsId;
            }

            public void setTsId(String tsId) {
                this.tsId = tsId;
            }

            public String getStandName() {
                return standName;
            }

            public void setStandName(String standName) {
                this.standName = standName;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }
        }
    }
}
