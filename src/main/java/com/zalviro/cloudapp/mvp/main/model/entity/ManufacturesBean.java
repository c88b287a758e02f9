/*
 * Holds a list of value-name entries from a response, each DataBean pairing an integer valueCode
 * with a display name in enumerVaName; accessors only read and write the public fields.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

public class ManufacturesBean extends ApiResult {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Typed as Object, so callers must cast or inspect whatever was stored here before using
         * it.
         */
        public Object commonEnumer;
        public String enumerVaName;
        /**
         * Primitive int, so an entry never given a code reads 0.
         */
        public int valueCode;

        public Object getCommonEnumer() {
            return commonEnumer;
        }

        public String getEnumerVaName() {
            return enumerVaName;
        }

        public int getValueCode() {
            return valueCode;
        }

        public void setCommonEnumer(Object commonEnumer) {
            this.commonEnumer = commonEnumer;
        }

        public void setEnumerVaName(String enumerVaName) {
            this.enumerVaName = enumerVaName;
        }

        public void setValueCode(int valueCode) {
            this.valueCode = valueCode;
        }
    }
}
