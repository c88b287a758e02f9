/*
 * Wraps a string result as data. It has a setter, so a result can also be built locally.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

/**
 * data 为字符串的返回结果（新增、删除、保存等接口）
 */
public class StringDataBean extends ApiResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
