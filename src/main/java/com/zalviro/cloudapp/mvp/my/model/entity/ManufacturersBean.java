/*
 * Returns manufacturers as a list of rows, each with id, name and orgcode, plus an int total count
 * that reads 0 when unassigned.
 */
package com.zalviro.cloudapp.mvp.my.model.entity;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class ManufacturersBean extends ApiResult {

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
         * total is separate from rows, and nothing here makes it equal to the number of rows
         * returned.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private String id;
            private String name;
            private String orgcode;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getOrgcode() {
                return orgcode;
            }
        }
    }
}
