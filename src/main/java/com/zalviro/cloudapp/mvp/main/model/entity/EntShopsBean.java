/*
 * Lists shops as code and name pairs, where Gson reads the JSON key "code" into codeX.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class EntShopsBean extends ApiResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike the similar org beans, this class is not Serializable, so an entry cannot go into an
     * Intent extra as it is.
     */
    public static class DataBean {
        @SerializedName("code")
        private String codeX;
        private String name;

        public String getCodeX() {
            return codeX;
        }

        public String getName() {
            return name;
        }
    }
}
