/*
 * Maps a price-list reply into nested plain objects: a list of DataBean entries, each with one
 * PricesBean, which holds a list of ProdductPriceVOsBean rows. Every leaf value, including price,
 * count, deposit and volume, is a String, so callers must parse numbers themselves and handle null
 * or non-numeric text. Accessors add no checks or copies, so a list obtained through a getter is
 * the same object the bean holds.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

/**
 * Extends ApiResult and adds only the data list. Any other reply fields come from the base class.
 */
public class AllProductPriceBean extends ApiResult {

    /**
     * Stays null until set, so check it before iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry. configVal, id, name and type are free strings with no validation, and prices
     * stays null unless set.
     */
    public static class DataBean {

        public String configVal;
        public String id;
        public String name;
        public PricesBean prices;
        public String type;

        public String getConfigVal() {
            return configVal;
        }

        public void setConfigVal(String configVal) {
            this.configVal = configVal;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PricesBean getPrices() {
            return prices;
        }

        public void setPrices(PricesBean prices) {
            this.prices = prices;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Groups price rows under flag and productType, both kept as strings. Comparing them as
         * text treats "1" and "01" as different values.
         */
        public static class PricesBean {

            public String flag;
            public String productType;
            /**
             * Keeps whatever order it was set with; nothing here sorts, filters or deduplicates
             * rows.
             */
            public List<ProdductPriceVOsBean> prodductPriceVOs;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            /**
             * Returns the held list itself, so adding or removing rows through it changes this
             * bean.
             */
            public List<ProdductPriceVOsBean> getProdductPriceVOs() {
                return prodductPriceVOs;
            }

            public void setProdductPriceVOs(List<ProdductPriceVOsBean> prodductPriceVOs) {
                this.prodductPriceVOs = prodductPriceVOs;
            }

            /**
             * One price row. attrnames, attrvaluecodes and attrvaluenames are each held as a
             * single String, with no splitting or matching done here.
             */
            public static class ProdductPriceVOsBean {

                public String attrnames;
                public String attrvaluecodes;
                public String attrvaluenames;
                /**
                 * count and deposit are text as well and need the same parsing as price before use
                 * in arithmetic.
                 */
                public String count;
                public String deposit;
                public String id;
                /**
                 * Text such as "12.50" must be turned into a number, for instance with new
                 * BigDecimal, before arithmetic. Null throws there, and so does empty text.
                 */
                public String price;
                /**
                 * prodPriceId, productId and id are separate strings, and nothing here ties them
                 * to each other or to other beans.
                 */
                public String prodPriceId;
                public String productId;
                public String productName;
                public String volume;

                public String getAttrnames() {
                    return attrnames;
                }

                public void setAttrnames(String attrnames) {
                    this.attrnames = attrnames;
                }

                public String getAttrvaluecodes() {
                    return attrvaluecodes;
                }

                public void setAttrvaluecodes(String attrvaluecodes) {
                    this.attrvaluecodes = attrvaluecodes;
                }

                public String getAttrvaluenames() {
                    return attrvaluenames;
                }

                public void setAttrvaluenames(String attrvaluenames) {
                    this.attrvaluenames = attrvaluenames;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getDeposit() {
                    return deposit;
                }

                public void setDeposit(String deposit) {
                    this.deposit = deposit;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getProdPriceId() {
                    return prodPriceId;
                }

                public void setProdPriceId(String prodPriceId) {
                    this.prodPriceId = prodPriceId;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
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
}
