/*
 * Holds a list of check items per organisation: data wraps the rows, and each RowsBean carries an
 * item id and name, a status and the organisation's code, name and type code. The image name lists
 * sit at the top level beside data rather than inside it, unlike UserCheckDetailsBean where they
 * belong to DataBean, so code reading either response must look in the matching place.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

public class UserCheckItemsBean extends ApiResult {

    public DataBean data;
    /**
     * Top-level lists, not nested under data; each may be null independently of data.
     */
    public List<String> imgNames;
    public List<String> signImgNames;

    public DataBean getData() {
        return data;
    }

    public List<String> getImgNames() {
        return imgNames;
    }

    public List<String> getSignImgNames() {
        return signImgNames;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setImgNames(List<String> imgNames) {
        this.imgNames = imgNames;
    }

    public void setSignImgNames(List<String> signImgNames) {
        this.signImgNames = signImgNames;
    }

    /**
     * Unlike InspectBean's DataBean there is no total, so the row count is known only from
     * rows.size() once rows is non-null.
     */
    public static class DataBean {
        public List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            public String checkItemName;
            /**
             * The status is text; this class defines no set of allowed values.
             */
            public String checkStatus;
            public String itemId;
            public String orgCode;
            public String orgName;
            public String orgTypeCode;

            public String getCheckItemName() {
                return checkItemName;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public String getItemId() {
                return itemId;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getOrgTypeCode() {
                return orgTypeCode;
            }

            public void setCheckItemName(String checkItemName) {
                this.checkItemName = checkItemName;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setOrgTypeCode(String orgTypeCode) {
                this.orgTypeCode = orgTypeCode;
            }
        }
    }
}
