/*
 * Pairs a target client uuid with its message text in two public, mutable fields.
 */
package com.zalviro.cloudapp.base.netty;

/**
 * 发给指定客户端的消息（opcode 2 的 message 内容）
 */
public class ToClientMessage {
    public String uuid;
    public String message;

    public ToClientMessage(String uuid, String message) {
        this.uuid = uuid;
        this.message = message;
    }
}
