/*
 * Carries empty-bottle details split two ways: a list of shop records and a list of customer
 * records, plus three int counters, custBot, shopBot and sumBot. ShopListBean and CustomerListBean
 * share the shop, vehicle, employee and operation fields, and the customer one adds customerId and
 * customerName. Both record classes implement Serializable, so single records can be written with
 * Java serialization. Nothing keeps the counters in step with the lists or with each other; every
 * value is stored as given.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class ClEmptyBottleDetailBean extends ApiResult {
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
         * Either list may be null or empty, whatever the counters below say.
         */
        public List<ShopListBean> shopList;
        public List<CustomerListBean> customerList;
        /**
         * The counters are ints, while each record's amount is a String, so summing amounts to
         * check a counter needs parsing.
         */
        public int custBot;
        public int shopBot;
        /**
         * Stored as given and not derived from the other two counters: with custBot 3 and shopBot
         * 4, sumBot stays whatever was set, not 7.
         */
        public int sumBot;

        /**
         * The conditional yields 0 when custBot is 0 and custBot otherwise, so the result always
         * equals the field: 5 gives 5, and 0 gives 0.
         */
        public int getCustBot() {
            return custBot==0 ? 0 : custBot;
        }

        public List<CustomerListBean> getCustomerList() {
            return customerList;
        }

        /**
         * Same pattern as getCustBot; the result always equals shopBot.
         */
        public int getShopBot() {
            return shopBot ==0 ? 0 : shopBot;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        /**
         * Same pattern again; the result always equals sumBot.
         */
        public int getSumBot() {
            return sumBot ==0 ? 0 : sumBot;
        }

        public void setCustBot(int custBot) {
            this.custBot = custBot;
        }

        public void setCustomerList(List<CustomerListBean> customerList) {
            this.customerList = customerList;
        }

        public void setShopBot(int shopBot) {
            this.shopBot = shopBot;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        public void setSumBot(int sumBot) {
            this.sumBot = sumBot;
        }

        /**
         * Serializable with only String fields, so every field is written. The class declares no
         * serialVersionUID, so the JVM computes one from the class shape. Adding or removing a
         * field changes that id, and forms written earlier can then no longer be read.
         */
        public static class ShopListBean implements Serializable {

            public String empId;
            /**
             * Text, so callers parse it; a null or non-numeric value is not handled here.
             */
            public String amount;
            public String shopName;
            public String shopCode;
            public String vehicleNo;
            public String empName;
            public String opeName;
            public String empType;
            public String opeTime;

            public String getAmount() {
                return amount;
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

            public String getOpeName() {
                return opeName;
            }

            public String getOpeTime() {
                return opeTime;
            }

            public String getShopCode() {
                return shopCode;
            }

            public String getShopName() {
                return shopName;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }

            public void setAmount(String amount) {
                this.amount = amount;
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

            public void setOpeName(String opeName) {
                this.opeName = opeName;
            }

            public void setOpeTime(String opeTime) {
                this.opeTime = opeTime;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
            }
        }

        /**
         * Has the same fields as ShopListBean plus customerId and customerName, but the two are
         * not linked by inheritance, so a change to one class does not reach the other. It also
         * declares no serialVersionUID.
         */
        public static class CustomerListBean implements Serializable {

            public String amount;
            public String customerId;
            public String customerName;
            public String shopCode;
            public String shopName;
            public String vehicleNo;
            public String empId;
            public String empName;
            public String opeName;
            public String empType;
            public String opeTime;

            public String getAmount() {
                return amount;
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

            public String getOpeName() {
                return opeName;
            }

            public String getOpeTime() {
                return opeTime;
            }

            public String getShopCode() {
                return shopCode;
            }

            public String getShopName() {
                return shopName;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }

            public void setAmount(String amount) {
                this.amount = amount;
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

            public void setOpeName(String opeName) {
                this.opeName = opeName;
            }

            public void setOpeTime(String opeTime) {
                this.opeTime = opeTime;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
            }
        }
    }
}
