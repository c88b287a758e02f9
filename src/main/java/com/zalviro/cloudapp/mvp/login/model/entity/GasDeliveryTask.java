/*
 * Carries one delivery order's details as a plain Serializable record of public fields, each with
 * a getter and setter that neither validate nor convert. Some time values are kept as Date objects
 * and others as Strings exactly as given, so callers must handle the two forms separately.
 */
package com.zalviro.cloudapp.mvp.login.model.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable, so standard Java serialization writes every field, the Date values included; each
 * field type used here is itself serializable.
 */
public class GasDeliveryTask   implements Serializable {
    public String address;
    public String appointmentDate;
    public String appointmentTime;
    /**
     * Date fields hold shared references, so the getters return the stored object itself and
     * changing a returned Date changes this record.
     */
    public Date arriveDate;
    public Date cancelDate;
    public String cardNo;
    public Date deliveryDate;
    public String deliveryWorkerCardTDCode;
    public String details;
    public String enterpriseName;
    /**
     * Boxed ID that is null when unset; unboxing a null into an int throws NullPointerException.
     */
    public Integer gasEnterpriseID;
    public Integer gasStationID;
    public String gasaddress;
    public String gaslinkman;
    /**
     * Primitive int, so it reads 0 until set, unlike the boxed fields, which read null.
     */
    public int isRead;
    public String linkman;
    public String linkmanPhone;
    /**
     * Stored as text, not parsed, and nothing ties it to cancelDate.
     */
    public String orderCancelDate;
    public String orderDate;
    /**
     * Boxed Long that is null when unset; unboxing it into a long throws NullPointerException.
     */
    public Long orderID;
    /**
     * Kept as free text; no fixed set of values is enforced here.
     */
    public String orderStatus;
    public String phone;
    public Date receiveDate;
    public String sendDate;
    public String stationName;
    public String userGasCardTDCode;
    public String userName;

    public String getAddress() {
        return this.address;
    }

    public String getAppointmentDate() {
        return this.appointmentDate;
    }

    public String getAppointmentTime() {
        return this.appointmentTime;
    }

    public Date getArriveDate() {
        return this.arriveDate;
    }

    public Date getCancelDate() {
        return this.cancelDate;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public Date getDeliveryDate() {
        return this.deliveryDate;
    }

    public String getDeliveryWorkerCardTDCode() {
        return this.deliveryWorkerCardTDCode;
    }

    public String getDetails() {
        return this.details;
    }

    public String getEnterpriseName() {
        return this.enterpriseName;
    }

    public Integer getGasEnterpriseID() {
        return this.gasEnterpriseID;
    }

    public Integer getGasStationID() {
        return this.gasStationID;
    }

    public String getGasaddress() {
        return this.gasaddress;
    }

    public String getGaslinkman() {
        return this.gaslinkman;
    }

    /**
     * Returns 0 for a record whose isRead was never set.
     */
    public int getIsRead() {
        return this.isRead;
    }

    public String getLinkman() {
        return this.linkman;
    }

    public String getLinkmanPhone() {
        return this.linkmanPhone;
    }

    public String getOrderCancelDate() {
        return this.orderCancelDate;
    }

    public String getOrderDate() {
        return this.orderDate;
    }

    /**
     * Null until an ID is set; compare with equals, since == on two Long objects compares
     * references beyond the small cached range.
     */
    public Long getOrderID() {
        return this.orderID;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getPhone() {
        return this.phone;
    }

    public Date getReceiveDate() {
        return this.receiveDate;
    }

    public String getSendDate() {
        return this.sendDate;
    }

    public String getStationName() {
        return this.stationName;
    }

    public String getUserGasCardTDCode() {
        return this.userGasCardTDCode;
    }

    public String getUserName() {
        return this.userName;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Appointment date and time are separate Strings, stored as given with no format check.
     */
    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Keeps the given Date reference, so later changes the caller makes to that object show up
     * here.
     */
    public void setArriveDate(Date arriveDate) {
        this.arriveDate = arriveDate;
    }

    public void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryWorkerCardTDCode(String deliveryWorkerCardTDCode) {
        this.deliveryWorkerCardTDCode = deliveryWorkerCardTDCode;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * Accepts null, which clears the ID.
     */
    public void setGasEnterpriseID(Integer gasEnterpriseID) {
        this.gasEnterpriseID = gasEnterpriseID;
    }

    public void setGasStationID(Integer gasStationID) {
        this.gasStationID = gasStationID;
    }

    public void setGasaddress(String gasaddress) {
        this.gasaddress = gasaddress;
    }

    public void setGaslinkman(String gaslinkman) {
        this.gaslinkman = gaslinkman;
    }

    /**
     * Any int is accepted; no check limits it to particular values.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public void setOrderCancelDate(String orderCancelDate) {
        this.orderCancelDate = orderCancelDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Accepts null, and no uniqueness or sign check is made.
     */
    public void setOrderID(Long orderID) {
        this.orderID = orderID;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    /**
     * Stored as text like the other String dates, with no format enforced.
     */
    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setUserGasCardTDCode(String userGasCardTDCode) {
        this.userGasCardTDCode = userGasCardTDCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
