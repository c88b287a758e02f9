/*
 * Holds one pushed message string, read and written through a plain getter and setter.
 */
package com.zalviro.cloudapp.base.netty;

/**
 * 服务端推送的 JSON：{"message":"..."}
 */
public class NettyBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
