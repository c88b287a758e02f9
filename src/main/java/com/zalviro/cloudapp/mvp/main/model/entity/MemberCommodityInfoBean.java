/*
 * Describes one purchasable item with name, current and original price, description and an icon
 * value, built either empty and filled through setters or in one step through the five-argument
 * constructor; the fields are public, so setters and direct assignment act the same.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

public class MemberCommodityInfoBean extends ApiResult {
    /**
     * Leaves every field at its default: the strings and id null and iconRes 0, so each value must
     * be set afterwards.
     */
    public MemberCommodityInfoBean() {
    }

    /**
     * 商品名称
     */
    public String commodityName;
    /**
     * 商品唯一id
     */
    public Long id;
    /**
     * 商品现价
     */
    public String price;
    /**
     * 商品原价
     */
    public String oldPrice;
    /**
     * 产品说明
     */
    public String explain;

    /**
     * 商品logo
     */
    public int iconRes;

    public String getCommodityName() {
        return commodityName;
    }

    public String getExplain() {
        return explain;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Long getId() {
        return id;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Fills everything except id, which stays null; prices are stored as the given text with no
     * numeric check, so "9.90" stays exactly that string.
     */
    public MemberCommodityInfoBean(String commodityName, String price, String oldPrice, String explain, int iconRes) {
        this.commodityName = commodityName;
        this.price = price;
        this.oldPrice = oldPrice;
        this.explain = explain;
        this.iconRes = iconRes;
    }
}
