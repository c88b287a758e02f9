/*
 * Models a response with two lists under data: business standard entries and shops. Each shop
 * carries its own list of bots, each with a spec, a count and a sign picture. None of these
 * classes implements Serializable, and every field is read through a getter only.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class ShopAndBusinessInfoBean extends ApiResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both lists are returned without copying and stay null unless filled from outside these
         * getters.
         */
        private java.util.List<BusinessBean> business;

        public java.util.List<BusinessBean> getBusiness() {
            return business;
        }

        private java.util.List<ShopsBean> shops;

        public java.util.List<ShopsBean> getShops() {
            return shops;
        }

        public static class BusinessBean {
            private String customerClassId;

            public String getCustomerClassId() {
                return customerClassId;
            }

            private String standardName;

            public String getStandardName() {
                return standardName;
            }

            /**
             * An int, unlike the String counts in TaskReportCountBean, so no parsing is needed
             * before arithmetic.
             */
            private int standardCount;

            public int getStandardCount() {
                return standardCount;
            }

            private String standardId;

            public String getStandardId() {
                return standardId;
            }

            /**
             * Shops also have a toId; the code does not link the two, so matching a business entry
             * to a shop is left to the caller.
             */
            private String toId;

            public String getToId() {
                return toId;
            }

        }

        public static class ShopsBean {
            /**
             * Nested in ShopsBean but static, so a BotsBean can be created without a shop
             * instance.
             */
            public static class BotsBean {
                private int botStdId;

                public int getBotStdId() {
                    return botStdId;
                }

                private String spec;

                public String getSpec() {
                    return spec;
                }

                private int botNum;

                public int getBotNum() {
                    return botNum;
                }

                private String signPicture;

                public String getSignPicture() {
                    return signPicture;
                }
            }

            private String shopCode;

            public String getShopCode() {
                return shopCode;
            }

            private String shopName;

            public String getShopName() {
                return shopName;
            }

            private String toId;

            public String getToId() {
                return toId;
            }

            /**
             * Both flags are ints, so an absent value reads as 0; the class gives no meaning to
             * their values.
             */
            private int isTranBotScan;

            public int getIsTranBotScan() {
                return isTranBotScan;
            }

            private int signStatus;

            public int getSignStatus() {
                return signStatus;
            }

            private java.util.List<BotsBean> bots;

            public java.util.List<BotsBean> getBots() {
                return bots;
            }

        }
    }
}
