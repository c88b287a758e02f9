/*
 * Holds a day-details response: data wraps an employee code and a list of bottle records, each a
 * flat set of String fields with getters and setters. Nothing is parsed or converted, so dates,
 * times and status values reach callers as raw text.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

/**
 * 历史详情
 */

public class DayDetailsBean extends ApiResult {

    /**
     * Null when the response carries no payload, so callers must check it before reading the list.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String empCode;
        /**
         * May be null or empty; callers iterating it must handle both.
         */
        public List<DayBottleListBean> dayBottleList;

        public List<DayBottleListBean> getDayBottleList() {
            return dayBottleList;
        }

        public String getEmpCode() {
            return empCode;
        }

        public void setDayBottleList(List<DayBottleListBean> dayBottleList) {
            this.dayBottleList = dayBottleList;
        }

        public void setEmpCode(String empCode) {
            this.empCode = empCode;
        }

        /**
         * One bottle record. Unlike the customer rows, it does not implement Serializable, so it
         * cannot go through Java serialization as it is.
         */
        public static class DayBottleListBean {
            public String bottleId;
            public String bottleStandard;
            public String entSteelNo;
            public String lableNo;
            public String opeCode;
            /**
             * Date and time are kept in two separate Strings (opeDate, opeTime) with no combined
             * value, so any ordering by moment must join and parse them.
             */
            public String opeDate;
            public String opeName;
            public String opeTime;
            public String qrcode;
            /**
             * Status kept as raw text; nothing here maps it to a fixed set of values.
             */
            public String useStatus;

            public String getBottleId() {
                return bottleId;
            }

            public String getBottleStandard() {
                return bottleStandard;
            }

            public String getEntSteelNo() {
                return entSteelNo;
            }

            public String getLableNo() {
                return lableNo;
            }

            public String getOpeCode() {
                return opeCode;
            }

            public String getOpeDate() {
                return opeDate;
            }

            public String getOpeName() {
                return opeName;
            }

            public String getOpeTime() {
                return opeTime;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getUseStatus() {
                return useStatus;
            }

            public void setBottleId(String bottleId) {
                this.bottleId = bottleId;
            }

            public void setBottleStandard(String bottleStandard) {
                this.bottleStandard = bottleStandard;
            }

            public void setEntSteelNo(String entSteelNo) {
                this.entSteelNo = entSteelNo;
            }

            public void setLableNo(String lableNo) {
                this.lableNo = lableNo;
            }

            public void setOpeCode(String opeCode) {
                this.opeCode = opeCode;
            }

            public void setOpeDate(String opeDate) {
                this.opeDate = opeDate;
            }

            public void setOpeName(String opeName) {
                this.opeName = opeName;
            }

            public void setOpeTime(String opeTime) {
                this.opeTime = opeTime;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public void setUseStatus(String useStatus) {
                this.useStatus = useStatus;
            }
        }
    }
}
