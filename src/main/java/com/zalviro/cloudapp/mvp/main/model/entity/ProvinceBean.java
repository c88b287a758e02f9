/*
 * Holds a flat list of code-name pairs for a picker; each DataBean returns its name from
 * getPickerViewText, and Gson's SerializedName maps the JSON key "code" to codeX.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceBean extends ApiResult {


    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Not the same type as RegionDataBean.ProvinceBean, whose fields and nesting differ; imports
     * decide which one a caller gets.
     */
    public static class DataBean implements IPickerViewData {


        @SerializedName("code")
        public String codeX;
        public String name;

        public String getCodeX() {
            return codeX;
        }

        public String getName() {
            return name;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
