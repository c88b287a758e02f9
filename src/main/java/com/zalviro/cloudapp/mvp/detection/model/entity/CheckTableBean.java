/*
 * Models a response used to fill in a check table: a list of table items to check, a list of
 * stored result items, and a client-side string map named singImg. Table items carry server fields
 * plus local state: selected-option sets, an isResult flag, an insertion-ordered imgPath map and a
 * link to one ResultItemsBean. The code here never fills in that local state itself. Maps start
 * empty rather than null, while lists, sets, strings and the linked result bean stay null until
 * assigned.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckTableBean extends ApiResult {

    /**
     * Starts as an empty HashMap, so getSingImg() returns a usable map unless setSingImg(null) is
     * called. HashMap gives no iteration order, unlike imgPath below.
     */
    public Map<String, String> singImg = new HashMap<>();

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public Map<String, String> getSingImg() {
        return singImg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSingImg(Map<String, String> singImg) {
        this.singImg = singImg;
    }

    /**
     * DataBean and both nested beans implement Serializable, so the item lists can go through Java
     * serialization as long as the list and set implementations assigned to them are serializable.
     */
    public static class DataBean implements Serializable {
        public List<ResultItemsBean> resultItems;
        public List<TableItemsBean> tableItems;

        public List<ResultItemsBean> getResultItems() {
            return resultItems;
        }

        public List<TableItemsBean> getTableItems() {
            return tableItems;
        }

        public void setResultItems(List<ResultItemsBean> resultItems) {
            this.resultItems = resultItems;
        }

        public void setTableItems(List<TableItemsBean> tableItems) {
            this.tableItems = tableItems;
        }

        /**
         * Entry in the check table. checkItemType, orderNo, position, danger and dealDay are ints
         * defaulting to 0, so a value never set cannot be told apart from an explicit 0.
         */
        public static class TableItemsBean implements Serializable {
            public String checkItemName;
            public int    checkItemType;
            public String checkSort;
            public String dealSuggest;
            public int    orderNo;
            public String rectifyStatus;
            public String tableItemId;
            public String tableId;
            public String tableName;
            public int    position;
            /**
             * Sets of Integer hold each value once, so adding the same number twice leaves one
             * entry. Both sets are null until one is assigned.
             */
            public Set<Integer> selectCheckItemName;
            public Set<Integer> selectDealSuggest;
            public int danger;
            public int dealDay;
            /**
             * Starts false. It is read by isResult() and written by setResult(boolean), so the
             * bean property name is result while the field is named isResult.
             */
            public boolean       isResult = false;
            /**
             * A LinkedHashMap iterates in the order keys were first put, so images come back in
             * the order they were added. Re-putting an existing key changes its value but keeps
             * its position. setImgPath replaces the map with whatever is passed, which may not
             * keep that order.
             */
            public Map<String, String> imgPath    = new LinkedHashMap<String, String>();
            /**
             * Holds at most one linked ResultItemsBean and is null until setResultItemsBean is
             * called. Nothing here checks that its tableItemsId matches tableItemId.
             */
            public ResultItemsBean     mResultItemsBean;

            public String getCheckItemName() { return checkItemName; }

            public int getCheckItemType() {
                return checkItemType;
            }

            public String getCheckSort() {
                return checkSort;
            }

            public int getDanger() { return danger; }

            public int getDealDay() { return dealDay; }

            public String getDealSuggest() {
                return dealSuggest;
            }

            public Map<String, String> getImgPath() { return imgPath; }

            public int getOrderNo() {
                return orderNo;
            }

            public int getPosition() {
                return position;
            }

            public String getRectifyStatus() {
                return rectifyStatus;
            }

            public ResultItemsBean getResultItemsBean() { return mResultItemsBean; }

            public Set<Integer> getSelectCheckItemName() { return selectCheckItemName; }

            public Set<Integer> getSelectDealSuggest() { return selectDealSuggest; }

            public String getTableId() {
                return tableId;
            }

            public String getTableItemId() {
                return tableItemId;
            }

            public String getTableName() {
                return tableName;
            }

            public boolean isResult() { return isResult; }

            public void setCheckItemName(String checkItemName) { this.checkItemName = checkItemName; }

            public void setCheckItemType(int checkItemType) {
                this.checkItemType = checkItemType;
            }

            public void setCheckSort(String checkSort) {
                this.checkSort = checkSort;
            }

            public void setDanger(int danger) { this.danger = danger; }

            public void setDealDay(int dealDay) { this.dealDay = dealDay; }

            public void setDealSuggest(String dealSuggest) { this.dealSuggest = dealSuggest; }

            public void setImgPath(Map<String, String> imgPath) { this.imgPath = imgPath; }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setRectifyStatus(String rectifyStatus) {
                this.rectifyStatus = rectifyStatus;
            }

            public void setResult(boolean result) { isResult = result; }

            public void setResultItemsBean(ResultItemsBean resultItemsBean) { mResultItemsBean = resultItemsBean; }

            public void setSelectCheckItemName(Set<Integer> selectCheckItemName) { this.selectCheckItemName = selectCheckItemName; }

            public void setSelectDealSuggest(Set<Integer> selectDealSuggest) { this.selectDealSuggest = selectDealSuggest; }

            public void setTableId(String tableId) {
                this.tableId = tableId;
            }

            public void setTableItemId(String tableItemId) {
                this.tableItemId = tableItemId;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }
        }

        public static class ResultItemsBean implements Serializable {
            public String rectifyStatus;
            public String resultId;
            public String resultItemId;
            public String tableItemsId;

            /**
             * Leaves all four fields null, for code that builds the bean first and then fills it
             * through setters.
             */
            public ResultItemsBean() {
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
             * All four parameters are Strings in the order rectifyStatus, resultId, resultItemId,
             * tableItemsId. Swapping two arguments still compiles and silently stores each value
             * in the wrong field.
             */
            public ResultItemsBean(String rectifyStatus, String resultId, String resultItemId, String tableItemsId) {
                this.rectifyStatus = rectifyStatus;
                this.resultId = resultId;
                this.resultItemId = resultItemId;
                this.tableItemsId = tableItemsId;
            }
        }
    }
}
