/*
 * Wraps a single integer opType in the response data. It reads 0 when unassigned, and its meaning
 * is decided by the callers.
 */
package com.zalviro.cloudapp.mvp.distribution2task.model.entity;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class CheckoutBottleBean extends ApiResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int opType;

        public int getOpType() {
            return opType;
        }

    }
}
