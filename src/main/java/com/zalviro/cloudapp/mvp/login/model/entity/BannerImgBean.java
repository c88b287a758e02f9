package com.zalviro.cloudapp.mvp.login.model.entity;

import app.base.ApiResult;

import java.util.List;

/**
 * 首页 banner 图返回结果: data is the list of image URLs.
 */
public class BannerImgBean extends ApiResult {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
