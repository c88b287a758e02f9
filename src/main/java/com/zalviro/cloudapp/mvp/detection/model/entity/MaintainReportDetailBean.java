/*
 * Models a response carrying a page of report rows, one customer address each, with a handler
 * phone, an int result, a remark and a list of type codes. It mirrors the history rows but uses
 * addressDetail and dealManPhone and has no name on its type entries.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class MaintainReportDetailBean extends ApiResult {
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
            private String addressDetail;
            private String customerAddressId;
            private String customerId;
            private String customerName;
            private String dealManPhone;
            /**
             * A primitive int, so a missing result reads as 0.
             */
            private int dealResult;
            private String id;
            private String remark;
            /**
             * Returned without copying; null when nothing fills it.
             */
            private List<DataBean.RowsBean.TypeListBean> typeList;

            public String getAddressDetail() {
                return addressDetail;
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

            public String getDealManPhone() {
                return dealManPhone;
            }

            public int getDealResult() {
                return dealResult;
            }

            public String getId() {
                return id;
            }

            public String getRemark() {
                return remark;
            }

            public List<DataBean.RowsBean.TypeListBean> getTypeList() {
                return typeList;
            }

            /**
             * Holds only a code, so showing a type name needs another source that maps codes to
             * names.
             */
            public static class TypeListBean implements Serializable {
                private String typeCode;

                public String getTypeCode() {
                    return typeCode;
                }
            }
        }
    }
}

