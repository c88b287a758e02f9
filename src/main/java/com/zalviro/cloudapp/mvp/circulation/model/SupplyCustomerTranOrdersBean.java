/*
 * Holds a paged response of transfer orders: data carries a total string and rows. Each row has
 * vehicle, driver, escort, delivery time and toid strings plus botnum, jfbotnum and botstdnums.
 * Rows are Serializable on their own, and the bean performs no conversion or checks, so it only
 * moves values between a payload and its callers.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class SupplyCustomerTranOrdersBean extends ApiResult {

    /**
     * Null until assigned, so callers must check it before reading total or rows.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text, so parse it before comparing it with rows.size().
         */
        public String total;
        public List<RowsBean> rows;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Shares vehicle, driver, escort, delivery, toid and bottle fields with
         * ShopTranOrderBean's row but lacks its shop and sign fields and adds jfbotnum. The two
         * row types are unrelated, so one cannot be cast to the other.
         */
        public static class RowsBean implements Serializable {

            public String vehicleno;
            public String tranordercode;
            public String drivercode;
            public String drivername;
            public String escortname;
            public String deliverytime;
            public String toid;
            /**
             * botnum and jfbotnum are ints with no initializer, so both read as 0 when never set.
             */
            public int botnum;
            public int jfbotnum;
            /**
             * Plain text that this class never splits or checks against botnum.
             */
            public String botstdnums;

            public int getBotnum() {
                return botnum;
            }

            public void setBotnum(int botnum) {
                this.botnum = botnum;
            }

            public String getBotstdnums() {
                return botstdnums;
            }

            public void setBotstdnums(String botstdnums) {
                this.botstdnums = botstdnums;
            }

            public String getDeliverytime() {
                return deliverytime;
            }

            public void setDeliverytime(String deliverytime) {
                this.deliverytime = deliverytime;
            }

            public String getDrivercode() {
                return drivercode;
            }

            public void setDrivercode(String drivercode) {
                this.drivercode = drivercode;
            }

            public String getDrivername() {
                return drivername;
            }

            public void setDrivername(String drivername) {
                this.drivername = drivername;
            }

            public String getEscortname() {
                return escortname;
            }

            public void setEscortname(String escortname) {
                this.escortname = escortname;
            }

            public String getToid() {
                return toid;
            }

            public void setToid(String toid) {
                this.toid = toid;
            }

            public String getTranordercode() {
                return tranordercode;
            }

            public void setTranordercode(String tranordercode) {
                this.tranordercode = tranordercode;
            }

            public String getVehicleno() {
                return vehicleno;
            }

            public void setVehicleno(String vehicleno) {
                this.vehicleno = vehicleno;
            }

            public int getJfbotnum() {
                return jfbotnum;
            }

            public void setJfbotnum(int jfbotnum) {
                this.jfbotnum = jfbotnum;
            }
        }
    }
}
