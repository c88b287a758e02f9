/*
 * Describes the detail response for one pool. Unlike AllocatePoolBean it extends nothing and
 * declares its own code, msg and success fields. Its DataBean pairs a PoolInfoBean summary (name,
 * capacity and sum as an int) with a total and a list of RowsBean entries, each holding four
 * String fields for one item. The accessors only read or write public fields.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import java.util.List;

public class AllocatePoolDetailBean {

    /**
     * Nothing here ties success to code or msg, so each has to be read on its own.
     */
    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * Summary for the pool itself, kept apart from the rows; null when absent.
         */
        public PoolInfoBean poolInfo;
        /**
         * Text here while PoolInfoBean.sum is an int, so the two need different handling before
         * they can be compared.
         */
        public String total;
        public List<RowsBean> rows;

        public PoolInfoBean getPoolInfo() {
            return poolInfo;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setPoolInfo(PoolInfoBean poolInfo) {
            this.poolInfo = poolInfo;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class PoolInfoBean{
            /**
             * Numeric here, unlike sum in AllocatePoolBean rows, which is a String read through
             * getNum; an unset value reads 0.
             */
            public int sum;

            public String poolname;
            public int capacity;

            public int getCapacity() {
                return capacity;
            }

            public String getPoolname() {
                return poolname;
            }

            public int getSum() {
                return sum;
            }

            public void setCapacity(int capacity) {
                this.capacity = capacity;
            }

            public void setPoolname(String poolname) {
                this.poolname = poolname;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }
        }
        public static class RowsBean {

            /**
             * Names keep their underscores and spelling as they stand, and the getters and setters
             * repeat them. Renaming a field changes the name that any name-based mapping sees.
             */
            public String v_lableno;
            public String standard;
            public String useStatusName;
            public String v_enterprisesteelno;

            public String getStandard() {
                return standard;
            }

            public String getUseStatusName() {
                return useStatusName;
            }

            public String getV_enterprisesteelno() {
                return v_enterprisesteelno;
            }

            public String getV_lableno() {
                return v_lableno;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public void setUseStatusName(String useStatusName) {
                this.useStatusName = useStatusName;
            }

            public void setV_enterprisesteelno(String v_enterprisesteelno) {
                this.v_enterprisesteelno = v_enterprisesteelno;
            }

            public void setV_lableno(String v_lableno) {
                this.v_lableno = v_lableno;
            }
        }
    }
}
