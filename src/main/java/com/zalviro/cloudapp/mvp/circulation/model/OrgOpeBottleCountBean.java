/*
 * Holds a list of bottle counts, one DataBean per org and period. Each names an org by orgcode and
 * orgname, carries a period and a CNT text value, and adds four int counters. The accessors only
 * read or write public fields.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.util.List;

public class OrgOpeBottleCountBean extends ApiResult {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String orgname;
        public String orgcode;
        public String period;
        /**
         * Text, while the four counters below are ints. Nothing here keeps CNT equal to their sum:
         * counters of 1, 2, 3 and 4 do not make CNT read 10.
         */
        public String CNT;

        /**
         * Each counter is set to 0 explicitly, the same as the int default, so a counter that is
         * never set reads 0.
         */
        public int jscnt=0;
        public int hscnt=0;
        public int jfcnt=0;
        public int gycnt=0;

        public String getCNT() {
            return CNT;
        }

        public int getGycnt() {
            return gycnt;
        }

        public int getHscnt() {
            return hscnt;
        }

        public int getJfcnt() {
            return jfcnt;
        }

        public int getJscnt() {
            return jscnt;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public String getPeriod() {
            return period;
        }

        public void setCNT(String CNT) {
            this.CNT = CNT;
        }

        public void setGycnt(int gycnt) {
            this.gycnt = gycnt;
        }

        public void setHscnt(int hscnt) {
            this.hscnt = hscnt;
        }

        public void setJfcnt(int jfcnt) {
            this.jfcnt = jfcnt;
        }

        public void setJscnt(int jscnt) {
            this.jscnt = jscnt;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public void setPeriod(String period) {
            this.period = period;
        }
    }
}
