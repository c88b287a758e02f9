/*
 * Models a response carrying one page of test task rows plus a vehicles string. Each row ties a
 * bottle organisation and a test unit organisation, each by code and name, to dates, a report
 * number, a status, user names and pass and total counts. All fields are strings with getters
 * only.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class TestTaskBean extends ApiResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.RowsBean> rows;
        /**
         * A single String, not a list; this class does not split it.
         */
        private String vehicles;

        public List<DataBean.RowsBean> getRows() {
            return rows;
        }

        public String getVehicles() {
            return vehicles;
        }

        public static class RowsBean implements Serializable {
            private String bottleOrgCode;
            private String bottleOrgName;
            private String bottleUserName;
            private String id;
            private String inspDate;
            /**
             * passCount and totalCount are text, so a pass rate needs parsing: "9" of "10" gives 9
             * / 10.0 = 0.9, while integer division 9 / 10 gives 0.
             */
            private String passCount;
            private String reportNo;
            /**
             * A String here but an int in TaskReportCountBean, so comparing the two needs a
             * conversion.
             */
            private String status;
            private String testDate;
            private String testUnitOrgCode;
            private String testUnitOrgName;
            private String testUserName;
            private String totalCount;

            public String getBottleOrgCode() {
                return bottleOrgCode;
            }

            public String getBottleOrgName() {
                return bottleOrgName;
            }

            public String getBottleUserName() {
                return bottleUserName;
            }

            public String getId() {
                return id;
            }

            public String getInspDate() {
                return inspDate;
            }

            public String getPassCount() {
                return passCount;
            }

            public String getReportNo() {
                return reportNo;
            }

            public String getStatus() {
                return status;
            }

            public String getTestDate() {
                return testDate;
            }

            public String getTestUnitOrgCode() {
                return testUnitOrgCode;
            }

            public String getTestUnitOrgName() {
                return testUnitOrgName;
            }

            public String getTestUserName() {
                return testUserName;
            }

            public String getTotalCount() {
                return totalCount;
            }
        }
    }
}

