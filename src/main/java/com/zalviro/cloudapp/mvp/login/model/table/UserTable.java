/*
 * Holds one user's account details: name, account, password and a remember-password flag, plus
 * user type, store, company and phone, and employee type name, code and card. It is a plain holder
 * with public fields, a twelve-argument constructor, an empty constructor, and a getter and setter
 * for every field, so callers can use either the fields or the accessors.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 * 添加用户数据库实体类
 */
public class UserTable {
    /**
     * Boxed, so it is null until set, for example after the empty constructor.
     */
    public Long id;
    //姓名
    public String name;
    //账号
    public String account;
    //密码
    public String pwd;
    //是否记住密码
    public boolean isRememberPassword;
    //获取用户类型
    public String userType;
    //获取当前组织架构
    public String userStore;
    //获取当前公司编码
    public String userCompany;
    //手机号
    public String userPhone;
    //员工身份类别名称
    public String empTypeName;
    //员工身份类别编码
    public String empTypeCode;
    //员工身份类别工号
    public String empTypeCard;
    /**
     * Assigns the twelve arguments in order without any checks. The pwd argument is stored exactly
     * as given, and nothing here ties it to isRememberPassword.
     */
    public UserTable(Long id, String name, String account, String pwd,
            boolean isRememberPassword, String userType, String userStore,
            String userCompany, String userPhone, String empTypeName,
            String empTypeCode, String empTypeCard) {
        this.id = id;
        this.name = name;
        this.account = account;
        this.pwd = pwd;
        this.isRememberPassword = isRememberPassword;
        this.userType = userType;
        this.userStore = userStore;
        this.userCompany = userCompany;
        this.userPhone = userPhone;
        this.empTypeName = empTypeName;
        this.empTypeCode = empTypeCode;
        this.empTypeCard = empTypeCard;
    }
    /**
     * Leaves every String null and isRememberPassword false.
     */
    public UserTable() {
    }
    public Long getId() {
        return this.id;
    }
    public String getName() {
        return this.name;
    }
    public String getAccount() {
        return this.account;
    }
    public String getPwd() {
        return this.pwd;
    }
    /**
     * Only reports the flag; the class does not touch pwd when the flag changes.
     */
    public boolean getIsRememberPassword() {
        return this.isRememberPassword;
    }
    public String getUserType() {
        return this.userType;
    }
    public String getUserStore() {
        return this.userStore;
    }
    public String getUserCompany() {
        return this.userCompany;
    }
    public String getUserPhone() {
        return this.userPhone;
    }
    public String getEmpTypeName() {
        return this.empTypeName;
    }
    public String getEmpTypeCode() {
        return this.empTypeCode;
    }
    public String getEmpTypeCard() {
        return this.empTypeCard;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
    public void setIsRememberPassword(boolean isRememberPassword) {
        this.isRememberPassword = isRememberPassword;
    }
    public void setUserType(String userType) {
        this.userType = userType;
    }
    public void setUserStore(String userStore) {
        this.userStore = userStore;
    }
    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
    /**
     * EmpTypeName, empTypeCode and empTypeCard are set independently, so changing the code does
     * not update the name or the card.
     */
    public void setEmpTypeName(String empTypeName) {
        this.empTypeName = empTypeName;
    }
    public void setEmpTypeCode(String empTypeCode) {
        this.empTypeCode = empTypeCode;
    }
    public void setEmpTypeCard(String empTypeCard) {
        this.empTypeCard = empTypeCard;
    }
}
