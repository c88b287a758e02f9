/*
 * Holds one pre-fill inspection record for a cylinder as plain public fields. It has a
 * full-argument constructor, an empty constructor and a getter and setter for each field. Every
 * date is kept as a String, so nothing here enforces a format or an order between the production,
 * last test, next test, invalid and check dates; callers must parse and compare them. Because the
 * fields are public, direct field access and the accessors reach the same storage and can be mixed
 * freely.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 * 充装前检查数据库实体类
 */
public class FillingBeforeCheckTable {
    /**
     * Boxed Long, so it stays null until assigned, for instance after the no-argument constructor;
     * any caller that unboxes it to a long must check for null first.
     */
    public Long id;
    //用户名
    public String createName;
    //工号
    public String createCode;
    //当前组织架构
    public String createShopCode;
    //生产日期
    public String productionDate;
    //上次检测日期
    public String lastTestDate;
    //下次检测日期
    public String nextTestDate;
    //明码标签号码
    public String plaintextLabelNo;
    //企业钢印
    public String enterpriseSteelNo;
    //失效日期
    public String invalidDate;
    //制造商
    public String manufacturer;
    //规格
    public String specification;
    //检查时间
    public String checkDate;
    //检查状态
    public boolean checkState;
    //错误信息
    public String errorMsg;
    /**
     * Copies each argument straight into its field with no validation, trimming or null checks.
     * Most parameters are Strings, so the argument order must match this list exactly: swapping
     * two dates, for example, still compiles and silently stores them in the wrong fields.
     */
    public FillingBeforeCheckTable(Long id, String createName, String createCode,
            String createShopCode, String productionDate, String lastTestDate,
            String nextTestDate, String plaintextLabelNo, String enterpriseSteelNo,
            String invalidDate, String manufacturer, String specification,
            String checkDate, boolean checkState, String errorMsg) {
        this.id = id;
        this.createName = createName;
        this.createCode = createCode;
        this.createShopCode = createShopCode;
        this.productionDate = productionDate;
        this.lastTestDate = lastTestDate;
        this.nextTestDate = nextTestDate;
        this.plaintextLabelNo = plaintextLabelNo;
        this.enterpriseSteelNo = enterpriseSteelNo;
        this.invalidDate = invalidDate;
        this.manufacturer = manufacturer;
        this.specification = specification;
        this.checkDate = checkDate;
        this.checkState = checkState;
        this.errorMsg = errorMsg;
    }
    /**
     * Leaves every reference field null and checkState false, so values have to be filled in
     * afterward through setters or direct assignment.
     */
    public FillingBeforeCheckTable() {
    }
    public String getCheckDate() {
        return this.checkDate;
    }
    /**
     * Returns the primitive, so the state is never unknown; an object built empty reports false
     * until setCheckState is called.
     */
    public boolean getCheckState() {
        return this.checkState;
    }
    public String getCreateCode() {
        return this.createCode;
    }
    public String getCreateName() {
        return this.createName;
    }
    public String getCreateShopCode() {
        return this.createShopCode;
    }
    public String getEnterpriseSteelNo() {
        return this.enterpriseSteelNo;
    }
    public String getErrorMsg() {
        return this.errorMsg;
    }
    public Long getId() {
        return this.id;
    }
    public String getInvalidDate() {
        return this.invalidDate;
    }
    public String getLastTestDate() {
        return this.lastTestDate;
    }
    public String getManufacturer() {
        return this.manufacturer;
    }
    public String getNextTestDate() {
        return this.nextTestDate;
    }
    public String getPlaintextLabelNo() {
        return this.plaintextLabelNo;
    }
    public String getProductionDate() {
        return this.productionDate;
    }
    public String getSpecification() {
        return this.specification;
    }
    /**
     * Like the other setters here, stores the argument as given with no parsing or null check, so
     * a date in any text form is accepted.
     */
    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }
    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
    }
    public void setCreateCode(String createCode) {
        this.createCode = createCode;
    }
    public void setCreateName(String createName) {
        this.createName = createName;
    }
    public void setCreateShopCode(String createShopCode) {
        this.createShopCode = createShopCode;
    }
    public void setEnterpriseSteelNo(String enterpriseSteelNo) {
        this.enterpriseSteelNo = enterpriseSteelNo;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }
    public void setLastTestDate(String lastTestDate) {
        this.lastTestDate = lastTestDate;
    }
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
    public void setNextTestDate(String nextTestDate) {
        this.nextTestDate = nextTestDate;
    }
    public void setPlaintextLabelNo(String plaintextLabelNo) {
        this.plaintextLabelNo = plaintextLabelNo;
    }
    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }
    /**
     * Specification is free text; nothing in this class limits it to a fixed set of values or
     * checks it against the manufacturer.
     */
    public void setSpecification(String specification) {
        this.specification = specification;
    }
}
