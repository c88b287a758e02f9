/*
 * Holds one manufacturer name linked to a userCode, with an optional Long id. It is made of public
 * fields plus a full constructor, an empty constructor and accessors.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 * 制造厂数据库实体类
 */
public class ManufacturerTable {
    public Long id;
    public String userCode;
    //供应商
    public String manufacturerName;
    /**
     * Stores the three arguments without checks; nothing stops two objects from carrying the same
     * userCode and manufacturerName.
     */
    public ManufacturerTable(Long id, String userCode, String manufacturerName) {
        this.id = id;
        this.userCode = userCode;
        this.manufacturerName = manufacturerName;
    }
    public ManufacturerTable() {
    }
    public Long getId() {
        return this.id;
    }
    public String getManufacturerName() {
        return this.manufacturerName;
    }
    public String getUserCode() {
        return this.userCode;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

}
