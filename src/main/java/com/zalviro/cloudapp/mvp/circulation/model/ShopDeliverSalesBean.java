/*
 * Holds a response whose data object carries amount, volume, ordercnt and recycleVolume strings, a
 * typed productSumList of per-product rows and an untyped recycleProductSumList. All values pass
 * through public fields and plain getters and setters with no conversion. Numeric text must be
 * parsed by the reader, and every field is null until assigned.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;

import java.util.List;

public class ShopDeliverSalesBean extends ApiResult {

    /**
     * data : {"amount":"","volume":"","ordercnt":"","productSumList":[{"spname":"","volume":"","fee":"","username":""}],"recycleProductSumList":[],"recycleVolume":""}
     */

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * amount :
         * volume :
         * ordercnt :
         * productSumList : [{"spname":"","volume":"","fee":"","username":""}]
         * recycleProductSumList : []
         * recycleVolume :
         */

        public String amount;
        /**
         * This volume is separate from ProductSumListBean.volume, and nothing in this class links
         * or sums the two.
         */
        public String volume;
        public String ordercnt;
        public String recycleVolume;
        public List<ProductSumListBean> productSumList;
        /**
         * Declared with a wildcard element type, so elements read from it come back as Object and
         * callers must check or cast each one. setRecycleProductSumList accepts a list of any
         * element type.
         */
        public List<?> recycleProductSumList;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getOrdercnt() {
            return ordercnt;
        }

        public void setOrdercnt(String ordercnt) {
            this.ordercnt = ordercnt;
        }

        public String getRecycleVolume() {
            return recycleVolume;
        }

        public void setRecycleVolume(String recycleVolume) {
            this.recycleVolume = recycleVolume;
        }

        public List<ProductSumListBean> getProductSumList() {
            return productSumList;
        }

        public void setProductSumList(List<ProductSumListBean> productSumList) {
            this.productSumList = productSumList;
        }

        public List<?> getRecycleProductSumList() {
            return recycleProductSumList;
        }

        public void setRecycleProductSumList(List<?> recycleProductSumList) {
            this.recycleProductSumList = recycleProductSumList;
        }

        /**
         * Static nested, so rows can be created without an enclosing DataBean instance, which is
         * what a reflective deserializer needs.
         */
        public static class ProductSumListBean {
            /**
             * spname :
             * volume :
             * fee :
             * username :
             */

            public String spname;
            /**
             * No field in this row has an initial value, so a row missing fee, volume, spname or
             * username returns null from that getter.
             */
            public String volume;
            public String fee;
            public String username;

            public String getSpname() {
                return spname;
            }

            public void setSpname(String spname) {
                this.spname = spname;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
