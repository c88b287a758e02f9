/*
 * Wraps a response of bottle rental detail rows: data holds a list of rows and a total count. Each
 * row names a customer by name and code with a detail address, a secondary order by code and id, a
 * deposit start day, a type, attribute value names and a unit deposit price.
 */
package com.zalviro.cloudapp.mvp.order.model;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class RentBottleDetailBean extends ApiResult {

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
         * The total is read from the response on its own and need not equal rows.size(); it stays
         * 0 if absent.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private String cusName;

            public String getCusName() {
                return cusName;
            }

            private String cusCode;

            public String getCusCode() {
                return cusCode;
            }

            private String detailAddress;

            public String getDetailAddress() {
                return detailAddress;
            }

            private String secondOrderCode;

            public String getSecondOrderCode() {
                return secondOrderCode;
            }

            private String secondOrderId;

            public String getSecondOrderId() {
                return secondOrderId;
            }

            private String depositStartDay;

            public String getDepositStartDay() {
                return depositStartDay;
            }

            private String type;

            public String getType() {
                return type;
            }

            private String attrvaluenames;

            public String getAttrvaluenames() {
                return attrvaluenames;
            }

            /**
             * The unit deposit price and the deposit start day are strings, so any arithmetic or
             * date handling must parse them first.
             */
            private String unitDepositPrice;

            public String getUnitDepositPrice() {
                return unitDepositPrice;
            }

        }
    }
}
