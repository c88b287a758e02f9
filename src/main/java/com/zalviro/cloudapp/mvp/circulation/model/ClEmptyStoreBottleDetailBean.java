/*
 * Models a list of bottle records: a DataBean with an int total and a rows list. Each RowsBean
 * holds one bottle's ids, label and steel numbers, owning unit, standard and model as a name plus
 * a code, use status, and the operation with its employee and vehicle. Each row also carries shop
 * and customer fields. All accessors read or write public fields with no conversion or checks.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.util.List;

public class ClEmptyStoreBottleDetailBean extends ApiResult {
    
    /**
     * Null until set.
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
         * An int here, unlike the String totals in the other list beans. An absent value leaves 0,
         * which a caller cannot tell apart from a real zero.
         */
        public int total;
        /**
         * May be null, and nothing ties its size to total.
         */
        public List<RowsBean> rows;
        
        public List<RowsBean> getRows() {
            return rows;
        }
        
        public int getTotal() {
            return total;
        }
        
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }
        
        public void setTotal(int total) {
            this.total = total;
        }
        
        /**
         * A flat record where every value sits on the row itself. Shop and customer fields sit
         * side by side, and any of them may be null.
         */
        public static class RowsBean {
            
            /**
             * Ids are kept as text, so they are compared as strings and any leading zeros are
             * kept.
             */
            public String bottleId;
            public String empName;
            /**
             * The upper-case name stands as is, and getCNT and setCNT follow it. The value is
             * text, so callers parse it.
             */
            public String CNT;
            /**
             * Times are plain strings with no parsing here; sorting on them is by text unless the
             * caller parses them first.
             */
            public String opeTime;
            public String empType;
            public String shopName;
            public String shopCode;
            public String flowId;
            public String opeType;
            public String vehicleNo;
            public String empId;
            public String creatorName;
            public String steelNo;
            public String createTime;
            public String labelNo;
            public String ownUnitName;
            public String ownUnitCode;
            /**
             * Standard and model each come as a String name and an int code. An unset code reads
             * 0, so 0 cannot be told apart from an absent value.
             */
            public String standardName;
            public int standardCode;
            public String modelName;
            public int modelCode;
            /**
             * A text status with no mapping to codes in this class.
             */
            public String useStatus;
            public String opeName;
            /**
             * Customer fields sit beside the shop fields; a row may carry both, one or neither.
             */
            public String customerId;
            public String customerName;
            
            public String getBottleId() {
                return bottleId;
            }
            
            public String getCNT() {
                return CNT;
            }
            
            public String getCreateTime() {
                return createTime;
            }
            
            public String getCreatorName() {
                return creatorName;
            }
            
            public String getCustomerId() {
                return customerId;
            }
            
            public String getCustomerName() {
                return customerName;
            }
            
            public String getEmpId() {
                return empId;
            }
            
            public String getEmpName() {
                return empName;
            }
            
            public String getEmpType() {
                return empType;
            }
            
            public String getFlowId() {
                return flowId;
            }
            
            public String getLabelNo() {
                return labelNo;
            }
            
            public int getModelCode() {
                return modelCode;
            }
            
            public String getModelName() {
                return modelName;
            }
            
            public String getOpeName() {
                return opeName;
            }
            
            public String getOpeTime() {
                return opeTime;
            }
            
            public String getOpeType() {
                return opeType;
            }
            
            public String getOwnUnitCode() {
                return ownUnitCode;
            }
            
            public String getOwnUnitName() {
                return ownUnitName;
            }
            
            public String getShopCode() {
                return shopCode;
            }
            
            public String getShopName() {
                return shopName;
            }
            
            public int getStandardCode() {
                return standardCode;
            }
            
            public String getStandardName() {
                return standardName;
            }
            
            public String getSteelNo() {
                return steelNo;
            }
            
            public String getUseStatus() {
                return useStatus;
            }
            
            public String getVehicleNo() {
                return vehicleNo;
            }
            
            public void setBottleId(String bottleId) {
                this.bottleId = bottleId;
            }
            
            public void setCNT(String CNT) {
                this.CNT = CNT;
            }
            
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
            
            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }
            
            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }
            
            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }
            
            public void setEmpId(String empId) {
                this.empId = empId;
            }
            
            public void setEmpName(String empName) {
                this.empName = empName;
            }
            
            public void setEmpType(String empType) {
                this.empType = empType;
            }
            
            public void setFlowId(String flowId) {
                this.flowId = flowId;
            }
            
            public void setLabelNo(String labelNo) {
                this.labelNo = labelNo;
            }
            
            public void setModelCode(int modelCode) {
                this.modelCode = modelCode;
            }
            
            public void setModelName(String modelName) {
                this.modelName = modelName;
            }
            
            public void setOpeName(String opeName) {
                this.opeName = opeName;
            }
            
            public void setOpeTime(String opeTime) {
                this.opeTime = opeTime;
            }
            
            public void setOpeType(String opeType) {
                this.opeType = opeType;
            }
            
            public void setOwnUnitCode(String ownUnitCode) {
                this.ownUnitCode = ownUnitCode;
            }
            
            public void setOwnUnitName(String ownUnitName) {
                this.ownUnitName = ownUnitName;
            }
            
            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }
            
            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
            
            public void setStandardCode(int standardCode) {
                this.standardCode = standardCode;
            }
            
            public void setStandardName(String standardName) {
                this.standardName = standardName;
            }
            
            public void setSteelNo(String steelNo) {
                this.steelNo = steelNo;
            }
            
            public void setUseStatus(String useStatus) {
                this.useStatus = useStatus;
            }
            
            public void setVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
            }
        }
    }
}
