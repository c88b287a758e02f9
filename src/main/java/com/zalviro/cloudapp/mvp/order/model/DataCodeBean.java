/*
 * Pairs a code with a name, plus an optional type code set after construction; the public fields
 * and the getters give two ways to read them.
 */
package com.zalviro.cloudapp.mvp.order.model;

import java.io.Serializable;

/**
 * 编码+名称 (取消原因、配送员等列表项)
 */
public class DataCodeBean implements Serializable {

    public String code;
    public String name;
    /**
     * The constructor does not set this, so it is null until setTypeCode runs.
     */
    public String typeCode;

    public DataCodeBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
