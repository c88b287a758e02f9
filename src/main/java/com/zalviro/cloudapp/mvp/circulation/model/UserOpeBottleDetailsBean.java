/*
 * Holds a response whose data is a list of per-operation bottle rows. Each row carries user,
 * customer, bottle and label identifiers, an operation time, actcode, fillingstatus, flowstatus
 * and a CNT value. All fields are Strings, so times, statuses and CNT reach callers as raw text.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.util.List;

public class UserOpeBottleDetailsBean extends ApiResult {

    /**
     * username :
     * enterprisesteelno :
     * fillingstatus :
     * lableno :
     * opetime :
     * custname :
     * actcode :
     * bottleid :
     * flowstatus :
     * usercode :
     * bottleno :
     */

    public List<DataBean> data;

    /**
     * Returns the stored list reference, which is null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be built without a bean instance. Every field starts as null.
     */
    public static class DataBean {
        public String username;
        public String enterprisesteelno;

        /**
         * CNT is the only upper-case field name here, and getCNT and setCNT read and write it
         * unchanged.
         */
        public String getCNT() {
            return CNT;
        }

        public void setCNT(String CNT) {
            this.CNT = CNT;
        }

        /**
         * CNT is absent from the field list above and has no initial value, so it reads as null
         * when not provided.
         */
        public String CNT;
        public String fillingstatus;
        public String lableno;
        /**
         * opetime is kept as a string with no date parsing, so ordering rows by time needs the
         * caller to parse it.
         */
        public String opetime;
        public String custname;
        /**
         * actcode, fillingstatus and flowstatus are free strings, and this class holds no list of
         * allowed values.
         */
        public String actcode;
        public String bottleid;
        public String flowstatus;
        public String usercode;
        public String bottleno;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getEnterprisesteelno() {
            return enterprisesteelno;
        }

        public void setEnterprisesteelno(String enterprisesteelno) {
            this.enterprisesteelno = enterprisesteelno;
        }

        public String getFillingstatus() {
            return fillingstatus;
        }

        public void setFillingstatus(String fillingstatus) {
            this.fillingstatus = fillingstatus;
        }

        public String getLableno() {
            return lableno;
        }

        public void setLableno(String lableno) {
            this.lableno = lableno;
        }

        public String getOpetime() {
            return opetime;
        }

        public void setOpetime(String opetime) {
            this.opetime = opetime;
        }

        public String getCustname() {
            return custname;
        }

        public void setCustname(String custname) {
            this.custname = custname;
        }

        public String getActcode() {
            return actcode;
        }

        public void setActcode(String actcode) {
            this.actcode = actcode;
        }

        public String getBottleid() {
            return bottleid;
        }

        public void setBottleid(String bottleid) {
            this.bottleid = bottleid;
        }

        public String getFlowstatus() {
            return flowstatus;
        }

        public void setFlowstatus(String flowstatus) {
            this.flowstatus = flowstatus;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getBottleno() {
            return bottleno;
        }

        public void setBottleno(String bottleno) {
            this.bottleno = bottleno;
        }
    }
}
