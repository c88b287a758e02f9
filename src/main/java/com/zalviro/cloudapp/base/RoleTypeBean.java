/*
 * Enum of user role kinds, each with a string code ("1" to "8"; "5" is not used). The constructor
 * also takes a display name.
 */
package com.zalviro.cloudapp.base;

public enum RoleTypeBean {
    PLATFORM_MANAGER("1", "平台管理者"),

    //企业
    BUSINESS_MANAGER("2", "企业管理者"),

    GOVERNMENT_MANAGER("3", "政府管理者"),


    //平台会员角色
    PLATFORM_MEMBER_ROLE("4", "平台会员角色"),
    CUSTOMER_SERVICE_CATEGORY("6", "客服类别"),
    ASPIRATOR_CATEGORY("7", "送气工类别"),


    SYSTEM_SUPER_ADMINISTRATOR("8", "系统超级管理员");


    /**
     * Only the code is kept in a field.
     */
    RoleTypeBean(String code, String name) {
        this.code = code;

    }

    public String code;



    public String getCode() {
        return code;
    }

    /**
     * Case-insensitive match against "7": "7" returns true, "4" returns false, and a null argument
     * throws NullPointerException.
     */
    public static boolean isAspiratorCategory(String AppType) {
        return AppType.equalsIgnoreCase(RoleTypeBean.ASPIRATOR_CATEGORY.getCode());
    }
}
