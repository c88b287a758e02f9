/*
 * Wraps a response whose data is a list of DataBean records, each a set of string fields plus a
 * boolean selection flag. The string fields are stored and returned unchanged with no parsing, so
 * counts, times and statuses stay text. The isCheck flag lives only on the object and starts
 * false, so a fresh record is unselected until setCheck is called.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

public class BottlesBean extends ApiResult {

    /**
     * Stays null until set, so callers must check for null before iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Held as text like every other field here; reading it as a number means parsing it and
         * handling text that isn't numeric.
         */
        public String CNT;
        public String bottleid;
        public String bottleno;
        public String createflag;
        /**
         * Raw text; this class does no date parsing or format check.
         */
        public String createtime;
        public String creator;
        public String enterprisesteelno;
        public String fillingstatus;
        public String flowstatus;
        public String lableno;
        public String ownunit;
        public String standard;
        public String standardname;
        public String usestatus;
        public String qrCode;

        /**
         * With the field named isCheck and accessors named isCheck() and setCheck(), bean-style
         * tools see a property called check while field-based mapping sees isCheck, so the two
         * naming schemes differ for this flag.
         */
        public boolean isCheck = false;

        public String getBottleid() {
            return bottleid;
        }

        public String getBottleno() {
            return bottleno;
        }

        public String getCNT() {
            return CNT;
        }

        public String getCreateflag() {
            return createflag;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreator() {
            return creator;
        }

        public String getEnterprisesteelno() {
            return enterprisesteelno;
        }

        public String getFillingstatus() {
            return fillingstatus;
        }

        public String getFlowstatus() {
            return flowstatus;
        }

        public String getLableno() {
            return lableno;
        }

        public String getOwnunit() {
            return ownunit;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getStandard() {
            return standard;
        }

        public String getStandardname() {
            return standardname;
        }

        public String getUsestatus() {
            return usestatus;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setBottleid(String bottleid) {
            this.bottleid = bottleid;
        }

        public void setBottleno(String bottleno) {
            this.bottleno = bottleno;
        }

        public void setCNT(String CNT) {
            this.CNT = CNT;
        }

        /**
         * Overwrites only this record's flag; selecting one record does not clear the flag on any
         * other record in the list.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCreateflag(String createflag) {
            this.createflag = createflag;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setEnterprisesteelno(String enterprisesteelno) {
            this.enterprisesteelno = enterprisesteelno;
        }

        public void setFillingstatus(String fillingstatus) {
            this.fillingstatus = fillingstatus;
        }

        public void setFlowstatus(String flowstatus) {
            this.flowstatus = flowstatus;
        }

        public void setLableno(String lableno) {
            this.lableno = lableno;
        }

        public void setOwnunit(String ownunit) {
            this.ownunit = ownunit;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public void setStandardname(String standardname) {
            this.standardname = standardname;
        }

        public void setUsestatus(String usestatus) {
            this.usestatus = usestatus;
        }


    }
}
