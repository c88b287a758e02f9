/*
 * Models a response carrying one report summary: organisation, report number, dates, an int
 * status, total, qualified and unqualified counts as text, and a list of models.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class TaskReportCountBean extends ApiResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String bottleOrgName;
        private String inspDate;
        private List<DataBean.ModelCountBean> modelCount;
        /**
         * Counts are Strings, so any sum needs parsing: with "8" and "2", Integer.parseInt gives 8
         * + 2 = 10, while + on the strings gives "82".
         */
        private String qualCount;
        private String reportNo;
        private int status;
        private String testDate;
        private String totalCount;
        private String unQualCount;

        public String getBottleOrgName() {
            return bottleOrgName;
        }

        public String getInspDate() {
            return inspDate;
        }

        public List<DataBean.ModelCountBean> getModelCount() {
            return modelCount;
        }

        public String getQualCount() {
            return qualCount;
        }

        public String getReportNo() {
            return reportNo;
        }

        public int getStatus() {
            return status;
        }

        public String getTestDate() {
            return testDate;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getUnQualCount() {
            return unQualCount;
        }

        /**
         * Each entry holds just a model string; no per-model number is stored here.
         */
        public static class ModelCountBean implements Serializable {
            private String model;

            public String getModel() {
                return model;
            }
        }
    }
}

