/*
 * Models a response carrying one record of identifiers, maker, specification, several dates and a
 * tips text. Every field is a String behind a getter with no setter, so the object is read-only in
 * code.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class FillingBeforeBean extends ApiResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String enterpriseSteelNo;
        /**
         * Dates stay as text in whatever format they arrive in; comparing them needs parsing
         * first, since string order matches date order only for fixed-width formats.
         */
        private String invalidDate;
        private String lastTestDate;
        private String manufacturer;
        private String nextTestDate;
        private String plaintextLabelNo;
        private String productionDate;
        private String specification;
        private String tips;

        public String getEnterpriseSteelNo() {
            return enterpriseSteelNo;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public String getLastTestDate() {
            return lastTestDate;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getNextTestDate() {
            return nextTestDate;
        }

        public String getPlaintextLabelNo() {
            return plaintextLabelNo;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public String getSpecification() {
            return specification;
        }

        public String getTips() {
            return tips;
        }
    }
}

