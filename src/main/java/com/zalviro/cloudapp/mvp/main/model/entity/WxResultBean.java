/*
 * Read-only holder for the payment parameters returned by the WeChat unified order call. All seven
 * values are strings, timeStamp included, so no numeric conversion happens here.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

/**
 * 微信统一下单返回的支付参数
 */
public class WxResultBean {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
