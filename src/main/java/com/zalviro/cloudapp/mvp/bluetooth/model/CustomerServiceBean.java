/*
 * Models a response whose payload is one object holding a flag string and a list of price entries.
 * Each entry carries three parallel groups of product and price fields: an unprefixed base group,
 * a deposit group and a rent group. CustomerServiceBean extends ApiResult and wraps DataBean,
 * which wraps the ProdductPriceVOsBean list, so callers reach an entry through
 * getData().getProdductPriceVOs().get(i). Accessors only read or assign public fields, with no
 * checks, defaults or copies. Unlike CustomerInfoBean, none of these classes implements
 * Serializable.
 */
package com.zalviro.cloudapp.mvp.bluetooth.model;

import app.base.ApiResult;

import java.util.List;

public class CustomerServiceBean extends ApiResult {

    /**
     * A single object rather than a list; it is null until set, so getData().getProdductPriceVOs()
     * throws NullPointerException when data is absent.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs the flag with the price list; this class neither reads nor checks either field.
     */
    public static class DataBean {

        /**
         * Kept as text; nothing here restricts or interprets its values.
         */
        public String flag;
        /**
         * The field name keeps this spelling, and its accessors follow it; renaming it also
         * changes the name seen by any reflection-based binder. Null and an empty list are
         * different states to callers.
         */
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

        /**
         * Stores the given list itself, so later changes to that list show through
         * getProdductPriceVOs.
         */
        public void setProdductPriceVOs(List<ProdductPriceVOsBean> prodductPriceVOs) {
            this.prodductPriceVOs = prodductPriceVOs;
        }

        /**
         * One price entry of 39 public fields. Eleven base fields (attribute names, value codes,
         * value names, filling capacity, original price, paid, price id, product id, product name,
         * quantity, unit price) are mirrored by eleven deposit and eleven rent fields. Six more
         * (isBuy, number, numberNot, priceType, priceUnit, productFlag) exist only in the base
         * group. The same role does not always have the same Java type across groups, so check
         * each field's type before computing with it.
         */
        public static class ProdductPriceVOsBean {

            /**
             * Base group; attrnames, attrvaluecodes and attrvaluenames are three separate strings,
             * and nothing here keeps their contents aligned with one another.
             */
            public String attrnames;
            public String attrvaluecodes;
            public String attrvaluenames;
            /**
             * Deposit group; it mirrors the base group field for field, under the deposit prefix.
             */
            public String depositAttrnames;
            public String depositAttrvaluecodes;
            public String depositAttrvaluenames;
            public String depositFillingCapacity;
            /**
             * A double, like origialPrice, while depositUnitPrice stays a String. Combining the
             * two needs the text parsed first if it holds a number: for example, 12.5 plus
             * Double.parseDouble("3") gives 15.5.
             */
            public double depositOrigialPrice;
            public String depositPaid;
            public String depositProdPriceId;
            public String depositProductId;
            public String depositProductName;
            public String depositQuantity;
            public String depositUnitPrice;
            public String fillingCapacity;
            /**
             * Kept as a String rather than a boolean, so callers compare text; nothing here
             * defines its accepted values.
             */
            public String isBuy;
            /**
             * number and numberNot are the only int fields; both read 0 until set, so a missing
             * value and a real zero look the same.
             */
            public int number;
            public int numberNot;
            /**
             * The base original price is a double defaulting to 0.0, while the base unitPrice at
             * the end of the class is a String defaulting to null.
             */
            public double origialPrice;
            public String paid;
            public String priceType;
            public String priceUnit;
            public String prodPriceId;
            public String productFlag;
            public String productId;
            public String productName;
            public String quantity;
            /**
             * Rent group; it mirrors the base group, but with the price types swapped.
             */
            public String rentAttrnames;
            public String rentAttrvaluecodes;
            public String rentAttrvaluenames;
            public String rentFillingCapacity;
            /**
             * Unlike origialPrice and depositOrigialPrice, the rent original price is a String, so
             * it defaults to null rather than 0.0 and may need parsing.
             */
            public String rentOrigialPrice;
            public String rentPaid;
            public String rentProdPriceId;
            public String rentProductId;
            public String rentProductName;
            public String rentQuantity;
            /**
             * The only double in the rent group; it reads 0.0 until set, whereas the base and
             * deposit unit prices are Strings defaulting to null.
             */
            public double rentUnitPrice;
            /**
             * Base unit price as text; it sits beside the double origialPrice, so comparing the
             * two needs a conversion.
             */
            public String unitPrice;

            public String getAttrnames() {
                return attrnames;
            }

            public String getAttrvaluecodes() {
                return attrvaluecodes;
            }

            public String getAttrvaluenames() {
                return attrvaluenames;
            }

            public String getDepositAttrnames() {
                return depositAttrnames;
            }

            public String getDepositAttrvaluecodes() {
                return depositAttrvaluecodes;
            }

            public String getDepositAttrvaluenames() {
                return depositAttrvaluenames;
            }

            public String getDepositFillingCapacity() {
                return depositFillingCapacity;
            }

            /**
             * Returns the primitive, so an unset value comes back as 0.0, never null.
             */
            public double getDepositOrigialPrice() {
                return depositOrigialPrice;
            }

            public String getDepositPaid() {
                return depositPaid;
            }

            public String getDepositProdPriceId() {
                return depositProdPriceId;
            }

            public String getDepositProductId() {
                return depositProductId;
            }

            public String getDepositProductName() {
                return depositProductName;
            }

            public String getDepositQuantity() {
                return depositQuantity;
            }

            public String getDepositUnitPrice() {
                return depositUnitPrice;
            }

