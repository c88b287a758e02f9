/*
 * Models a response carrying check result details: a data holder with two independent lists, one
 * of per-item results (each with its own image list) and one of result headers with people,
 * organisation and signature fields. Every value is stored as a String or list exactly as
 * assigned, with no parsing, defaults or validation. Every getter returns its public field
 * directly, so fields that were never set read as null. The public fields and the getter/setter
 * pairs reach the same storage, so a write through either path is seen by the other.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single data payload to what ApiResult already provides; callers reach the lists through
 * getData(), which returns null until data is assigned.
 */
public class CheckResultDetailsBean extends ApiResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the two lists. Nothing in the code relates an entry of resultItemList to an entry of
     * checkResult, so any matching by resultId is up to the caller.
     */
    public static class DataBean {
        /**
         * Null unless set. setResultItemList stores the caller's list reference, so later changes
         * to that list show through this bean.
         */
        public List<ResultItemListBean> resultItemList;

        public List<CheckResultBean> checkResult;

        public List<CheckResultBean> getCheckResult() { return checkResult; }

        public List<ResultItemListBean> getResultItemList() {
            return resultItemList;
        }

        public void setCheckResult(List<CheckResultBean> checkResult) { this.checkResult = checkResult; }

        public void setResultItemList(List<ResultItemListBean> resultItemList) {
            this.resultItemList = resultItemList;
        }

        /**
         * One checked item of a result. dealDay and orderNo are Strings here, while the matching
         * fields in CheckTableBean.TableItemsBean are ints, so moving a value across needs
         * Integer.parseInt. For example, "7" becomes 7, but "7d", an empty string or null throws
         * NumberFormatException.
         */
        public static class ResultItemListBean {
            public String danger;
            public String dealDay;
            public String dealSuggest;
            public String itemResult;
            public String orderNo;
            public String rectifyStatus;
            public String resultId;
            public String resultItemId;
            public String tableItemsId;

            /**
             * Stays null when no images were set, so callers iterating it must check for null
             * first.
             */
            public List<ImgListBean> imgList;

            public String getDanger() {
                return danger;
            }

            public String getDealDay() {
                return dealDay;
            }

            public String getDealSuggest() {
                return dealSuggest;
            }

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public String getItemResult() {
                return itemResult;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getRectifyStatus() {
                return rectifyStatus;
            }

            public String getResultId() {
                return resultId;
            }

            public String getResultItemId() {
                return resultItemId;
            }

            public String getTableItemsId() {
                return tableItemsId;
            }

            public void setDanger(String danger) {
                this.danger = danger;
            }

            public void setDealDay(String dealDay) {
                this.dealDay = dealDay;
            }

            public void setDealSuggest(String dealSuggest) {
                this.dealSuggest = dealSuggest;
            }

            public void setImgList(List<ImgListBean> imgList) {
                this.imgList = imgList;
            }

            public void setItemResult(String itemResult) {
                this.itemResult = itemResult;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setRectifyStatus(String rectifyStatus) {
                this.rectifyStatus = rectifyStatus;
            }

            public void setResultId(String resultId) {
                this.resultId = resultId;
            }

            public void setResultItemId(String resultItemId) {
                this.resultItemId = resultItemId;
            }

            public void setTableItemsId(String tableItemsId) {
                this.tableItemsId = tableItemsId;
            }

            /**
             * The only nested type in this file that implements Serializable, so an image entry
             * can go through Java serialization on its own; the beans that hold it do not
             * implement Serializable.
             */
            public static class ImgListBean implements Serializable {
                public String checkImg;
                public String rectifyStatus;
                public String resultId;
                public String resultImgId;
                /**
                 * resultId and resultItemId repeat ids of the enclosing item as plain copies; no
                 * code checks that they agree with the parent's values.
                 */
                public String resultItemId;

                public String getCheckImg() {
                    return checkImg;
                }

                public String getRectifyStatus() {
                    return rectifyStatus;
                }

                public String getResultId() {
                    return resultId;
                }

                public String getResultImgId() {
                    return resultImgId;
                }

                public String getResultItemId() {
                    return resultItemId;
                }

                public void setCheckImg(String checkImg) {
                    this.checkImg = checkImg;
                }

                public void setRectifyStatus(String rectifyStatus) {
                    this.rectifyStatus = rectifyStatus;
                }

                public void setResultId(String resultId) {
                    this.resultId = resultId;
                }

                public void setResultImgId(String resultImgId) {
                    this.resultImgId = resultImgId;
                }

                public void setResultItemId(String resultItemId) {
                    this.resultItemId = resultItemId;
                }
            }
        }

        /**
         * Header of one check result. Every field, including checkTime, is a String, so no date
         * parsing or time-zone handling happens here.
         */
        public static class CheckResultBean {
            public String checkTime;
            /**
             * The two signature image fields are opaque strings; nothing in this class loads,
             * decodes or validates them.
             */
            public String checkUserSignImg;
            public String custId;
            public String custName;
            public String custSignImg;
            public String orgCode;
            public String orgName;
            /**
             * rectifyStatus exists separately on this header, on each result item and on each
             * image. The three are independent fields, and setting one never updates the others.
             */
            public String rectifyStatus;
            public String resultId;
            public String tableId;
            public String tableName;
            public String useCode;
            public String userName;

            public String getCheckTime() {
                return checkTime;
            }

            public String getCheckUserSignImg() {
                return checkUserSignImg;
            }

            public String getCustId() {
                return custId;
            }

            public String getCustName() {
                return custName;
            }

            public String getCustSignImg() {
                return custSignImg;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getRectifyStatus() {
                return rectifyStatus;
            }

            public String getResultId() {
                return resultId;
            }

            public String getTableId() {
                return tableId;
            }

            public String getTableName() {
                return tableName;
            }

            public String getUseCode() {
                return useCode;
            }

            public String getUserName() {
                return userName;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public void setCheckUserSignImg(String checkUserSignImg) {
                this.checkUserSignImg = checkUserSignImg;
            }

            public void setCustId(String custId) {
                this.custId = custId;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }

            public void setCustSignImg(String custSignImg) {
                this.custSignImg = custSignImg;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setRectifyStatus(String rectifyStatus) {
                this.rectifyStatus = rectifyStatus;
            }

            public void setResultId(String resultId) {
                this.resultId = resultId;
            }

            public void setTableId(String tableId) {
                this.tableId = tableId;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public void setUseCode(String useCode) {
                this.useCode = useCode;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
