/*
 * Wraps a response carrying map points: one customer point, one shop point and a list of delivery
 * points. Delivery points reuse the customer point type, so every point is a latitude and
 * longitude pair of doubles.
 */
package com.zalviro.cloudapp.mvp.order.model;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class OrderGpsBean extends ApiResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CustomerGpsBean customerGps;

        public CustomerGpsBean getCustomerGps() {
            return customerGps;
        }

        private ShopGpsBean shopGps;

        public ShopGpsBean getShopGps() {
            return shopGps;
        }

        private java.util.List<CustomerGpsBean> deliveryGps;

        public java.util.List<CustomerGpsBean> getDeliveryGps() {
            return deliveryGps;
        }

        public static class CustomerGpsBean {
            /**
             * As a primitive double, a missing coordinate stays 0.0, and that cannot be told apart
             * from a real zero.
             */
            private double latitude;

            public double getLatitude() {
                return latitude;
            }

            private double longitude;

            public double getLongitude() {
                return longitude;
            }

        }

        /**
         * Same shape as CustomerGpsBean but a separate type, so the two are not interchangeable in
         * code.
         */
        public static class ShopGpsBean {
            private double latitude;

            public double getLatitude() {
                return latitude;
            }

            private double longitude;

            public double getLongitude() {
                return longitude;
            }

        }
    }
}
