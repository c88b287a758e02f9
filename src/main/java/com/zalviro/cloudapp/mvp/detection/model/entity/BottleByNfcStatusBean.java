/*
 * Holds the response for a bottle-status lookup. It extends ApiResult with a list of per-bottle
 * records, and each record is a flat set of public fields with matching getters and setters.
 * Because the fields are public, callers can read them directly or through the accessors. Unlike
 * BusinessCustomerBottleListBean, getData applies no default, so it returns null whenever data was
 * never set.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;

import java.util.List;

/**
 * 钢瓶状态实体
 */
public class BottleByNfcStatusBean extends ApiResult {

    /**
     * Stays null when the response carries no data, so callers must check before iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One bottle's status record. Every value except usestatus is kept as a String, so times and
     * statuses arrive unparsed.
     */
    public static class DataBean {

        public String bottleid;
        public String bottleno;
        /**
         * Upper-case name, kept exactly as it stands, and its accessors getCNT and setCNT follow
         * it.
         */
        public String CNT;
        public String enterprisesteelno;
        public String fillingchecktime;
        public String fillingstatus;
        public String flowstatus;
        public String lableno;
        public String nfcno;
        public String standard;
        public String username;
        /**
         * A primitive int, so a missing value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        public int usestatus;

        public String getBottleid() {
            return bottleid;
        }

        public void setBottleid(String bottleid) {
            this.bottleid = bottleid;
        }

        public String getBottleno() {
            return bottleno;
        }

        public void setBottleno(String bottleno) {
            this.bottleno = bottleno;
        }

        public String getCNT() {
            return CNT;
        }

        public void setCNT(String CNT) {
            this.CNT = CNT;
        }

        public String getEnterprisesteelno() {
            return enterprisesteelno;
        }

        public void setEnterprisesteelno(String enterprisesteelno) {
            this.enterprisesteelno = enterprisesteelno;
        }

        public String getFillingchecktime() {
            return fillingchecktime;
        }

        public void setFillingchecktime(String fillingchecktime) {
            this.fillingchecktime = fillingchecktime;
        }

        public String getFillingstatus() {
            return fillingstatus;
        }

        public void setFillingstatus(String fillingstatus) {
            this.fillingstatus = fillingstatus;
        }

        public String getFlowstatus() {
            return flowstatus;
        }

        public void setFlowstatus(String flowstatus) {
            this.flowstatus = flowstatus;
        }

        public String getLableno() {
            return lableno;
        }

        public void setLableno(String lableno) {
            this.lableno = lableno;
        }

        public String getNfcno() {
            return nfcno;
        }

        public void setNfcno(String nfcno) {
            this.nfcno = nfcno;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returns 0 for a record whose usestatus was never set, because int fields default to 0.
         */
        public int getUsestatus() {
            return usestatus;
        }

        public void setUsestatus(int usestatus) {
            this.usestatus = usestatus;
        }
    }
}
