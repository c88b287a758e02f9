/*
 * Plain row object for stored order reasons, with public fields and matching accessors. The full
 * constructor sets all four fields in the order id, code, name, type. The empty constructor leaves
 * all of them null.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 * 订单原因（取消原因、退单原因）数据库实体类；type 是原因来源的接口路径
 */
public class OrderReasonTable {
    /**
     * This is a boxed Long, so a row that has not been saved can have a null id.
     */
    public Long id;
    //原因编码
    public String code;
    //原因名称
    public String name;
    //原因类型
    public String type;

    public OrderReasonTable(Long id, String code, String name, String type) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public OrderReasonTable() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
