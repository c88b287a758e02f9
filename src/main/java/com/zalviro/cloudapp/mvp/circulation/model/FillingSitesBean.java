/*
 * Models a response carrying a list of code and name pairs; every level has getters only, and
 * getData returns the list itself, not a copy.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class FillingSitesBean extends ApiResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }

        private String name;

        public String getName() {
            return name;
        }

    }
}
