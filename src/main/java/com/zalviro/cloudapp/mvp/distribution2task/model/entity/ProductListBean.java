/*
 * Models a product list response: ProductListBean extends ApiResult and holds a DataBean whose
 * rows list contains RowsBean product entries. Each RowsBean carries identity and pricing fields
 * plus three counters that start at 0. A row can be built empty through the no-arg constructor and
 * setters, or filled at once through the sixteen-argument constructor. Only RowsBean implements
 * Serializable, so single rows can be serialized on their own but the outer beans cannot.
 */
package com.zalviro.cloudapp.mvp.distribution2task.model.entity;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike RowsBean; writing this wrapper or its DataBean to an ObjectOutputStream
 * throws NotSerializableException.
 */
public class ProductListBean extends ApiResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when no rows were set; getRows returns this same list object, so edits made through
         * it change this DataBean.
         */
        public List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean implements Serializable {

            /**
             * tempPrice and productFlag start at 0 and change only through their setters or the
             * long constructor; nothing derives them from the other price fields.
             */
            public double tempPrice = 0;
            public int productFlag = 0;
            /**
             * quantity is not a parameter of the long constructor, so a row built that way starts
             * at 0 and must be set through setQuantity.
             */
            public int quantity = 0;
            public String id;
            public int isBuy;
            public String moduleCode;
            public String moduleName;
            public String orgCode;
            public double originalPrice;
            /**
             * Defaults to "" so getFillingCapacity is non-null unless null is set explicitly; the
             * long constructor does not touch it.
             */
            public String fillingCapacity = "";
            /**
             * Also left out of the long constructor, so a row built that way has unitPrice 0.0
             * next to whatever originalPrice was passed, for example originalPrice 35.5 and
             * unitPrice 0.0.
             */
            public double unitPrice;
            public int priceType;
            public int priceUnit;
            public String prodAttrRelateId;
            public String productCode;
            public String productId;
            public String productName;
            public String productType;

            /**
             * The field default of 0 holds only for rows made with the no-arg constructor; the
             * long constructor overwrites it with its bottleType argument.
             */
            public int bottleType = 0;

            public int getBottleType() {
                return bottleType;
            }

            public void setBottleType(int bottleType) {
                this.bottleType = bottleType;
            }

            public String getFillingCapacity() {
                return fillingCapacity;
            }

            public void setFillingCapacity(String fillingCapacity) {
                this.fillingCapacity = fillingCapacity;
            }

            public String getId() {
                return id;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public String getModuleCode() {
                return moduleCode;
            }

            public String getModuleName() {
                return moduleName;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public int getPriceType() {
                return priceType;
            }

            public int getPriceUnit() {
                return priceUnit;
            }

            public String getProdAttrRelateId() {
                return prodAttrRelateId;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductType() {
                return productType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public void setModuleCode(String moduleCode) {
                this.moduleCode = moduleCode;
            }

            public void setModuleName(String moduleName) {
                this.moduleName = moduleName;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPriceType(int priceType) {
                this.priceType = priceType;
            }

            public void setPriceUnit(int priceUnit) {
                this.priceUnit = priceUnit;
            }

            public void setProdAttrRelateId(String prodAttrRelateId) {
                this.prodAttrRelateId = prodAttrRelateId;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }


            public double getTempPrice() {
                return tempPrice;
            }

            public void setTempPrice(double tempPrice) {
                this.tempPrice = tempPrice;
            }

            public int getProductFlag() {
                return productFlag;
            }

            public void setProductFlag(int productFlag) {
                this.productFlag = productFlag;
            }

            /**
             * Assigns sixteen of the nineteen fields in parameter order; quantity, fillingCapacity
             * and unitPrice keep their initial values 0, "" and 0.0. Several neighbouring
             * parameters share a type, such as priceType and priceUnit or the run of Strings, so
             * swapped arguments still compile.
             */
            public RowsBean(String id, int isBuy, String moduleCode, String moduleName, String orgCode, double originalPrice, int priceType, int priceUnit, String prodAttrRelateId, String productCode, String productId, String productName, String productType, int bottleType, double tempPrice, int productFlag) {
                this.id = id;
                this.isBuy = isBuy;
                this.moduleCode = moduleCode;
                this.moduleName = moduleName;
                this.orgCode = orgCode;
                this.originalPrice = originalPrice;
                this.priceType = priceType;
                this.priceUnit = priceUnit;
                this.prodAttrRelateId = prodAttrRelateId;
                this.productCode = productCode;
                this.productId = productId;
                this.productName = productName;
                this.productType = productType;
                this.bottleType = bottleType;
                this.tempPrice = tempPrice;
                this.productFlag = productFlag;
            }

            /**
             * Declaring the long constructor removes Java's implicit no-arg one, so this restores
             * it for code that creates an empty row and fills it with setters; removing it breaks
             * any such caller.
             */
            public RowsBean() {
            }
        }
    }
}
