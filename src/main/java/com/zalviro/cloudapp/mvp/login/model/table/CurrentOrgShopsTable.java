/*
 * Holds one record made of text fields, a Long id and an Integer flag, isTranBotScan, which is the
 * only field given a starting value. Records come from the full constructor, or from the empty
 * constructor followed by setters. The public fields can also be written directly, and each field
 * has a plain getter and setter.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

public class CurrentOrgShopsTable {
    //基本信息
    public Long id;
    public String address;
    public String code;
    public String cityCode;
    public String cityName;
    public String districtCode;
    public String districtName;
    public String name;
    public String parentOrgName;
    public String provinceCode;
    public String provinceName;
    public String remark;
    public String status;
    public String typeCode;
    public String typeName;

    public String empCard;

    /**
     * Starts at 0 only when the no-argument constructor is used; the full constructor overwrites
     * it with its last argument, so passing null there leaves the flag null instead of 0.
     */
    public Integer isTranBotScan = 0;

    /**
     * Parameter order differs from field order: code comes after cityCode and cityName, not before
     * them. A call written in field order, such as (id, address, code, cityCode, ...), compiles
     * but stores the code in cityCode, the city code in cityName and the city name in code.
     */
    public CurrentOrgShopsTable(Long id, String address, String cityCode,
                                String cityName, String code, String districtCode,
                                String districtName, String name, String parentOrgName,
                                String provinceCode, String provinceName, String remark,
                                String status, String typeCode, String typeName,
                                String empCard, Integer isTranBotScan) {
        this.id = id;
        this.address = address;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.code = code;
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.name = name;
        this.parentOrgName = parentOrgName;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.remark = remark;
        this.status = status;
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.empCard = empCard;
        this.isTranBotScan = isTranBotScan;
    }

    /**
     * Leaves id and every String null, while isTranBotScan keeps its initial 0.
     */
    public CurrentOrgShopsTable() {
    }

    /**
     * Getters are sorted by name and return the fields as stored, with null for anything unset.
     */
    public String getAddress() {
        return this.address;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getCode() {
        return this.code;
    }

    public String getDistrictCode() {
        return this.districtCode;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public String getEmpCard() {
        return this.empCard;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Returns the boxed Integer; comparing it with == 1 or unboxing it throws a
     * NullPointerException when the flag was set to null.
     */
    public Integer getIsTranBotScan() {
        return this.isTranBotScan;
    }

    public String getName() {
        return this.name;
    }

    public String getParentOrgName() {
        return this.parentOrgName;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setEmpCard(String empCard) {
        this.empCard = empCard;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Accepts null as well as any integer; no range is enforced, so every value is stored
     * unchanged.
     */
    public void setIsTranBotScan(Integer isTranBotScan) {
        this.isTranBotScan = isTranBotScan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
