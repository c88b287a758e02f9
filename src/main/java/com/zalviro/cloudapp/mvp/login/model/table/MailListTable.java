/*
 * Holds one contact entry as plain public fields: ids, invite time, logo image string, mobile, and
 * three int codes for sex, status and type. It has a full constructor, an empty constructor and a
 * getter and setter per field.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 * 通讯录数据库实体类
 */
public class MailListTable {
    /**
     * Boxed, so it is null until assigned, for example after the empty constructor.
     */
    public Long id;
    public String friendId;
    public String inviteTime;
    public String logoImg;
    public String mobile;
    /**
     * Sex, status and type are bare ints whose values this class does not define; an object from
     * the empty constructor reports 0 for each.
     */
    public int sex;
    public int status;
    public int type;
    public String userId;
    public String userName;
    /**
     * Copies the arguments in order with no checks. The three int parameters sex, status and type
     * sit next to each other, so swapping them compiles and silently mixes the codes.
     */
    public MailListTable(Long id, String friendId, String inviteTime,
            String logoImg, String mobile, int sex, int status, int type,
            String userId, String userName) {
        this.id = id;
        this.friendId = friendId;
        this.inviteTime = inviteTime;
        this.logoImg = logoImg;
        this.mobile = mobile;
        this.sex = sex;
        this.status = status;
        this.type = type;
        this.userId = userId;
        this.userName = userName;
    }
    public MailListTable() {
    }
    public String getFriendId() {
        return this.friendId;
    }
    public Long getId() {
        return this.id;
    }
    public String getInviteTime() {
        return this.inviteTime;
    }
    public String getLogoImg() {
        return this.logoImg;
    }
    public String getMobile() {
        return this.mobile;
    }
    public int getSex() {
        return this.sex;
    }
    public int getStatus() {
        return this.status;
    }
    public int getType() {
        return this.type;
    }
    public String getUserId() {
        return this.userId;
    }
    public String getUserName() {
        return this.userName;
    }
    /**
     * Each setter stores its value as given, including null and empty strings.
     */
    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
