/*
 * Wraps a response whose data is a plain list of strings, null if absent.
 */
package com.zalviro.cloudapp.mvp.scan.model;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class StringDataListBean extends ApiResult {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
