/*
 * Row object for a stored shop record, tied to a user by userCode, with public fields plus getters
 * and setters. The seven-argument constructor takes id, code, parentCode, name, typeCode, address
 * and userCode, in that order. The no-argument constructor leaves every field null.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 * 用户所属门店（站点）数据库实体类
 */
public class OrgShopTable {
    /**
     * Boxed Long, which stays null until the row is given an id.
     */
    public Long id;
    //门店编码
    public String code;
    //上级机构编码
    public String parentCode;
    //门店名称
    public String name;
    //机构类型编码
    public String typeCode;
    //地址
    public String address;
    //用户编码
    public String userCode;

    /**
     * Every parameter after id is a String, so swapped arguments compile without error. Check the
     * order at each call site: passing name before parentCode would store each value in the
     * other's field.
     */
    public OrgShopTable(Long id, String code, String parentCode, String name, String typeCode,
            String address, String userCode) {
        this.id = id;
        this.code = code;
        this.parentCode = parentCode;
        this.name = name;
        this.typeCode = typeCode;
        this.address = address;
        this.userCode = userCode;
    }

    public OrgShopTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return this.parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
