/*
 * A mutable Serializable value holder whose three String fields start null and change only through
 * their setters; nothing is parsed or checked, so number and price keep whatever text is set.
 */
package com.zalviro.cloudapp.mvp.bluetooth.model;

import java.io.Serializable;

/**
 * 小票上的一行商品：名称、数量、价格（已格式化的文本）。
 */
public class Mode implements Serializable {
    private String name;
    private String number;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
