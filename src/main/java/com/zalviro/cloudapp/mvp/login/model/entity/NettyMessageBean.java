/*
 * Bundles a message's type and text with two int resource values and a Class reference, as plain
 * fields with getters and setters.
 */
package com.zalviro.cloudapp.mvp.login.model.entity;

public class NettyMessageBean {
    public String type;
    public String msg;
    /**
     * Both resource ints read 0 until set.
     */
    public int imgRes;
    public int playRes;//语音提示
    /**
     * Raw Class with no type bound, so any class can be stored.
     */
    public Class activity;

    public Class getActivity() {
        return activity;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getMsg() {
        return msg;
    }

    public int getPlayRes() {
        return playRes;
    }

    public String getType() {
        return type;
    }

    public void setActivity(Class activity) {
        this.activity = activity;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlayRes(int playRes) {
        this.playRes = playRes;
    }

    public void setType(String type) {
        this.type = type;
    }
}
