/*
 * Models a response listing check tables: a data holder with a list of table rows and a total.
 * Each row carries the table's id and name, its organisation, creator, time range and status. All
 * values are kept as Strings exactly as assigned, with no parsing or checks, and unset fields read
 * as null.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;

import java.util.List;

public class CheckTableConditionsBean extends ApiResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null unless set. total is a separate String, and nothing in the code keeps it equal to
         * rows.size(). A caller needing a number must parse it: Integer.parseInt("12") gives 12,
         * while null or an empty string throws NumberFormatException.
         */
        public List<RowsBean> rows;
        public String total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * startTime, endTime and createTime are plain Strings, so comparing them, or checking that
         * a row's window contains a given moment, needs parsing by the caller. status is likewise
         * free text as far as this class is concerned.
         */
        public static class RowsBean {
            public String createTime;
            public String creatorCode;
            public String creatorName;
            public String endTime;
            public String orgCode;
            public String orgName;
            public String startTime;
            public String status;
            public String tableId;
            public String tableName;

            public String getCreateTime() {
                return createTime;
            }

            public String getCreatorCode() {
                return creatorCode;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStatus() {
                return status;
            }

            public String getTableId() {
                return tableId;
            }

            public String getTableName() {
                return tableName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreatorCode(String creatorCode) {
                this.creatorCode = creatorCode;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTableId(String tableId) {
                this.tableId = tableId;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }
        }
    }
}
