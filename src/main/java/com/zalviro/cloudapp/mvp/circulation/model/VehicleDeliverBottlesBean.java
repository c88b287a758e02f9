/*
 * Holds a response whose data is a list of bottle rows. Each row carries bottle, label and steel
 * numbers, toId, clId, bottleId, a customer name and code, and a standard id and name. Fields and
 * accessors are interleaved, but each accessor only reads or writes its own field.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.util.List;

public class VehicleDeliverBottlesBean extends ApiResult {


    /**
     * bottleNo :
     * toId :
     * custName :
     * clId :
     * enterpriseSteelNo :
     * lableNo :
     * bottleId :
     */

    public List<DataBean> data;

    /**
     * Returns the stored list as is, which is null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String bottleNo;
        public String toId;
        public String custName;
        public String clId;
        public String enterpriseSteelNo;
        public String lableNo;
        public String bottleId;

        /**
         * standardId is an int, so a row without it reads as 0 rather than null.
         */
        public int getStandardId() {
            return standardId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        /**
         * standardId, standardName and custCode are not in the field list above, which names only
         * the seven string fields declared first.
         */
        public int standardId;

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String standardName;

        /**
         * custCode and custName are set independently, and nothing here keeps them consistent.
         */
        public String getCustCode() {
            return custCode;
        }

        public void setCustCode(String custCode) {
            this.custCode = custCode;
        }

        public String custCode;

        public String getBottleNo() {
            return bottleNo;
        }

        public void setBottleNo(String bottleNo) {
            this.bottleNo = bottleNo;
        }

        public String getToId() {
            return toId;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getClId() {
            return clId;
        }

        public void setClId(String clId) {
            this.clId = clId;
        }

        public String getEnterpriseSteelNo() {
            return enterpriseSteelNo;
        }

        public void setEnterpriseSteelNo(String enterpriseSteelNo) {
            this.enterpriseSteelNo = enterpriseSteelNo;
        }

        public String getLableNo() {
            return lableNo;
        }

        public void setLableNo(String lableNo) {
            this.lableNo = lableNo;
        }

        /**
         * bottleId sits beside bottleNo and lableNo with no link between them in this class.
         */
        public String getBottleId() {
            return bottleId;
        }

        public void setBottleId(String bottleId) {
            this.bottleId = bottleId;
        }
    }
}
