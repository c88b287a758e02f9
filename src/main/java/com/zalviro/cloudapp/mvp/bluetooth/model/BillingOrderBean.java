/*
 * Extends ApiResult with a list of DataBean entries, each holding the strings type, align and
 * text; the list can be read through getData but has no setter.
 */
package com.zalviro.cloudapp.mvp.bluetooth.model;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class BillingOrderBean extends ApiResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Implements Serializable, so entries can go through Java serialization.
     */
    public static class DataBean implements java.io.Serializable {
        private String type;
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        private String align;
        public String getAlign() { return align; }
        public void setAlign(String align) { this.align = align; }
        private String text;
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }

    }
}
