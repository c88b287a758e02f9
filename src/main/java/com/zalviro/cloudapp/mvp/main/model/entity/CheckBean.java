/*
 * Holds one selectable option: display text, a code, a checked flag and a selection position, with
 * no ApiResult base.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

public class CheckBean {
    public String text;
    public String code;
    public boolean isCheck;
    /**
     * Starts at -1 and the constructor leaves it there, so it reads -1 until setSelectPosition is
     * called.
     */
    public int selectPosition = -1;

    /**
     * Takes text, then code, then the flag, and leaves selectPosition untouched.
     */
    public CheckBean(String text, String code, boolean isCheck) {
        this.text = text;
        this.isCheck = isCheck;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setText(String text) {
        this.text = text;
    }
}
