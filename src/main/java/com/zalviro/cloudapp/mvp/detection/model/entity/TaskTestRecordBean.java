/*
 * Models a response carrying a task summary and its rows of per-bottle test records. The task
 * block holds label, steel number, standard, result, scrap details and pass, scrap, testing and
 * total counts, all as strings. Each row holds identifiers, weights, dates, scrap details, an int
 * test result and an int replace switch. On a row, only labelNo, standard, steelNo and testResult
 * can be changed in code, so those four can be edited while the rest stays as received.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class TaskTestRecordBean extends ApiResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.RowsBean> rows;
        private DataBean.TaskBean task;

        public List<DataBean.RowsBean> getRows() {
            return rows;
        }

        public DataBean.TaskBean getTask() {
            return task;
        }

        public static class RowsBean implements Serializable {
            private String bottleId;
            private String dimension;
            private String entOrgName;
            private String enterpriseSteelNo;
            private String fillingStatus;
            /**
             * Weights are text, so a difference such as weight minus initWeight needs parsing;
             * "15.2" and "14.8" through Double.parseDouble give about 0.4.
             */
            private String initWeight;
            private String invalidTime;
            /**
             * labelNo and lableNo are two distinct fields with their own getters; setLabelNo
             * changes only labelNo, so code reading getLableNo keeps seeing the old value.
             */
            private String labelNo;
            private String lableNo;
            private String lastTestTime;
            private String manufacturer;
            private String nextTestTime;
            /**
             * prodDate and productionDate are separate fields, and nothing here copies one into
             * the other, so a reader must choose which getter to use.
             */
            private String prodDate;
            private String productionDate;
            private String recordId;
            /**
             * An int flag, 0 when absent; the class gives no meaning to its values.
             */
            private int replaceSwitch;
            private String scrapPictures;
            private String scrapProcess;
            private String scrapReason;
            private String standard;
            private String steelNo;
            /**
             * An int on rows but a String on TaskBean, so comparing a row result with the task
             * result needs a conversion.
             */
            private int testResult;
            private String useStatus;
            private String weight;

            public String getBottleId() {
                return bottleId;
            }

            public String getDimension() {
                return dimension;
            }

            public String getEntOrgName() {
                return entOrgName;
            }

            public String getEnterpriseSteelNo() {
                return enterpriseSteelNo;
            }

            public String getFillingStatus() {
                return fillingStatus;
            }

            public String getInitWeight() {
                return initWeight;
            }

            public String getInvalidTime() {
                return invalidTime;
            }

            public String getLabelNo() {
                return labelNo;
            }

            public String getLableNo() {
                return lableNo;
            }

            public String getLastTestTime() {
                return lastTestTime;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public String getNextTestTime() {
                return nextTestTime;
            }

            public String getProdDate() {
                return prodDate;
            }

            public String getProductionDate() {
                return productionDate;
            }

            public String getRecordId() {
                return recordId;
            }

            public int getReplaceSwitch() {
                return replaceSwitch;
            }

            public String getScrapPictures() {
                return scrapPictures;
            }

            public String getScrapProcess() {
                return scrapProcess;
            }

            public String getScrapReason() {
                return scrapReason;
            }

            public String getStandard() {
                return standard;
            }

            public String getSteelNo() {
                return steelNo;
            }

            public int getTestResult() {
                return testResult;
            }

            public String getUseStatus() {
                return useStatus;
            }

            public String getWeight() {
                return weight;
            }

            public void setLabelNo(String labelNo) {
                this.labelNo = labelNo;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public void setSteelNo(String steelNo) {
                this.steelNo = steelNo;
            }

            /**
             * Overwrites only the row's int result; nothing here updates the TaskBean counts, so
             * the summary figures stay as received after edits.
             */
            public void setTestResult(int testResult) {
                this.testResult = testResult;
            }
        }

        /**
         * Getters only, so the summary is read-only in code; its counts are strings and need
         * parsing before sums.
         */
        public static class TaskBean implements Serializable {
            private String labelNo;
            /**
             * passCount, scrapCount and testingCount sit beside totalCount as separate strings;
             * this class does not check that they add up.
             */
            private String passCount;
            private String scrapCount;
            private String scrapProcess;
            private String scrapReason;
            private String standard;
            private String steelNo;
            private String testResult;
            private String testingCount;
            private String totalCount;

            public String getLabelNo() {
                return labelNo;
            }

            public String getPassCount() {
                return passCount;
            }

            public String getScrapCount() {
                return scrapCount;
            }

            public String getScrapProcess() {
                return scrapProcess;
            }

            public String getScrapReason() {
                return scrapReason;
            }

            public String getStandard() {
                return standard;
            }

            public String getSteelNo() {
                return steelNo;
            }

            public String getTestResult() {
                return testResult;
            }

            public String getTestingCount() {
                return testingCount;
            }

            public String getTotalCount() {
                return totalCount;
            }
        }
    }
}

