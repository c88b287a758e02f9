/*
 * Plain data holder for one server response: it extends ApiResult and adds a nested DataBean
 * payload plus two top-level strings, qrCode and zzCode. Every field is public and mirrored by a
 * getter and setter that only read or assign it, with no checks. Reading a field directly or
 * through its accessor gives the same value.
 */
package com.zalviro.cloudapp.mvp.distribution2task.model.entity;

import app.base.ApiResult;

public class AppOperationRecordBean extends ApiResult {

    public DataBean data;
    /**
     * Separate from DataBean.qrCode; nothing here copies one into the other, so the two can
     * differ, or one can be null while the other is set.
     */
    public String qrCode;
    /**
     * Starts as an empty string so getZzCode returns "" rather than null when the value is never
     * assigned; setZzCode(null) still stores null.
     */
    public String zzCode = "";

    public DataBean getData() {
        return data;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getZzCode() {
        return zzCode;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setZzCode(String zzCode) {
        this.zzCode = zzCode;
    }

    /**
     * Static nested class, so it can be created without an outer instance; a null data field on
     * the outer bean means no payload was set.
     */
    public static class DataBean {

        public String bottleId;
        public String enterpriseSteelNo;
        public String bottleStandard;
        public String qrCode;
        /**
         * isOverdue and isScrap are primitive ints, so an instance that never had them set reads
         * 0, which cannot be told apart from an explicit 0; the code gives no meaning to any
         * value.
         */
        public int isOverdue;
        public String source;
        public int isScrap;
        public String nature;
        public String labelNo;

        public String getBottleId() {
            return bottleId;
        }

        public String getEnterpriseSteelNo() {
            return enterpriseSteelNo;
        }

        public String getBottleStandard() {
            return bottleStandard;
        }

        public String getQrCode() {
            return qrCode;
        }

        public int getIsOverdue() {
            return isOverdue;
        }

        public String getSource() {
            return source;
        }

        public int getIsScrap() {
            return isScrap;
        }

        public String getNature() {
            return nature;
        }

        public String getLabelNo() {
            return labelNo;
        }

        public void setBottleId(String bottleId) {
            this.bottleId = bottleId;
        }

        public void setEnterpriseSteelNo(String enterpriseSteelNo) {
            this.enterpriseSteelNo = enterpriseSteelNo;
        }

        public void setBottleStandard(String bottleStandard) {
            this.bottleStandard = bottleStandard;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setIsOverdue(int isOverdue) {
            this.isOverdue = isOverdue;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setIsScrap(int isScrap) {
            this.isScrap = isScrap;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public void setLabelNo(String labelNo) {
            this.labelNo = labelNo;
        }
    }
}
