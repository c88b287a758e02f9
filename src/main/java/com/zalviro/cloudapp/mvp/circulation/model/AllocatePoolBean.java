/*
 * Models a list of pool rows with a total: the ApiResult subclass carries one DataBean, whose
 * total and rows hold the count text and one RowsBean per pool with capacity, creator, status,
 * amount figures and ids. Nothing here computes or validates. Every accessor reads or writes a
 * public field directly, so callers can use either path, and a field that is never set stays null
 * or 0.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.util.List;

public class AllocatePoolBean extends ApiResult {

    /**
     * Null until set; getData returns it as is, so callers must check for null before reading
     * total or rows.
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
         * Held as text, not a number; callers that need arithmetic must parse it and handle null
         * or non-numeric input themselves.
         */
        public String total;
        /**
         * May be null or empty, and nothing here checks that its size matches total.
         */
        public List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One pool entry; when a field is not set, each int field reads 0 and each String field
         * reads null.
         */
        public static class RowsBean {
            public int capacity;
            public String createtime;
            public String creatorcode;
            public String creatorname;
            public int curclstatucode;
            /**
             * Both amount counters are set to 0 explicitly, which matches the int default, so a
             * row built without them reports zero rather than null.
             */
            public int expiredAmount=0; // 超期数量
            public int scrappedAmount=0; // 待报废数量
            public int isdel;
            /**
             * Read and written only through getNum and setNum, and no accessor uses the name sum.
             * Anything that maps by accessor names sees a property called num, while field-based
             * mapping sees sum.
             */
            public String sum;
            public String orgcode;
            public String poolid;
            public String poolname;

            public int getCapacity() {
                return capacity;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getCreatorcode() {
                return creatorcode;
            }

            public String getCreatorname() {
                return creatorname;
            }

            public int getCurclstatucode() {
                return curclstatucode;
            }

            public int getExpiredAmount() {
                return expiredAmount;
            }

            public int getIsdel() {
                return isdel;
            }

            /**
             * Returns the field sum, not a field named num.
             */
            public String getNum() {
                return sum;
            }

            public String getOrgcode() {
                return orgcode;
            }

            public String getPoolid() {
                return poolid;
            }

            public String getPoolname() {
                return poolname;
            }

            public int getScrappedAmount() {
                return scrappedAmount;
            }

            public void setCapacity(int capacity) {
                this.capacity = capacity;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setCreatorcode(String creatorcode) {
                this.creatorcode = creatorcode;
            }

            public void setCreatorname(String creatorname) {
                this.creatorname = creatorname;
            }

            public void setCurclstatucode(int curclstatucode) {
                this.curclstatucode = curclstatucode;
            }

            public void setExpiredAmount(int expiredAmount) {
                this.expiredAmount = expiredAmount;
            }

            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            /**
             * Writes sum; it pairs with getNum rather than with a setter named after the field.
             */
            public void setNum(String sum) {
                this.sum = sum;
            }

            public void setOrgcode(String orgcode) {
                this.orgcode = orgcode;
            }

            public void setPoolid(String poolid) {
                this.poolid = poolid;
            }

            public void setPoolname(String poolname) {
                this.poolname = poolname;
            }

            public void setScrappedAmount(int scrappedAmount) {
                this.scrappedAmount = scrappedAmount;
            }
        }
    }
}
