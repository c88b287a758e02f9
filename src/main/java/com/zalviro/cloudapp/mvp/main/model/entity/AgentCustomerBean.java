/*
 * Lists customers as id and name pairs. DataBean also has a two-argument constructor, so entries
 * can be built by hand and added alongside the ones from a response.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class AgentCustomerBean extends ApiResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public DataBean() {
        }

        public DataBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
