/*
 * Carries one fixed send outcome: a success flag and an explanatory message, both set in the
 * constructor and readable only afterwards.
 */
package com.zalviro.cloudapp.base.netty;

/**
 * 发送结果：是否成功和说明
 */
public class NettyFuture {
    private final boolean success;
    private final String message;

    public NettyFuture(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
