/*
 * Holds a response whose data object carries four top-level strings (sumhscnt, sumjfcnt, sumjscnt,
 * sumgycnt) and a detailList of per-user rows. Each row holds four strings ending in cnt plus
 * username, usercode and period. Values are only read and written through public fields or their
 * matching getters and setters, with no parsing or checks. Every count therefore arrives as text,
 * and a caller doing arithmetic must parse it first.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.util.List;

/**
 * Extends ApiResult, so one object carries whatever result fields that base class defines
 * alongside data. data stays null until it is set or filled from a payload.
 */
public class OrgUserOpeBottleBean extends ApiResult {

    /**
     * sumhscnt :
     * sumjfcnt :
     * sumjscnt :
     * detailList : [{"hscnt":"","jfcnt":"","jscnt":"","username":"","usercode":"","period":""}]
     */

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String sumhscnt;
        public String sumjfcnt;
        public String sumjscnt;
        /**
         * This is the only top-level field with an initial value. getSumgycnt returns "0" when
         * nothing has assigned it, while sumhscnt, sumjfcnt and sumjscnt start as null.
         */
        public String sumgycnt = "0";

        public String getSumgycnt() {
            return sumgycnt;
        }

        public void setSumgycnt(String sumgycnt) {
            this.sumgycnt = sumgycnt;
        }

        /**
         * Null until set. Callers that iterate it must handle a missing list and an empty list as
         * separate cases.
         */
        public List<DetailListBean> detailList;

        public String getSumhscnt() {
            return sumhscnt;
        }

        public void setSumhscnt(String sumhscnt) {
            this.sumhscnt = sumhscnt;
        }

        public String getSumjfcnt() {
            return sumjfcnt;
        }

        public void setSumjfcnt(String sumjfcnt) {
            this.sumjfcnt = sumjfcnt;
        }

        public String getSumjscnt() {
            return sumjscnt;
        }

        public void setSumjscnt(String sumjscnt) {
            this.sumjscnt = sumjscnt;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public static class DetailListBean {
            /**
             * hscnt :
             * jfcnt :
             * jscnt :
             * username :
             * usercode :
             * period :
             */

            public String gycnt = "0";
            /**
             * gycnt, hscnt, jfcnt and jscnt all start as "0", so a row built without them still
             * yields parseable text. username, usercode and period start as null.
             */
            public String hscnt = "0";
            public String jfcnt = "0";
            public String jscnt = "0";
            public String username;
            public String usercode;
            public String period;

            public String getGycnt() {
                return gycnt;
            }

            public void setGycnt(String gycnt) {
                this.gycnt = gycnt;
            }

            public String getHscnt() {
                return hscnt;
            }

            public void setHscnt(String hscnt) {
                this.hscnt = hscnt;
            }

            public String getJfcnt() {
                return jfcnt;
            }

            public void setJfcnt(String jfcnt) {
                this.jfcnt = jfcnt;
            }

            public String getJscnt() {
                return jscnt;
            }

            public void setJscnt(String jscnt) {
                this.jscnt = jscnt;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUsercode() {
                return usercode;
            }

            public void setUsercode(String usercode) {
                this.usercode = usercode;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }
        }
    }
}
