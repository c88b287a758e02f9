/*
 * Holds a list of entries, each with a period label and three figures, CNT, fcnt and fwg, all kept
 * as text; accessors only read or write public fields.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.util.List;

public class GasStationFillingStatsListBean extends ApiResult {

    /**
     * Null when unset. Entries keep their list order, and nothing here sorts them by period.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String CNT;
        public String fcnt;
        public String period;
        public String fwg;

        public String getCNT() {
            return CNT;
        }

        public void setCNT(String CNT) {
            this.CNT = CNT;
        }

        public String getFcnt() {
            return fcnt;
        }

        public void setFcnt(String fcnt) {
            this.fcnt = fcnt;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getFwg() {
            return fwg;
        }

        public void setFwg(String fwg) {
            this.fwg = fwg;
        }
    }
}
