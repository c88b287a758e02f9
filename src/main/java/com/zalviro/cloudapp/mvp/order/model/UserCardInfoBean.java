package com.zalviro.cloudapp.mvp.order.model;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class UserCardInfoBean extends ApiResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public static class AddressListBean {
        }

        public static class LastCheckResultBean {
        }
    }
}
