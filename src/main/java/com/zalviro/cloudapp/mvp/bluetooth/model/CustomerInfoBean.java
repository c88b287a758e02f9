/*
 * Holds a response whose payload is a list of customer records, each a flat set of string fields
 * plus one integer status. The outer class extends ApiResult and adds the data list, and DataBean
 * is the element type. Every field is public, and each getter or setter only reads or assigns its
 * field, so field access and accessors are interchangeable and nothing is validated.
 */
package com.zalviro.cloudapp.mvp.bluetooth.model;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also serializes the data list, which works for its elements only
 * because DataBean implements Serializable too.
 */
public class CustomerInfoBean extends ApiResult implements Serializable {

    /**
     * Null until set; setData stores the caller's list itself, so later changes to that list show
     * through getData.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        public String alerttime;
        public String custaddrid;
        public String custid;
        public String custinfo;
        public String custphone;
        public String id;
        public String orderno;
        /**
         * The only non-string field; as a Java int it reads 0 until set, so an unset status cannot
         * be told apart from a real 0.
         */
        public int status;
        public String usercode;

        public String getAlerttime() {
            return alerttime;
        }

        public String getCustaddrid() {
            return custaddrid;
        }

        public String getCustid() {
            return custid;
        }

        public String getCustinfo() {
            return custinfo;
        }

        public String getCustphone() {
            return custphone;
        }

        public String getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public int getStatus() {
            return status;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setAlerttime(String alerttime) {
            this.alerttime = alerttime;
        }

        public void setCustaddrid(String custaddrid) {
            this.custaddrid = custaddrid;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        public void setCustinfo(String custinfo) {
            this.custinfo = custinfo;
        }

        public void setCustphone(String custphone) {
            this.custphone = custphone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }
    }
}
