/*
 * Carries price data for a product: ProductPriceBean wraps one DataBean with a flag string and a
 * list of ProdductPriceVOsBean entries, each describing one price line with attribute names,
 * attribute values, price, deposit and two counts. All types are plain holders whose accessors
 * read and write public fields with no checks or conversions, so the list and any string may be
 * null and the numeric fields fall back to 0 when never set.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

/**
 * Description:价格
 */
public class ProductPriceBean extends ApiResult {


    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as raw text; this class does not interpret its values.
         */
        public String flag;
        public List<ProdductPriceVOsBean> prodductPriceVOs;

        public String getFlag() {
            return flag;
        }

        public List<ProdductPriceVOsBean> getProdductPriceVOs() {
            return prodductPriceVOs;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setProdductPriceVOs(List<ProdductPriceVOsBean> prodductPriceVOs) {
            this.prodductPriceVOs = prodductPriceVOs;
        }

        /**
         * One price line carrying three separate identifiers: its own id, prodPriceId and
         * productId.
         */
        public static class ProdductPriceVOsBean {
            public String attrnames;
            public String attrvaluenames;
            /**
             * Primitive doubles, so price and deposit read 0.0 when absent; sums carry binary
             * floating-point error, e.g. 0.1 + 0.2 gives 0.30000000000000004, so display code
             * should round.
             */
            public double deposit;
            public String id;
            /**
             * number and numberNot are separate ints, both 0 when never set; nothing here keeps
             * them in any relation to each other.
             */
            public int number;
            public int numberNot;
            public double price;
            public String prodPriceId;
            public String productId;
            public String productName;

            public String getAttrnames() {
                return attrnames;
            }

            public String getAttrvaluenames() {
                return attrvaluenames;
            }

            public double getDeposit() {
                return deposit;
            }

            public String getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }

            public int getNumberNot() {
                return numberNot;
            }

            public double getPrice() {
                return price;
            }

            public String getProdPriceId() {
                return prodPriceId;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setAttrnames(String attrnames) {
                this.attrnames = attrnames;
            }

            public void setAttrvaluenames(String attrvaluenames) {
                this.attrvaluenames = attrvaluenames;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setNumberNot(int numberNot) {
                this.numberNot = numberNot;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProdPriceId(String prodPriceId) {
                this.prodPriceId = prodPriceId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }
    }
}
