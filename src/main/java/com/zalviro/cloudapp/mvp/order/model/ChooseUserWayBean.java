/*
 * Carries a chosen address as province, city and area codes, the address text, and a latitude and
 * longitude kept as strings. The fields are public as well as having accessors, and the class is
 * Serializable so the whole object can be serialized in one piece.
 */
package com.zalviro.cloudapp.mvp.order.model;

import java.io.Serializable;

/**
 * 选择用户方式时带回的地址与定位
 */
public class ChooseUserWayBean implements Serializable {

    public String provinceCode;
    public String cityCode;
    public String areaCode;
    public String address;
    /**
     * Latitude and longitude have setters but no getters, so readers must use these public fields
     * directly.
     */
    public String latitude;
    public String longitude;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
