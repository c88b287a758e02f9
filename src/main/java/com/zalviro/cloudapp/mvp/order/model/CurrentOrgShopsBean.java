/*
 * Wraps a response whose data is a list of organization or shop records. Each record holds its
 * address, province, city and district codes and names, type, status, remark and parent
 * organization name. Records are read-only because Gson fills the fields and only getters are
 * exposed.
 */
package com.zalviro.cloudapp.mvp.order.model;

import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class CurrentOrgShopsBean extends ApiResult {

    /**
     * Null, not an empty list, if the response carried no data list; nothing here replaces it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String cityCode;
        private String cityName;
        /**
         * Gson maps the JSON key code onto codeX, so getCodeX returns the record's code. The field
         * name can change, but the annotation value must keep matching the key.
         */
        @SerializedName("code")
        private String codeX;
        private String districtCode;
        private String districtName;
        private String name;
        private String parentOrgName;
        private String provinceCode;
        private String provinceName;
        private String remark;
        /**
         * Status, type code and isTranBotScan are raw strings; no values are checked or converted
         * here.
         */
        private String status;
        private String typeCode;
        private String typeName;
        private String isTranBotScan;

        public String getAddress() {
            return address;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCodeX() {
            return codeX;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getName() {
            return name;
        }

        public String getParentOrgName() {
            return parentOrgName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getIsTranBotScan() {
            return isTranBotScan;
        }
    }
}
