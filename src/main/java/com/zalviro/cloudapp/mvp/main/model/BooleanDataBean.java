/*
 * Wraps a boolean result as data, which reads false when it is never assigned.
 */
package com.zalviro.cloudapp.mvp.main.model;

import app.base.ApiResult;

/**
 * data 为布尔值的返回结果
 */
public class BooleanDataBean extends ApiResult {

    private boolean data;

    public boolean getData() {
        return data;
    }
}
