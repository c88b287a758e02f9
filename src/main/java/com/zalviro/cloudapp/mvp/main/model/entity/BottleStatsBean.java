/*
 * Wraps a response whose data is a DataBean of counts kept as strings, plus a string list and a
 * map from string keys to more DataBean values. Because the map values share the DataBean type,
 * the statistics can nest to any depth, with the same count fields at each level.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BottleStatsBean extends ApiResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every count starts as the string "0", so a fresh instance reads as zero with no null
         * checks; the setters accept any string, null included.
         */
        public String normalCount = "0";
        public String expiredCount = "0";
        public String scrappedCount = "0";
        public String cancelCount = "0";
        public String count = "0";
        /**
         * Starts as an empty list rather than null, so iterating a new instance needs no null
         * check.
         */
        public List<String> gradlist = new ArrayList<>();
        /**
         * LinkedHashMap returns keys in insertion order when iterated; setDetails swaps in
         * whatever map it is given, which may not keep that order.
         */
        public Map<String, DataBean> details = new LinkedHashMap<>();

        public String getCancelCount() {
            return cancelCount;
        }

        public String getCount() {
            return count;
        }

        public Map<String, DataBean> getDetails() {
            return details;
        }

        public String getExpiredCount() {
            return expiredCount;
        }

        public List<String> getGradlist() {
            return gradlist;
        }

        public String getNormalCount() {
            return normalCount;
        }

        public String getScrappedCount() {
            return scrappedCount;
        }

        public void setCancelCount(String cancelCount) {
            this.cancelCount = cancelCount;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setDetails(Map<String, DataBean> details) {
            this.details = details;
        }

        public void setExpiredCount(String expiredCount) {
            this.expiredCount = expiredCount;
        }

        public void setGradlist(List<String> gradlist) {
            this.gradlist = gradlist;
        }

        public void setNormalCount(String normalCount) {
            this.normalCount = normalCount;
        }

        public void setScrappedCount(String scrappedCount) {
            this.scrappedCount = scrappedCount;
        }


    }
}
