/*
 * Models a response carrying a list of summary rows with five text fields, named buhege, COUNT,
 * hege, SCALECOUNT and TIMES as they stand.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class FillingBeforeOverviewBean extends ApiResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String buhege;
        /**
         * The uppercase field names carry through to getters such as getCOUNT, and every value is
         * a String that needs parsing before arithmetic.
         */
        private String COUNT;
        private String hege;
        private String SCALECOUNT;
        private String TIMES;

        public String getBuhege() {
            return buhege;
        }

        public String getCOUNT() {
            return COUNT;
        }

        public String getHege() {
            return hege;
        }

        public String getSCALECOUNT() {
            return SCALECOUNT;
        }

        public String getTIMES() {
            return TIMES;
        }
    }
}

