/*
 * Carries the values for one printed bill: recipient details, order number and time, money
 * amounts, payment and order type, a QR code value and a list of line items. Every scalar value,
 * amounts included, is a String, so the bean does no arithmetic or formatting. Callers fill it
 * through the public fields or the setters. Unlike the two response beans beside it, it does not
 * extend ApiResult.
 */
package com.zalviro.cloudapp.mvp.bluetooth.model;

import java.util.List;

/**
 *  打印账单实体类
 */
public class PrintBillBean {
    /**
     * userName  收件人姓名
     * address  收件地址
     * phone  收件号码
     * orderNo  账单编号
     * total  合计
     * orderTime  下单时间
     * modeList  数据列表
     * deliveryFee  运输费用
     * couponFee  优惠
     * orderPayType  订单支付方式
     * qrCode            二维码
     * orderType        订单类型
     */
    public String tittle, userName, address, phone, orderNo, total, orderTime, deliveryFee, couponFee, orderPayType, qrCode, orderType;
    /**
     * Line items of the bill; null until set, and setModeList stores the caller's list itself, so
     * later changes to that list show here.
     */
    public List<Mode> modeList;

    public String getAddress() {
        return address;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public List<Mode> getModeList() {
        return modeList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * tittle is the one field the Javadoc above leaves out; it keeps that spelling, and its
     * accessors match it.
     */
    public String getTittle() {
        return tittle;
    }

    /**
     * Returns the total exactly as stored; nothing here checks it against the line items, delivery
     * fee or coupon fee.
     */
    public String getTotal() {
        return total;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setModeList(List<Mode> modeList) {
        this.modeList = modeList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stores the QR code value as given; nothing here encodes or validates it.
     */
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