            public String getFillingCapacity() {
                return fillingCapacity;
            }

            public String getIsBuy() {
                return isBuy;
            }

            public int getNumber() {
                return number;
            }

            public int getNumberNot() {
                return numberNot;
            }

            public double getOrigialPrice() {
                return origialPrice;
            }

            public String getPaid() {
                return paid;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public String getProdPriceId() {
                return prodPriceId;
            }

            public String getProductFlag() {
                return productFlag;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getRentAttrnames() {
                return rentAttrnames;
            }

            public String getRentAttrvaluecodes() {
                return rentAttrvaluecodes;
            }

            public String getRentAttrvaluenames() {
                return rentAttrvaluenames;
            }

            public String getRentFillingCapacity() {
                return rentFillingCapacity;
            }

            /**
             * Returns null when unset, unlike the double getters for the base and deposit original
             * prices.
             */
            public String getRentOrigialPrice() {
                return rentOrigialPrice;
            }

            public String getRentPaid() {
                return rentPaid;
            }

            public String getRentProdPriceId() {
                return rentProdPriceId;
            }

            public String getRentProductId() {
                return rentProductId;
            }

            public String getRentProductName() {
                return rentProductName;
            }

            public String getRentQuantity() {
                return rentQuantity;
            }

            /**
             * Returns 0.0 when unset, while getUnitPrice and getDepositUnitPrice return null in
             * that case.
             */
            public double getRentUnitPrice() {
                return rentUnitPrice;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setAttrnames(String attrnames) {
                this.attrnames = attrnames;
            }

            public void setAttrvaluecodes(String attrvaluecodes) {
                this.attrvaluecodes = attrvaluecodes;
            }

            public void setAttrvaluenames(String attrvaluenames) {
                this.attrvaluenames = attrvaluenames;
            }

            public void setDepositAttrnames(String depositAttrnames) {
                this.depositAttrnames = depositAttrnames;
            }

            public void setDepositAttrvaluecodes(String depositAttrvaluecodes) {
                this.depositAttrvaluecodes = depositAttrvaluecodes;
            }

            public void setDepositAttrvaluenames(String depositAttrvaluenames) {
                this.depositAttrvaluenames = depositAttrvaluenames;
            }

            public void setDepositFillingCapacity(String depositFillingCapacity) {
                this.depositFillingCapacity = depositFillingCapacity;
            }

            /**
             * Takes a double, so a caller holding the price as text must parse it first; a bad
             * string fails in Double.parseDouble before this call is reached.
             */
            public void setDepositOrigialPrice(double depositOrigialPrice) {
                this.depositOrigialPrice = depositOrigialPrice;
            }

            public void setDepositPaid(String depositPaid) {
                this.depositPaid = depositPaid;
            }

            public void setDepositProdPriceId(String depositProdPriceId) {
                this.depositProdPriceId = depositProdPriceId;
            }

            public void setDepositProductId(String depositProductId) {
                this.depositProductId = depositProductId;
            }

            public void setDepositProductName(String depositProductName) {
                this.depositProductName = depositProductName;
            }

            public void setDepositQuantity(String depositQuantity) {
                this.depositQuantity = depositQuantity;
            }

            public void setDepositUnitPrice(String depositUnitPrice) {
                this.depositUnitPrice = depositUnitPrice;
            }

            public void setFillingCapacity(String fillingCapacity) {
                this.fillingCapacity = fillingCapacity;
            }

            public void setIsBuy(String isBuy) {
                this.isBuy = isBuy;
            }

            /**
             * Accepts any int, negatives included; no range is enforced.
             */
            public void setNumber(int number) {
                this.number = number;
            }

            public void setNumberNot(int numberNot) {
                this.numberNot = numberNot;
            }

            public void setOrigialPrice(double origialPrice) {
                this.origialPrice = origialPrice;
            }

            public void setPaid(String paid) {
                this.paid = paid;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public void setProdPriceId(String prodPriceId) {
                this.prodPriceId = prodPriceId;
            }

            public void setProductFlag(String productFlag) {
                this.productFlag = productFlag;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setRentAttrnames(String rentAttrnames) {
                this.rentAttrnames = rentAttrnames;
            }

            public void setRentAttrvaluecodes(String rentAttrvaluecodes) {
                this.rentAttrvaluecodes = rentAttrvaluecodes;
            }

            public void setRentAttrvaluenames(String rentAttrvaluenames) {
                this.rentAttrvaluenames = rentAttrvaluenames;
            }

            public void setRentFillingCapacity(String rentFillingCapacity) {
                this.rentFillingCapacity = rentFillingCapacity;
            }

            /**
             * Takes a String, so a numeric rent price must be turned into text first; for example,
             * String.valueOf(20.0) stores "20.0".
             */
            public void setRentOrigialPrice(String rentOrigialPrice) {
                this.rentOrigialPrice = rentOrigialPrice;
            }

            public void setRentPaid(String rentPaid) {
                this.rentPaid = rentPaid;
            }

            public void setRentProdPriceId(String rentProdPriceId) {
                this.rentProdPriceId = rentProdPriceId;
            }

            public void setRentProductId(String rentProductId) {
                this.rentProductId = rentProductId;
            }

            public void setRentProductName(String rentProductName) {
                this.rentProductName = rentProductName;
            }

            public void setRentQuantity(String rentQuantity) {
                this.rentQuantity = rentQuantity;
            }

            /**
             * Takes a double, even though setUnitPrice and setDepositUnitPrice take Strings.
             */
            public void setRentUnitPrice(double rentUnitPrice) {
                this.rentUnitPrice = rentUnitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }
        }
    }
}
