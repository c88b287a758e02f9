/*
 * Holds one chat message entry: sender name, message text, time as a String, an isSend flag, a
 * twoUser string, an int status type, content and a header string. It has a full constructor, an
 * empty one and accessors for every field.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 * 获取消息记录数据库实体类
 */
public class SessionTable {
    public Long id;
    //用户姓名
    public String name;
    //消息内容
    public String message;
    public String time;
    /**
     * Primitive boolean, false after the empty constructor. It is separate from type, and the
     * class does not keep the two consistent.
     */
    public boolean isSend;
    public String twoUser;
    /**
     * 0 未发送成功，1已发送但是没接受成功，2已经发送成功
     */
    public int type;
    //内容，用于查看消息
    public String conten;
    public String header;
    /**
     * Assigns all nine fields in order without checks; nothing derives type from isSend or the
     * other way round.
     */
    public SessionTable(Long id, String name, String message, String time,
            boolean isSend, String twoUser, int type, String conten, String header) {
        this.id = id;
        this.name = name;
        this.message = message;
        this.time = time;
        this.isSend = isSend;
        this.twoUser = twoUser;
        this.type = type;
        this.conten = conten;
        this.header = header;
    }
    /**
     * Leaves type at 0, isSend false and every reference null.
     */
    public SessionTable() {
    }
    public Long getId() {
        return this.id;
    }
    public String getName() {
        return this.name;
    }
    public String getMessage() {
        return this.message;
    }
    public String getTime() {
        return this.time;
    }
    public boolean getIsSend() {
        return this.isSend;
    }
    public String getTwoUser() {
        return this.twoUser;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }
    public void setTwoUser(String twoUser) {
        this.twoUser = twoUser;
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
    public void setConten(String conten) {
        this.conten = conten;
    }
    public String getHeader() {
        return this.header;
    }
    public void setHeader(String header) {
        this.header = header;
    }
}
