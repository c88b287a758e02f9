/*
 * Describes the response of a paged query for transport orders. The ApiResult envelope carries a
 * DataBean that holds a list of RowsBean records and a total count. Each row groups the vehicle,
 * driver, escort and seal identifiers of one order with its bottle counts, amount, signature
 * picture reference and delivery time. No setters exist here, so callers can only read these
 * values once the response object has been filled.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class TranOrderInfoBean extends ApiResult {

    /**
     * Stays null unless it is assigned, so check it before reading rows or total.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * This field is read independently of rows, and nothing in this class ties it to the size
         * of the rows list.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        /**
         * A row is Serializable, so it can be passed whole between components, for example as an
         * Intent extra. Every field is a String or an int, so the whole row serializes without
         * trouble.
         */
        public static class RowsBean implements java.io.Serializable {
            private int agencybotcnt;

            public int getAgencybotcnt() {
                return agencybotcnt;
            }

            private int custbotcnt;

            public int getCustbotcnt() {
                return custbotcnt;
            }

            private int shopbotcnt;

            public int getShopbotcnt() {
                return shopbotcnt;
            }

            private String driverCode;

            public String getDriverCode() {
                return driverCode;
            }

            private String driverId;

            public String getDriverId() {
                return driverId;
            }

            private String excortCode;

            public String getExcortCode() {
                return excortCode;
            }

            private String sealCode;

            public String getSealCode() {
                return sealCode;
            }

            private String vehicleId;

            public String getVehicleId() {
                return vehicleId;
            }

            private String toId;
            private String tranOrderCode;
            private String vehicleNo;
            private String driverName;
            private String escortName;
            /**
             * The amount and the count are stored as strings, so any arithmetic needs parsing and
             * must handle a null or non-numeric value.
             */
            private String botAmount;
            private String botCount;
            private String signPicture;
            private String deliveryTime;

            public String getToId() {
                return toId;
            }

            public String getTranOrderCode() {
                return tranOrderCode;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getEscortName() {
                return escortName;
            }

            public String getBotAmount() {
                return botAmount;
            }

            public String getBotCount() {
                return botCount;
            }

            public String getSignPicture() {
                return signPicture;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }
        }
    }
}
