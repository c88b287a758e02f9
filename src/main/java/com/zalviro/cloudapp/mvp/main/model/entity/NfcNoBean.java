/*
 * Wraps one DataBean holding three text values, eqrcode, lableno and qrcode, with accessors that
 * only read and write those public fields; data stays null until set.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

public class NfcNoBean extends ApiResult {

    public DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No validation happens here, so any of the three strings may be null or empty when read.
     */
    public static class DataBean {
        public String eqrcode;
        public String lableno;
        public String qrcode;

        public String getEqrcode() {
            return eqrcode;
        }

        public String getLableno() {
            return lableno;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setEqrcode(String eqrcode) {
            this.eqrcode = eqrcode;
        }

        public void setLableno(String lableno) {
            this.lableno = lableno;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
