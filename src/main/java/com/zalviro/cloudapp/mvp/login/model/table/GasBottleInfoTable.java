/*
 * Carries the data for one gas cylinder. This includes identity fields such as the QR code, bottle
 * id, label number and steel stamp, plus operator, order, customer and address context. It also
 * has progress fields: count, success, code, msg, orderProdId and isSubmit. It is a plain holder
 * with public fields, a constructor that sets all twenty-three of them, an empty constructor that
 * keeps the declared defaults, and a getter and setter per field. The defaults matter: count
 * starts at 0, orderProdId at an empty string and isSubmit at false unless the full constructor
 * supplies other values.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 * 钢瓶
 */
public class GasBottleInfoTable {
    /**
     * ID
     */
    public Long id;
    /**
     * 二维码
     */
    public String qrCode;
    /**
     * 钢瓶ID
     */
    public String bottleId;
    /**
     * 钢瓶性质
     */
    public String nature;
    /**
     * 标签号
     */
    public String labelNo;
    /**
     * 钢瓶规格
     */
    public String bottleStandard;
    /**
     * 工号
     */
    public String empCard;
    /**
     * 来源
     */
    public String source;
    /**
     * 批次号
     */
    public String batchNo;
    /**
     * 订单ID
     */
    public String orderId;
    /**
     * An int flag whose values are not defined in this class; it reads 0 until it is set.
     */
    public int isBuyIns;
    /**
     * 客户ID
     */
    public String customerId;
    /**
     * 地址ID
     */
    public String addressId;
    /**
     * 企业钢印
     */
    public String enterpriseSteelNo;
    /**
     * 地址
     */
    public String positionInfo;
    /**
     * 身份码
     */
    public String empTypeCode;
    /**
     * 业务类别
     */
    public int opeTypeCode;
    /**
     * 剩余数量
     */
    public int count = 0;
    /**
     * 是否成功
     */
    public boolean success;
    /**
     * 中转，危化品，非危化品
     */
    public int code;
    /**
     * 之前的消息
     */
    public String msg;
    //存储上一步的数据
    public String orderProdId = "";
    /**
     * 是否上传
     */
    public boolean isSubmit = false;

    /**
     * Sets all twenty-three fields from its arguments, so the declared defaults of count,
     * orderProdId and isSubmit are overwritten. Passing null for orderProdId here replaces the
     * empty-string default, and getOrderProdId then returns null.
     */
    public GasBottleInfoTable(Long id, String qrCode, String bottleId,
            String nature, String labelNo, String bottleStandard, String empCard,
            String source, String batchNo, String orderId, int isBuyIns,
            String customerId, String addressId, String enterpriseSteelNo,
            String positionInfo, String empTypeCode, int opeTypeCode, int count,
            boolean success, int code, String msg, String orderProdId,
            boolean isSubmit) {
        this.id = id;
        this.qrCode = qrCode;
        this.bottleId = bottleId;
        this.nature = nature;
        this.labelNo = labelNo;
        this.bottleStandard = bottleStandard;
        this.empCard = empCard;
        this.source = source;
        this.batchNo = batchNo;
        this.orderId = orderId;
        this.isBuyIns = isBuyIns;
        this.customerId = customerId;
        this.addressId = addressId;
        this.enterpriseSteelNo = enterpriseSteelNo;
        this.positionInfo = positionInfo;
        this.empTypeCode = empTypeCode;
        this.opeTypeCode = opeTypeCode;
        this.count = count;
        this.success = success;
        this.code = code;
        this.msg = msg;
        this.orderProdId = orderProdId;
        this.isSubmit = isSubmit;
    }

    /**
     * Keeps the field initialisers, so count is 0, orderProdId is an empty string and isSubmit is
     * false. Every other reference is null, isBuyIns, opeTypeCode and code are 0, and success is
     * false.
     */
    public GasBottleInfoTable() {
    }

    public String getAddressId() {
        return this.addressId;
    }

    public String getBatchNo() {
        return this.batchNo;
    }

    public String getBottleId() {
        return this.bottleId;
    }

    public String getBottleStandard() {
        return this.bottleStandard;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Nothing in this class changes count on its own; it moves only through setCount, the full
     * constructor or a direct field write.
     */
    public int getCount() {
        return this.count;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getEmpCard() {
        return this.empCard;
    }

    public String getEmpTypeCode() {
        return this.empTypeCode;
    }

    public String getEnterpriseSteelNo() {
        return this.enterpriseSteelNo;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsBuyIns() {
        return this.isBuyIns;
    }

    public boolean getIsSubmit() {
        return this.isSubmit;
    }

    public String getLabelNo() {
        return this.labelNo;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getNature() {
        return this.nature;
    }

    public int getOpeTypeCode() {
        return this.opeTypeCode;
    }

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * On an object built by the empty constructor this returns an empty string rather than null,
     * as long as nothing has assigned null since.
     */
    public String getOrderProdId() {
        return this.orderProdId;
    }

    public String getPositionInfo() {
        return this.positionInfo;
    }

    public String getQrCode() {
        return this.qrCode;
    }

    public String getSource() {
        return this.source;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBottleId(String bottleId) {
        this.bottleId = bottleId;
    }

    public void setBottleStandard(String bottleStandard) {
        this.bottleStandard = bottleStandard;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmpCard(String empCard) {
        this.empCard = empCard;
    }

    public void setEmpTypeCode(String empTypeCode) {
        this.empTypeCode = empTypeCode;
    }

    public void setEnterpriseSteelNo(String enterpriseSteelNo) {
        this.enterpriseSteelNo = enterpriseSteelNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsBuyIns(int isBuyIns) {
        this.isBuyIns = isBuyIns;
    }

    public void setIsSubmit(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setLabelNo(String labelNo) {
        this.labelNo = labelNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setOpeTypeCode(int opeTypeCode) {
        this.opeTypeCode = opeTypeCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Accepts null, which replaces the empty-string default; callers that depend on a non-null
     * value must pass an empty string instead.
     */
    public void setOrderProdId(String orderProdId) {
        this.orderProdId = orderProdId;
    }

    public void setPositionInfo(String positionInfo) {
        this.positionInfo = positionInfo;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Success, code and msg are separate fields that the class never reconciles, so a caller that
     * updates one must set the others to match.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
