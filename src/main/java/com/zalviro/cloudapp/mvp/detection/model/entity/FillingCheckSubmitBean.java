/*
 * Models a check form response: one bottle-info block plus two lists of form rows, one for before
 * and one for after. Each row names an item, gives its type and a notnull flag as ints, lists its
 * allowed choices as value code and name pairs, and holds a result string and an enable flag. Only
 * result and enable can change on a row, and each of DataBean's three parts can be replaced whole,
 * so answers can be filled in and lists swapped after the bean is built.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class FillingCheckSubmitBean extends ApiResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private DataBean.BottleInfosBean bottleInfos;
        /**
         * Both lists share RowBean, so code that walks the rows can treat before and after alike.
         */
        private List<DataBean.RowBean> rowAfter;
        private List<DataBean.RowBean> rowBefore;

        public DataBean.BottleInfosBean getBottleInfos() {
            return bottleInfos;
        }

        public List<DataBean.RowBean> getRowAfter() {
            return rowAfter;
        }

        public List<DataBean.RowBean> getRowBefore() {
            return rowBefore;
        }

        public static class BottleInfosBean implements Serializable {
            private String enterprisesteelno;
            /**
             * An int, so a missing value reads as 0 and cannot be told apart from a real 0.
             */
            private int fillingstatus;
            private String lableno;
            private String orgname;
            private String standard;
            private String usestatus;

            public String getEnterprisesteelno() {
                return enterprisesteelno;
            }

            public int getFillingstatus() {
                return fillingstatus;
            }

            public String getLableno() {
                return lableno;
            }

            public String getOrgname() {
                return orgname;
            }

            public String getStandard() {
                return standard;
            }

            public String getUsestatus() {
                return usestatus;
            }
        }

        public static class RowBean implements Serializable {
            private List<DataBean.RowBean.EnumcodeBean> enumcode;
            private String itemname;
            private int itemtype;
            /**
             * Kept as a raw int, not a boolean; the class itself does not interpret it.
             */
            private int notnull;
            private String result;
            /**
             * A primitive boolean, so it is false until setEnable is called.
             */
            private boolean enable;

            public List<DataBean.RowBean.EnumcodeBean> getEnumcode() {
                return enumcode;
            }

            public String getItemname() {
                return itemname;
            }

            public int getItemtype() {
                return itemtype;
            }

            public int getNotnull() {
                return notnull;
            }

            public String getResult() {
                return result;
            }

            public boolean isEnable() {
                return enable;
            }

            public static class EnumcodeBean implements Serializable {
                private String enumerVaName;
                /**
                 * An int code paired with its display name; setResult takes a String, so storing a
                 * choice means turning the code or the name into text.
                 */
                private int valueCode;

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public int getValueCode() {
                    return valueCode;
                }
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }

        public void setBottleInfos(DataBean.BottleInfosBean bottleInfos) {
            this.bottleInfos = bottleInfos;
        }

        public void setRowBefore(List<DataBean.RowBean> rowBefore) {
            this.rowBefore = rowBefore;
        }

        public void setRowAfter(List<DataBean.RowBean> rowAfter) {
            this.rowAfter = rowAfter;
        }
    }
}

