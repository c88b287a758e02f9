/*
 * Models a response whose data holds a page of customer rows plus a total, each row carrying
 * class, contact and one nested address. The outer level and DataBean have getters only, so their
 * fields stay null unless filled from outside these methods, for example by reflection. The row
 * and address levels have setters and can be built or edited in code.
 */
package com.zalviro.cloudapp.mvp.bluetooth.model;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class SearchCustomerBean extends ApiResult {

    /**
     * Null until populated, so callers reading getData().getRows() need a null check at both
     * steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Not Serializable itself, unlike RowsBean, so a DataBean cannot go through Java serialization
     * while its row objects can.
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Kept as text, not a number, so the count must be parsed before any arithmetic.
         */
        private String total;

        public String getTotal() {
            return total;
        }

        /**
         * All its fields are Strings or the Serializable address type, so a single row can be
         * serialized on its own.
         */
        public static class RowsBean implements java.io.Serializable {
            private String id;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            private String classId;
            public String getClassId() { return classId; }
            public void setClassId(String classId) { this.classId = classId; }
            private String customerClassName;
            public String getCustomerClassName() { return customerClassName; }
            public void setCustomerClassName(String customerClassName) { this.customerClassName = customerClassName; }
            private String name;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            private String phone;
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            private AddressListVOBean addressListVO;
            public AddressListVOBean getAddressListVO() { return addressListVO; }
            public void setAddressListVO(AddressListVOBean addressListVO) { this.addressListVO = addressListVO; }

            /**
             * One address per row; the region names and the detail line stay separate strings, and
             * no combined form is built here.
             */
            public static class AddressListVOBean implements java.io.Serializable {
                private String id;
                public String getId() { return id; }
                public void setId(String id) { this.id = id; }
                private String provinceName;
                public String getProvinceName() { return provinceName; }
                public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
                private String cityName;
                public String getCityName() { return cityName; }
                public void setCityName(String cityName) { this.cityName = cityName; }
                private String districtName;
                public String getDistrictName() { return districtName; }
                public void setDistrictName(String districtName) { this.districtName = districtName; }
                private String detailAddr;
                public String getDetailAddr() { return detailAddr; }
                public void setDetailAddr(String detailAddr) { this.detailAddr = detailAddr; }

            }

        }
    }
}
