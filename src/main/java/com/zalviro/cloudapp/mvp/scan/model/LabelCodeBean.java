/*
 * Carries two strings, data and qrCode, on top of whatever ApiResult holds, reachable both as
 * public fields and through plain getters and setters.
 */
package com.zalviro.cloudapp.mvp.scan.model;

import app.base.ApiResult;

import java.io.Serializable;

public class LabelCodeBean extends ApiResult implements Serializable {
    public String data;
    public String qrCode;

    public String getData() {
        return data;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
