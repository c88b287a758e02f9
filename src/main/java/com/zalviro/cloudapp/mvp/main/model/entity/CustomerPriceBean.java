package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

/**
 * 顾客价格
 */

public class CustomerPriceBean extends ApiResult {
}
