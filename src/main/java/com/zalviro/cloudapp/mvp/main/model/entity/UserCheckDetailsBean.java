/*
 * Holds the result for one check: a DataBean with a list of item lines plus two lists of image
 * names, imgNames and signImgNames. Each DetailListBean carries an item id and name, a checkNo and
 * a status string. All accessors read and write public fields without checks.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

public class UserCheckDetailsBean extends ApiResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public List<DetailListBean> detailList;
        /**
         * Both lists hold plain strings and may be null independently, so each needs its own null
         * check.
         */
        public List<String> imgNames;
        public List<String> signImgNames;

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public List<String> getImgNames() {
            return imgNames;
        }

        public List<String> getSignImgNames() {
            return signImgNames;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public void setImgNames(List<String> imgNames) {
            this.imgNames = imgNames;
        }

        public void setSignImgNames(List<String> signImgNames) {
            this.signImgNames = signImgNames;
        }

        /**
         * Shares the checkNo field name with InspectBean's rows, while checkStatus is text whose
         * values this class does not define.
         */
        public static class DetailListBean {
            public String checkItemName;
            public String checkNo;
            public String checkStatus;
            public String itemId;

            public String getCheckItemName() {
                return checkItemName;
            }

            public String getCheckNo() {
                return checkNo;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public String getItemId() {
                return itemId;
            }

            public void setCheckItemName(String checkItemName) {
                this.checkItemName = checkItemName;
            }

            public void setCheckNo(String checkNo) {
                this.checkNo = checkNo;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }
        }
    }
}
