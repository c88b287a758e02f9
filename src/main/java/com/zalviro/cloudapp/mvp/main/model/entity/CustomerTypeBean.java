/*
 * Pairs a display name with a code. The constructor takes the name first, then the code, and the
 * public fields can still be reassigned afterwards.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

/**
 * 客户类型 (名称, 编码)
 */
public class CustomerTypeBean {

    public String typeName;
    public String typeCode;

    public CustomerTypeBean(String typeName, String typeCode) {
        this.typeName = typeName;
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
