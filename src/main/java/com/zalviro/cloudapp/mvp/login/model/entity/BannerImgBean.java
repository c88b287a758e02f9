package com.zalviro.cloudapp.mvp.login.model.entity;

import app.base.ApiResult;

import java.util.List;

/**
 * 首页 banner 图地址列表
 */
public class BannerImgBean extends ApiResult {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
