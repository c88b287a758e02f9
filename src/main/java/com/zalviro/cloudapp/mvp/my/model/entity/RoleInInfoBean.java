/*
 * Models a paged Gson response of role entries: data carries a total and a page of rows, and each
 * row nests a role type object with its own code and name. Both the row and the nested type read
 * the JSON key code into a field named codeX through SerializedName, so Java code uses codeX while
 * the key stays code. Unlike FactoryOrgListBean, total is a String here.
 */
package com.zalviro.cloudapp.mvp.my.model.entity;

import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoleInInfoBean extends ApiResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a string, so comparing it with a list size needs a parse first, such as
         * Integer.parseInt, which throws on null or non-numeric text.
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

        public static class RowsBean {

            /**
             * Gson reads the JSON key code into codeX. Without this annotation Gson would look for
             * a key named codeX instead, and this field would stay null.
             */
            @SerializedName("code")
            public String codeX;
            public String name;
            public String status;
            /**
             * A nested object. It is null when the row has no roleTypeVo key, so check it before
             * reading its code or name.
             */
            public RoleTypeVoBean roleTypeVo;
            public String remark;
            public String createTime;
            public String editTime;

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public RoleTypeVoBean getRoleTypeVo() {
                return roleTypeVo;
            }

            public void setRoleTypeVo(RoleTypeVoBean roleTypeVo) {
                this.roleTypeVo = roleTypeVo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEditTime() {
                return editTime;
            }

            public void setEditTime(String editTime) {
                this.editTime = editTime;
            }

            public static class RoleTypeVoBean {

                /**
                 * Same mapping as the row: the JSON key code lands in codeX.
                 */
                @SerializedName("code")
                public String codeX;
                public String name;

                public String getCodeX() {
                    return codeX;
                }

                public void setCodeX(String codeX) {
                    this.codeX = codeX;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
