/*
 * Wraps a single string value as data, which is null when it is never assigned.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class SimplePelriBexBean extends ApiResult {

    private String data;

    public String getData() {
        return data;
    }
}
