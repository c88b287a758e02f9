/*
 * Models a reverse-geocoding response in the service's own shape, with the payload outside data.
 * The top level holds a status and a result. The result holds the formatted address, the
 * coordinates and the address components.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

/**
 * 百度逆地理编码返回结果：status 为 0 表示成功
 */
public class BaiduLocationBean extends ApiResult {

    /**
     * Check this before reading result, which may be null.
     */
    private int status;

    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String formatted_address;
        private LocationBean location;
        private AddressComponentBean addressComponent;

        public String getFormatted_address() {
            return formatted_address;
        }

        public LocationBean getLocation() {
            return location;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public static class LocationBean {
            /**
             * Both coordinates are doubles that read 0.0 when absent. Since 0.0, 0.0 is a valid
             * point, rely on status rather than on these values.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }

        public static class AddressComponentBean {
            private String adcode;
            private String street;
            private String street_number;

            public String getAdcode() {
                return adcode;
            }

            public String getStreet() {
                return street;
            }

            public String getStreet_number() {
                return street_number;
            }
        }
    }
}
