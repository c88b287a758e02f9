/*
 * Models a response carrying one page of handling rows. Each row gives a customer, its address id
 * and detail, the person who dealt with it, a result, a time and a list of type code and name
 * pairs. Every level is Serializable and read-only through getters.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class MaintainHistoryBean extends ApiResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.RowsBean> rows;

        public List<DataBean.RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String customerAddressDetail;
            private String customerAddressId;
            private String customerId;
            private String customerName;
            private String dealManName;
            /**
             * An int, so an absent value reads as 0; this class gives no meaning to its values.
             */
            private int dealResult;
            private String dealTime;
            private String id;
            /**
             * A row may list several types; the list may be null or empty, and getTypeList returns
             * it without copying.
             */
            private List<DataBean.RowsBean.TypeListBean> typeList;

            public String getCustomerAddressDetail() {
                return customerAddressDetail;
            }

            public String getCustomerAddressId() {
                return customerAddressId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getDealManName() {
                return dealManName;
            }

            public int getDealResult() {
                return dealResult;
            }

            public String getDealTime() {
                return dealTime;
            }

            public String getId() {
                return id;
            }

            public List<DataBean.RowsBean.TypeListBean> getTypeList() {
                return typeList;
            }

            /**
             * Pairs a code with a display name, unlike the report detail type, which holds only
             * the code.
             */
            public static class TypeListBean implements Serializable {
                private String typeCode;
                private String typeName;

                public String getTypeCode() {
                    return typeCode;
                }

                public String getTypeName() {
                    return typeName;
                }
            }
        }
    }
}

