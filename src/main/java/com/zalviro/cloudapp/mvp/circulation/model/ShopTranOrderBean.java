/*
 * Holds a paged list response: data carries a total string and rows, and each row describes one
 * transfer order with vehicle, driver, escort, delivery time, shop and bottle fields. Rows
 * implement Serializable, so a single row can be passed on through Java serialization by itself;
 * the outer DataBean does not declare Serializable. Three row fields (ssignstatus, singbotnum,
 * botnum) are ints and the rest are strings. Nothing here parses, validates or computes, so total
 * and the string counts stay as text for the caller.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class ShopTranOrderBean extends ApiResult {

    /**
     * data : {"total":"","rows":[{"transhopid":"","vehicleno":"","tranordercode":"","drivercode":"","drivername":"","escortname":"","deliverytime":"","ssignstatus":"","shopcode":"","botstdnums":"","toid":""}]}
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
         * total :
         * rows : [{"transhopid":"","vehicleno":"","tranordercode":"","drivercode":"","drivername":"","escortname":"","deliverytime":"","ssignstatus":"","shopcode":"","botstdnums":"","toid":""}]
         */

        public String total;
        /**
         * total is a string kept apart from rows.size(), and this class never compares the two.
         * rows is null until assigned, so callers must handle both null and empty.
         */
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
         * Every field in this row is a String or an int, so serializing a row pulls in no other
         * Serializable types.
         */
        public static class RowsBean implements Serializable {
            /**
             * transhopid :
             * vehicleno :
             * tranordercode :
             * drivercode :
             * drivername :
             * escortname :
             * deliverytime :
             * ssignstatus :
             * shopcode :
             * botstdnums :
             * toid :
             * singbotnum : 0
             * singbotstdnums :
             */

            public String transhopid;
            public String vehicleno;
            public String tranordercode;
            public String drivercode;
            public String drivername;
            public String escortname;
            public String deliverytime;
            /**
             * Held as an int, so an unset status reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            public int ssignstatus;
            public String shopcode;
            /**
             * botstdnums and singbotstdnums are plain strings that are never parsed here, so any
             * structure inside them is left to the caller.
             */
            public String botstdnums;
            public String toid;
            public String singbotstdnums;
            /**
             * The explicit 0 on singbotnum and botnum equals the default an int field gets anyway.
             * botnum does not appear in the field list above.
             */
            public int singbotnum = 0;
            public int botnum =0;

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

            public String getShopcode() {
                return shopcode;
            }

            public void setShopcode(String shopcode) {
                this.shopcode = shopcode;
            }

            public int getSingbotnum() {
                return singbotnum;
            }

            public void setSingbotnum(int singbotnum) {
                this.singbotnum = singbotnum;
            }

            public String getSingbotstdnums() {
                return singbotstdnums;
            }

            public void setSingbotstdnums(String singbotstdnums) {
                this.singbotstdnums = singbotstdnums;
            }

            /**
             * Returns the raw int with no mapping to names and no range check.
             */
            public int getSsignstatus() {
                return ssignstatus;
            }

            public void setSsignstatus(int ssignstatus) {
                this.ssignstatus = ssignstatus;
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

            public String getTranshopid() {
                return transhopid;
            }

            public void setTranshopid(String transhopid) {
                this.transhopid = transhopid;
            }

            public String getVehicleno() {
                return vehicleno;
            }

            public void setVehicleno(String vehicleno) {
                this.vehicleno = vehicleno;
            }
        }
    }
}
