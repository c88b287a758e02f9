package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class VehiclesAndEmployeesBean extends ApiResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public static class EmployeesBean {
        }

        public static class VehiclesBean {
        }
    }
}
