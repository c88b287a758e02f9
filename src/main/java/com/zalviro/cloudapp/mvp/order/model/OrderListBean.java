/*
 * Models an order-list response. It extends ApiResult, and data holds a DataBean with a total and
 * a list of RowsBean. Each RowsBean describes one order: its fees, customer and delivery details,
 * current status, check result, empty and heavy bottle lists, product lines, pre-open bottles and
 * remarks. Every class from OrderListBean down to the innermost beans implements Serializable, so
 * a whole response or a single row can go through Java serialization. That only succeeds if the
 * runtime objects in every field, including the list instances and the CustomerDetailBean and
 * CheckResultBean types, are serializable too; otherwise writing throws NotSerializableException.
 */
package com.zalviro.cloudapp.mvp.order.model;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class OrderListBean extends ApiResult implements Serializable {

    /**
     * Null until set, so getData().getRows() on an unfilled bean throws NullPointerException.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total is text and is set independently of rows; nothing here keeps it equal to rows.size(),
     * so a count or page size must come from the list itself.
     */
    public static class DataBean implements Serializable {

        /**
         * Null until set, which callers must tell apart from an empty list before iterating.
         */
        public List<RowsBean> rows;
        public String total;

        /**
         * Returns the stored list itself, not a copy, so a caller that adds, removes or reorders
         * rows changes this bean's contents.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the caller's reference as given, so later changes the caller makes to that list
         * show through getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * EmptyBottleListBean and HeavyBottleListBean have identical fields but are separate
         * types. A List<EmptyBottleListBean> therefore cannot be assigned to heavyBottleList;
         * moving entries across means building new objects field by field.
         */
        public static class EmptyBottleListBean implements Serializable{
            public String bottleNo;
            public String standardCode;

            public String getBottleNo() {
                return bottleNo;
            }

            public void setBottleNo(String bottleNo) {
                this.bottleNo = bottleNo;
            }

            public String getStandardCode() {
                return standardCode;
            }

            public void setStandardCode(String standardCode) {
                this.standardCode = standardCode;
            }
        }

        public static class HeavyBottleListBean implements Serializable{
            public String bottleNo;
            public String standardCode;

            public String getBottleNo() {
                return bottleNo;
            }

            public void setBottleNo(String bottleNo) {
                this.bottleNo = bottleNo;
            }

            public String getStandardCode() {
                return standardCode;
            }

            public void setStandardCode(String standardCode) {
                this.standardCode = standardCode;
            }
        }

        /**
         * All money and weight values here are Strings: businessFee, couponFee, deliveryFee,
         * insuranceFee, productFee, totalFee and settleWeight. Any arithmetic must parse them
         * first. new BigDecimal("12.50") works, but a null value throws NullPointerException and
         * non-numeric text throws NumberFormatException.
         */
        public static class RowsBean implements Serializable {
            /**
             * Has no initializer, so it starts false. Its accessors isSelect and setSelect follow
             * the JavaBeans boolean naming for a property called "select", not "isSelect".
             */
            public boolean isSelect;
            public String appointmentEndTime;
            public String appointmentStartTime;
            public String businessFee;
            public String checkResultId;
            public String couponFee;
            public String customerId;
            /**
             * Starts as "-" rather than null, so getRecPhone returns "-" until a value is stored;
             * setRecPhone(null) replaces that default with null.
             */
            public String recPhone = "-";
            /**
             * Null until set, so code that reads the status code or name through it must check for
             * null first.
             */
            public CurrentStatusBean currentStatus;
            /**
             * Reuses the bottle type from CustomerDetailBean rather than one of the bottle classes
             * nested in this file, so serializing a row also depends on that class being
             * serializable.
             */
            public List<CustomerDetailBean.DataBean.CustBottleBean> custBottles;
            public String custAddr;
            public String custclassName;
            public String customerAgreementNumber;
            public String customerCode;
            public String customerName;
            public String deliverCode;
            public String deliverName;
            public String deliveryFee;
            public String deliverytype;
            public String hasInvoice;
            public String id;
            public String insuranceFee;
            /**
             * Both default to zero, but isBuyIns holds the text "0" while isCode is the int 0.
             * Only the string can later be set to null, and the two need different comparisons
             * ("0".equals(...) versus == 0).
             */
            public String isBuyIns = "0";
            public int isCode = 0;
            public String membercardNum;
            public String orderCode;
            public String orderSource;
            public String orderTypeCode;
            public String payStatus;
            public String placeOrderTime;
            public String productFee;
            /**
             * An int, so an unset value reads 0 and cannot be told apart from an explicit 0.
             * refundStateName and refundTime are separate fields set independently of it.
             */
            public int refundState;
            public String refundStateName;
            public String refundTime;
            public String settleWeight;
            public String shop;
            public String shopCode;
            public String totalFee;
            /**
             * Held alongside checkResultId; the two are set separately and nothing here keeps the
             * id and the embedded result consistent.
             */
            public CheckResultBean.DataBean userCheckResult;
            public String wxPayOrderCode;
            /**
             * An int defaulting to 0 when no value is stored.
             */
            public int customerIsMustCheck;
            /**
             * These five list fields have no initializer, unlike the text defaults above, so their
             * getters return null rather than an empty list until something is stored.
             */
            public List<EmptyBottleListBean> emptyBottleList;
            public List<HeavyBottleListBean> heavyBottleList;
            public List<OrderProductInfoVosBean> orderProductInfoVos;
            public List<PreOpenBottlesBean> preOpenBottles;
            public List<RemarksBean> remarks;

            public String getAppointmentEndTime() {
                return appointmentEndTime;
            }

            public void setAppointmentEndTime(String appointmentEndTime) {
                this.appointmentEndTime = appointmentEndTime;
            }

            public String getAppointmentStartTime() {
                return appointmentStartTime;
            }

            public void setAppointmentStartTime(String appointmentStartTime) {
                this.appointmentStartTime = appointmentStartTime;
            }

            public String getBusinessFee() {
                return businessFee;
            }

            public void setBusinessFee(String businessFee) {
                this.businessFee = businessFee;
            }

            public String getCheckResultId() {
                return checkResultId;
            }

            public void setCheckResultId(String checkResultId) {
                this.checkResultId = checkResultId;
            }

            public String getCouponFee() {
                return couponFee;
            }

            public void setCouponFee(String couponFee) {
                this.couponFee = couponFee;
            }

            public CurrentStatusBean getCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(CurrentStatusBean currentStatus) {
                this.currentStatus = currentStatus;
            }

            public String getCustAddr() {
                return custAddr;
            }

            public void setCustAddr(String custAddr) {
                this.custAddr = custAddr;
            }

            public String getCustclassName() {
                return custclassName;
            }

            public void setCustclassName(String custclassName) {
                this.custclassName = custclassName;
            }

            public String getCustomerAgreementNumber() {
                return customerAgreementNumber;
            }

            public void setCustomerAgreementNumber(String customerAgreementNumber) {
                this.customerAgreementNumber = customerAgreementNumber;
            }

            public String getCustomerCode() {
                return customerCode;
            }

            public void setCustomerCode(String customerCode) {
                this.customerCode = customerCode;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public int getCustomerIsMustCheck() {
                return customerIsMustCheck;
            }

            public void setCustomerIsMustCheck(int customerIsMustCheck) {
                this.customerIsMustCheck = customerIsMustCheck;
            }

            public String getDeliverCode() {
                return deliverCode;
            }

            public void setDeliverCode(String deliverCode) {
                this.deliverCode = deliverCode;
            }

            public String getDeliverName() {
                return deliverName;
            }

            public void setDeliverName(String deliverName) {
                this.deliverName = deliverName;
            }

            /**
             * Returns the stored text unchanged; no formatting or numeric check happens here.
             */
            public String getDeliveryFee() {
                return deliveryFee;
            }

            public void setDeliveryFee(String deliveryFee) {
                this.deliveryFee = deliveryFee;
            }

            public String getDeliverytype() {
                return deliverytype;
            }

            public void setDeliverytype(String deliverytype) {
                this.deliverytype = deliverytype;
            }

            public String getHasInvoice() {
                return hasInvoice;
            }

            public void setHasInvoice(String hasInvoice) {
                this.hasInvoice = hasInvoice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInsuranceFee() {
                return insuranceFee;
            }

            public void setInsuranceFee(String insuranceFee) {
                this.insuranceFee = insuranceFee;
            }

            public String getIsBuyIns() {
                return isBuyIns;
            }

            public void setIsBuyIns(String isBuyIns) {
                this.isBuyIns = isBuyIns;
            }

            public int getIsCode() {
                return isCode;
            }

            public void setIsCode(int isCode) {
                this.isCode = isCode;
            }

            public String getMembercardNum() {
                return membercardNum;
            }

            public void setMembercardNum(String membercardNum) {
                this.membercardNum = membercardNum;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderSource() {
                return orderSource;
            }

            public void setOrderSource(String orderSource) {
                this.orderSource = orderSource;
            }

            public String getOrderTypeCode() {
                return orderTypeCode;
            }

            public void setOrderTypeCode(String orderTypeCode) {
                this.orderTypeCode = orderTypeCode;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getPlaceOrderTime() {
                return placeOrderTime;
            }

            public void setPlaceOrderTime(String placeOrderTime) {
                this.placeOrderTime = placeOrderTime;
            }

            public String getProductFee() {
                return productFee;
            }

            public void setProductFee(String productFee) {
                this.productFee = productFee;
            }

            public int getRefundState() {
                return refundState;
            }

            public void setRefundState(int refundState) {
                this.refundState = refundState;
            }

            public String getRefundStateName() {
                return refundStateName;
            }

            public void setRefundStateName(String refundStateName) {
                this.refundStateName = refundStateName;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public void setRefundTime(String refundTime) {
                this.refundTime = refundTime;
            }

            public String getSettleWeight() {
                return settleWeight;
            }

            public void setSettleWeight(String settleWeight) {
                this.settleWeight = settleWeight;
            }

            public String getShop() {
                return shop;
            }

            public void setShop(String shop) {
                this.shop = shop;
            }

            public String getShopCode() {
                return shopCode;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            /**
             * Returns totalFee as stored. It is not computed from productFee, deliveryFee,
             * couponFee or the other fee fields, so any check that they add up must parse and sum
             * them separately.
             */
            public String getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            public CheckResultBean.DataBean getUserCheckResult() {
                return userCheckResult;
            }

            public void setUserCheckResult(CheckResultBean.DataBean userCheckResult) {
                this.userCheckResult = userCheckResult;
            }

            public String getWxPayOrderCode() {
                return wxPayOrderCode;
            }

            public void setWxPayOrderCode(String wxPayOrderCode) {
                this.wxPayOrderCode = wxPayOrderCode;
            }

            /**
             * Returns "-" until setRecPhone stores another value.
             */
            public String getRecPhone() {
                return recPhone;
            }

            public void setRecPhone(String recPhone) {
                this.recPhone = recPhone;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Assigns without this because the parameter is named select, so it does not shadow
             * the field isSelect.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Returns the stored list reference, so edits through it change this row directly.
             */
            public List<EmptyBottleListBean> getEmptyBottleList() {
                return emptyBottleList;
            }

            public void setEmptyBottleList(List<EmptyBottleListBean> emptyBottleList) {
                this.emptyBottleList = emptyBottleList;
            }

            public List<HeavyBottleListBean> getHeavyBottleList() {
                return heavyBottleList;
            }

            public void setHeavyBottleList(List<HeavyBottleListBean> heavyBottleList) {
                this.heavyBottleList = heavyBottleList;
            }

            /**
             * Returns the live list of product lines; removing an element here removes it from the
             * row.
             */
            public List<OrderProductInfoVosBean> getOrderProductInfoVos() {
                return orderProductInfoVos;
            }

            public void setOrderProductInfoVos(List<OrderProductInfoVosBean> orderProductInfoVos) {
                this.orderProductInfoVos = orderProductInfoVos;
            }

            /**
             * Like the other list getters, returns the stored reference, or null until a list is
             * set.
             */
            public List<CustomerDetailBean.DataBean.CustBottleBean> getCustBottles() {
                return custBottles;
            }

            public void setCustBottles(List<CustomerDetailBean.DataBean.CustBottleBean> custBottles) {
                this.custBottles = custBottles;
            }

            public List<PreOpenBottlesBean> getPreOpenBottles() {
                return preOpenBottles;
            }

            public void setPreOpenBottles(List<PreOpenBottlesBean> preOpenBottles) {
                this.preOpenBottles = preOpenBottles;
            }

            public List<RemarksBean> getRemarks() {
                return remarks;
            }

            /**
             * Stores the given reference without copying, so the caller and this row share one
             * list afterwards.
             */
            public void setRemarks(List<RemarksBean> remarks) {
                this.remarks = remarks;
            }

            /**
             * Holds the order's current status as text fields. timeMillis is a String, so numeric
             * use needs Long.parseLong: "1000" gives 1000L, while null or text containing a
             * decimal point throws NumberFormatException.
             */
            public static class CurrentStatusBean implements Serializable{

                /**
                 * A separate field from RowsBean.orderTypeCode; the two are set independently and
                 * nothing here keeps them equal.
                 */
                public String orderTypeCode;
                public String statusChangeId;
                public String statusCode;
                public String statusName;
                public String timeMillis;

                public String  getOrderTypeCode() {
                    return orderTypeCode;
                }

                public void setOrderTypeCode(String orderTypeCode) {
                    this.orderTypeCode = orderTypeCode;
                }

                public String  getStatusChangeId() {
                    return statusChangeId;
                }

                public void setStatusChangeId(String statusChangeId) {
                    this.statusChangeId = statusChangeId;
                }

                /**
                 * Returns the status code as text, so comparisons must use equals, not ==.
                 */
                public String  getStatusCode() {
                    return statusCode;
                }

                public void setStatusCode(String statusCode) {
                    this.statusCode = statusCode;
                }

                public String getStatusName() {
                    return statusName;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }

                public String getTimeMillis() {
                    return timeMillis;
                }

                public void setTimeMillis(String timeMillis) {
                    this.timeMillis = timeMillis;
                }
            }

            /**
             * One product line of an order. deliverQuantity starts as "0" and remark as "", while
             * quantity and unitPrice start null. A fresh line therefore reports zero delivered and
             * an empty remark, but no ordered quantity or price.
             */
            public static class OrderProductInfoVosBean implements Serializable{
                public String deliverQuantity = "0";
                public String remark = "";
                public String attributeCodes;
                public String attributes;
                public String id;
                public String name;
                public String productFlag;
                public String productPicture;
                /**
                 * An int, so an unset type reads 0.
                 */
                public int productType;
                public String quantity;
                /**
                 * Both quantity and unitPrice are text. A product such as "2" × "15.5" = 31.0
                 * needs new BigDecimal(quantity).multiply(new BigDecimal(unitPrice)), which throws
                 * if either is null.
                 */
                public String unitPrice;

                public String getAttributeCodes() {
                    return attributeCodes;
                }

                public void setAttributeCodes(String attributeCodes) {
                    this.attributeCodes = attributeCodes;
                }

                public String getAttributes() {
                    return attributes;
                }

                public void setAttributes(String attributes) {
                    this.attributes = attributes;
                }

                /**
                 * Returns "0" for a line built here until a value is stored.
                 */
                public String getDeliverQuantity() {
                    return deliverQuantity;
                }

                public void setDeliverQuantity(String deliverQuantity) {
                    this.deliverQuantity = deliverQuantity;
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

                public String getProductFlag() {
                    return productFlag;
                }

                public void setProductFlag(String productFlag) {
                    this.productFlag = productFlag;
                }

                public String getProductPicture() {
                    return productPicture;
                }

                public void setProductPicture(String productPicture) {
                    this.productPicture = productPicture;
                }

                public int getProductType() {
                    return productType;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(String unitPrice) {
                    this.unitPrice = unitPrice;
                }
            }

            /**
             * Holds a single remark text. optContent starts as "", so getOptContent returns empty
             * text rather than null until another value is stored.
             */
            public static class RemarksBean  implements Serializable{
                public String optContent = "";
                public String getOptContent() {
                    return optContent;
                }

                public void setOptContent(String optContent) {
                    this.optContent = optContent;
                }
            }

            /**
             * Shares the names attributes, name and quantity with OrderProductInfoVosBean but is
             * an unrelated type with no initializers, so all three fields start null.
             */
            public static class PreOpenBottlesBean implements Serializable {
                public String attributes;
                public String name;
                public String quantity;

                public String getAttributes() {
                    return attributes;
                }

                public void setAttributes(String attributes) {
                    this.attributes = attributes;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * quantity is text and must be parsed before any counting, e.g.
                 * Integer.parseInt("3") gives 3.
                 */
                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }
            }
        }
    }
}
