/*
 * Lists organizations as code, name and address entries. Each entry is Serializable, so it can be
 * passed whole between components.
 */
package com.zalviro.cloudapp.mvp.login.model.entity;

import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class OrgListBean extends ApiResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String code;
        private String name;
        private String addr;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getAddr() {
            return addr;
        }

        public static class RowsBean {
        }
    }
}
