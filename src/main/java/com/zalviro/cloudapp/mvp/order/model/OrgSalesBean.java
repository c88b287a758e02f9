/*
 * Holds an organisation sales summary response. It extends ApiResult, and data carries overall
 * figures (amount, gylWeight, gylcnt, ordercnt, volume) with orgName, plus per-deliverer and
 * per-product breakdown lists. Every figure is a String, so it must be parsed before arithmetic.
 * None of these classes implements Serializable, unlike the OrderListBean types.
 */
package com.zalviro.cloudapp.mvp.order.model;

import app.base.ApiResult;

import java.util.List;

public class OrgSalesBean extends ApiResult {

    /**
     * Null until set, so getData() must be checked before reading any figure.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean  {

        /**
         * The top-level amount and volume are set independently of the lists. Nothing here sums
         * deliverSumList or productSumList into them, so a caller comparing totals with rows must
         * add the parsed values itself: volumes "3" and "4" give 7.
         */
        public String amount;
        public String gylWeight;
        public String gylcnt;
        public String ordercnt;
        public String orgName;
        public String volume;
        /**
         * Both lists start null, and their getters return the stored list itself, so edits made by
         * callers change this bean.
         */
        public List<DeliverSumListBean> deliverSumList;
        public List<ProductSumListBean> productSumList;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getGylWeight() {
            return gylWeight;
        }

        public void setGylWeight(String gylWeight) {
            this.gylWeight = gylWeight;
        }

        public String getGylcnt() {
            return gylcnt;
        }

        public void setGylcnt(String gylcnt) {
            this.gylcnt = gylcnt;
        }

        public String getOrdercnt() {
            return ordercnt;
        }

        public void setOrdercnt(String ordercnt) {
            this.ordercnt = ordercnt;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public List<DeliverSumListBean> getDeliverSumList() {
            return deliverSumList;
        }

        public void setDeliverSumList(List<DeliverSumListBean> deliverSumList) {
            this.deliverSumList = deliverSumList;
        }

        public List<ProductSumListBean> getProductSumList() {
            return productSumList;
        }

        public void setProductSumList(List<ProductSumListBean> productSumList) {
            this.productSumList = productSumList;
        }

        /**
         * Repeats fee, spname and volume from ProductSumListBean and adds usercode and username.
         * The two types share no parent, so code handling both must treat them separately.
         */
        public static class DeliverSumListBean {

            public String fee;
            public String spname;
            public String usercode;
            public String username;
            public String volume;

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getSpname() {
                return spname;
            }

            public void setSpname(String spname) {
                this.spname = spname;
            }

            public String getUsercode() {
                return usercode;
            }

            public void setUsercode(String usercode) {
                this.usercode = usercode;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }
        }

        /**
         * Each entry's fee and volume are text and must be parsed before summing, e.g. "2.5" +
         * "1.5" as BigDecimal gives 4.0.
         */
        public static class ProductSumListBean {

            public String fee;
            public String spname;
            public String volume;

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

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
        }
    }
}
