/*
 * Stores a saved login for an organisation user as a LitePal model: user name, password, a
 * save-password flag, app type, organisation and role codes and the last login timestamp, with
 * getters, setters and two constructors.
 */
package com.zalviro.cloudapp.db.table;

import org.litepal.crud.LitePalSupport;

/**
 * 设置表存储数据
 */
public class OrgUserTable extends LitePalSupport {
    /**
     * 主键
     */
    public long id;
    /**
     * 用户名
     */
    public String userName;
    /**
     * 密码
     */
    public String password;
    /**
     * 是否保存密码0 1
     */
    public int isSavePassword;
    /**
     * app应用类型
     */
    public String appType;
    /**
     * 机构编码
     */
    public String orgCode;
    /**
     * 角色编码
     */
    public String roleCode;
    /**
     * 最后一次登录时间戳
     */
    public long lastLoginTime;

    public String getAppType() {
        return appType;
    }

    public long getId() {
        return id;
    }

    /**
     * Stored as an int holding 0 or 1 rather than a boolean.
     */
    public int getIsSavePassword() {
        return isSavePassword;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPassword() {
        return password;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsSavePassword(int isSavePassword) {
        this.isSavePassword = isSavePassword;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets every field except id, which stays 0 until setId is called.
     */
    public OrgUserTable(String userName, String password, int isSavePassword, String appType, String orgCode, String roleCode, long lastLoginTime) {
        this.userName = userName;
        this.password = password;
        this.isSavePassword = isSavePassword;
        this.appType = appType;
        this.orgCode = orgCode;
        this.roleCode = roleCode;
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Leaves all fields at default: strings null, numbers 0.
     */
    public OrgUserTable() {
    }
}
