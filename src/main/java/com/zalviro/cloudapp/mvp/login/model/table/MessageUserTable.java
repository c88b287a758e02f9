/*
 * Holds the summary of one conversation with a contact. It has the last message text, names, codes
 * and header strings for both sides, a send time kept as a String and a receive time kept as a
 * boxed Long, an unread count and a type code. The fields are public and mirrored by accessors,
 * but the accessors do not follow field order, so some appear before the fields they read. The
 * class only stores values: nothing here increments isReadCount, updates receiveTime or keeps
 * sendtime and receiveTime in step, so callers must change them together.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 * 保存消息数据库实体类
 */
public class MessageUserTable {
    //推送消息表,唯一标示符
    //每次聊天保存一条聊天记录
    public Long id;
    //消息
    public String message;
    //好友名称 接收方
    public String name;
    //我
    public String uuid;
    //最后发送消息时间
    public String sendtime;
    //好友长工号
    public String receiveName;
    //好友code
    public String receiveCode;
    //员工大工号
    public String code;
    //未读消息数量
    public int isReadCount;
    //最后接受数据时间
    public Long receiveTime;
    /**
     * Primitive int, so an unread count is never unknown; nothing here stops it going below zero
     * if a caller subtracts past it.
     */
    public int getIsReadCount() {
        return this.isReadCount;
    }
    public void setIsReadCount(int isReadCount) {
        this.isReadCount = isReadCount;
    }
    public String getCode() {
        return this.code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    /**
     * 0 消息，1通知，2预警，3好友管理
     */
    public int type = 0;
    //内容，用于查看消息
    public String conten;
    /**
     * Header strings for the two sides, kept apart from the name and code fields; the class never
     * fills one from the other.
     */
    public String sendHeader;
    public String receiveHeader;
    public String getSendHeader() {
        return this.sendHeader;
    }
    public void setSendHeader(String sendHeader) {
        this.sendHeader = sendHeader;
    }
    public String getReceiveHeader() {
        return this.receiveHeader;
    }
    public void setReceiveHeader(String receiveHeader) {
        this.receiveHeader = receiveHeader;
    }
    /**
     * Sets all fourteen fields, including type, so the declared default of 0 applies only to
     * objects built by the empty constructor.
     */
    public MessageUserTable(Long id, String message, String name, String uuid,
            String sendtime, String receiveName, String receiveCode, String code,
            int isReadCount, Long receiveTime, int type, String conten,
            String sendHeader, String receiveHeader) {
        this.id = id;
        this.message = message;
        this.name = name;
        this.uuid = uuid;
        this.sendtime = sendtime;
        this.receiveName = receiveName;
        this.receiveCode = receiveCode;
        this.code = code;
        this.isReadCount = isReadCount;
        this.receiveTime = receiveTime;
        this.type = type;
        this.conten = conten;
        this.sendHeader = sendHeader;
        this.receiveHeader = receiveHeader;
    }
    /**
     * Leaves type and isReadCount at 0 and every reference, including receiveTime, null.
     */
    public MessageUserTable() {
    }
    public Long getId() {
        return this.id;
    }
    public String getMessage() {
        return this.message;
    }
    public String getName() {
        return this.name;
    }
    public String getUuid() {
        return this.uuid;
    }
    public String getSendtime() {
        return this.sendtime;
    }
    public String getReceiveName() {
        return this.receiveName;
    }
    public String getReceiveCode() {
        return this.receiveCode;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }
    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }
    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }
    /**
     * Returns the boxed value; unboxing it for comparison or arithmetic throws
     * NullPointerException when no time has been set.
     */
    public Long getReceiveTime() {
        return this.receiveTime;
    }
    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }
    public int getType() {
        return this.type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getConten() {
        return this.conten;
    }
    /**
     * Conten is stored separately from message, and setting one does not change the other.
     */
    public void setConten(String conten) {
        this.conten = conten;
    }
}
