/*
 * Wraps a list of regions; each DataBean holds a code, a name and a parent region with its own
 * code and name. DataBean implements IPickerViewData, so a picker lists each region by its name.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityBean extends ApiResult {


    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {

        /**
         * SerializedName maps the JSON key "code" to codeX when Gson reads or writes this bean, so
         * the Java field can be renamed without changing the key.
         */
        @SerializedName("code")
        public String codeX;
        public String name;
        public ParentRegionBean parentRegion;

        public String getCodeX() {
            return codeX;
        }

        public String getName() {
            return name;
        }

        public ParentRegionBean getParentRegion() {
            return parentRegion;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentRegion(ParentRegionBean parentRegion) {
            this.parentRegion = parentRegion;
        }

        public static class ParentRegionBean {

            /**
             * Same "code" to codeX mapping as in DataBean; the parent holds only a code and a
             * name, with no parent of its own.
             */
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
        }
    }
}
