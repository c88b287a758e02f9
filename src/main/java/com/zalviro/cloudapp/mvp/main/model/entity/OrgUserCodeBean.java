/*
 * Wraps one orgCode string inside data. Both the data object and orgCode can be null when
 * unassigned.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class OrgUserCodeBean extends ApiResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orgCode;

        public String getOrgCode() {
            return orgCode;
        }
    }
}
