/*
 * Holds a history-summary response: data wraps an employee code and a list of per-day entries,
 * each with an int bottleCount and Strings for employee and date. Accessors only read and write
 * fields; there is no counting or date handling here.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

/**
 * 历史界面
 */

public class HistoricalBean extends ApiResult {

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
         * Null when the key is missing and empty for an empty array; callers must handle both
         * before iterating.
         */
        public List<DayBottleCountBean> dayBottleCount;

        public List<DayBottleCountBean> getDayBottleCount() {
            return dayBottleCount;
        }

        public String getEmpCode() {
            return empCode;
        }

        public void setDayBottleCount(List<DayBottleCountBean> dayBottleCount) {
            this.dayBottleCount = dayBottleCount;
        }

        public void setEmpCode(String empCode) {
            this.empCode = empCode;
        }

        public static class DayBottleCountBean {
            /**
             * An int, so a missing value reads 0, the same as a day with no bottles.
             */
            public int bottleCount;
            public String empCode;
            public String empName;
            /**
             * Date kept as text; ordering or grouping by day depends on its string form unless the
             * caller parses it.
             */
            public String optDate;

            public int getBottleCount() {
                return bottleCount;
            }

            public String getEmpCode() {
                return empCode;
            }

            public String getEmpName() {
                return empName;
            }

            public String getOptDate() {
                return optDate;
            }

            public void setBottleCount(int bottleCount) {
                this.bottleCount = bottleCount;
            }

            public void setEmpCode(String empCode) {
                this.empCode = empCode;
            }

            public void setEmpName(String empName) {
                this.empName = empName;
            }

            public void setOptDate(String optDate) {
                this.optDate = optDate;
            }
        }
    }
}
