package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;

import java.util.List;

/**
 * Holds a paged list of bottle inspection records, wrapping them in ApiResult as data, a DataBean
 * that holds rows and total. Each RowsBean records one inspection: the inspecting organisation,
 * the bottle and its owning enterprise, the current, last and next inspection dates, the result,
 * the inspector and the record id. All dates are plain Strings and testResult is an int, so
 * callers do any parsing or comparing themselves. None of the getters substitutes a default, so a
 * missing data or rows reads back as null.
 */
public class BottleDetectionRecordBean extends ApiResult {

    /**
     * Null when the response has no data, and getData returns it as is.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A page wrapper: rows holds the current page and total holds the overall count.
     */
    public static class DataBean {

        /**
         * Not defaulted to an empty list, so check for null before looping.
         */
        public List<RowsBean> rows;
        /**
         * Kept as a String here, whereas BottleTestSubmitBean uses an int. To compare counts,
         * parse it first: "25" gives 25 via Integer.parseInt, while a null total makes that call
         * throw NumberFormatException.
         */
        public String total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One inspection record. The date fields are unparsed Strings, so ordering them requires
         * knowing the server's date format.
         */
        public static class RowsBean {
            /**
             * 测试机构名称
             */
            public String testUnitOrgName;
            /**
             * 测试机构code
             */
            public String testUnitOrgCode;
            /**
             * 钢瓶id
             */
            public String bottleid;
            /**
             * 钢瓶编号
             */
            public String enterpriseSteelNo;
            /**
             * 液化气使用证
             */
            public String labelNo;
            /**
             * 钢瓶所属企业名称
             */
            public String bottleOrgName;
            /**
             * 钢瓶所属企业编号
             */
            public String bottleOrgCode;
            /**
             * 当次检验日期
             */
            public String curTestTime;
            /**
             * 上次检验日期
             */
            public String lastTestTime;
            /**
             * 下次检验日期
             */
            public String nextTestTime;
            /**
             * 检验结果
             */
            public int testResult;
            /**
             * 检验员名称
             */
            public String userName;
            /**
             * 检验员code
             */
            public String userCode;
            /**
             * 检测记录id
             */
            public String btrId;

            public String getTestUnitOrgName() {
                return testUnitOrgName;
            }

            public void setTestUnitOrgName(String testUnitOrgName) {
                this.testUnitOrgName = testUnitOrgName;
            }

            public String getTestUnitOrgCode() {
                return testUnitOrgCode;
            }

            public void setTestUnitOrgCode(String testUnitOrgCode) {
                this.testUnitOrgCode = testUnitOrgCode;
            }

            /**
             * Spelled bottleid with a lower-case i, unlike bottleId in
             * BusinessCustomerBottleListBean, so code that handles both types cannot share
             * accessor names.
             */
            public String getBottleid() {
                return bottleid;
            }

            public void setBottleid(String bottleid) {
                this.bottleid = bottleid;
            }

            public String getEnterpriseSteelNo() {
                return enterpriseSteelNo;
            }

            public void setEnterpriseSteelNo(String enterpriseSteelNo) {
                this.enterpriseSteelNo = enterpriseSteelNo;
            }

            public String getLabelNo() {
                return labelNo;
            }

            public void setLabelNo(String labelNo) {
                this.labelNo = labelNo;
            }

            public String getBottleOrgName() {
                return bottleOrgName;
            }

            public void setBottleOrgName(String bottleOrgName) {
                this.bottleOrgName = bottleOrgName;
            }

            public String getBottleOrgCode() {
                return bottleOrgCode;
            }

            public void setBottleOrgCode(String bottleOrgCode) {
                this.bottleOrgCode = bottleOrgCode;
            }

            public String getCurTestTime() {
                return curTestTime;
            }

            public void setCurTestTime(String curTestTime) {
                this.curTestTime = curTestTime;
            }

            public String getLastTestTime() {
                return lastTestTime;
            }

            public void setLastTestTime(String lastTestTime) {
                this.lastTestTime = lastTestTime;
            }

            public String getNextTestTime() {
                return nextTestTime;
            }

            public void setNextTestTime(String nextTestTime) {
                this.nextTestTime = nextTestTime;
            }

            /**
             * An absent result reads as 0, because the field is a primitive int.
             */
            public int getTestResult() {
                return testResult;
            }

            public void setTestResult(int testResult) {
                this.testResult = testResult;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            /**
             * The record id, presumably the key for looking up or acting on this inspection
             * afterwards.
             */
            public String getBtrId() {
                return btrId;
            }

            public void setBtrId(String btrId) {
                this.btrId = btrId;
            }
        }
    }
}
