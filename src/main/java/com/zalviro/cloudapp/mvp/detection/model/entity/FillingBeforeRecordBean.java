/*
 * Models a response listing check records, each row giving a date, a checker name, an enterprise
 * name, a fill status, a label number, a specification and tips, all as strings.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class FillingBeforeRecordBean extends ApiResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String CHECKDATE;
        private String CHECKNAME;
        private String ENTERPRISENAME;
        /**
         * All seven fields are uppercase with getters only; FILLSTATUS is text, so comparing it to
         * a status code means comparing strings, not ints.
         */
        private String FILLSTATUS;
        private String LABELNO;
        private String SPECIFICATION;
        private String TIPS;

        public String getCHECKDATE() {
            return CHECKDATE;
        }

        public String getCHECKNAME() {
            return CHECKNAME;
        }

        public String getENTERPRISENAME() {
            return ENTERPRISENAME;
        }

        public String getFILLSTATUS() {
            return FILLSTATUS;
        }

        public String getLABELNO() {
            return LABELNO;
        }

        public String getSPECIFICATION() {
            return SPECIFICATION;
        }

        public String getTIPS() {
            return TIPS;
        }
    }
}

