/*
 * Holds one menu button permission as a LitePal model: the button's code and name, the codes of
 * its menu and parent menu, whether it is granted and a button type, with plain getters and
 * setters.
 */
package com.zalviro.cloudapp.db.table;

import org.litepal.crud.LitePalSupport;

/**
 * 功能描述:菜单 按钮权限
 **/
public class MenuButtonPermissionTable extends LitePalSupport {
    /**
     * 按钮编码
     */
    public String code;
    /**
     * 按钮名称
     */
    public String name;
    /**
     * 菜单编码
     */
    public String parentCode;
    /**
     * 父菜单编码
     */
    public String parentMenuCode;
    /**
     * 是否有权限
     **/
    public boolean selected;

    /**
     * 按钮类型
     */
    public int btnType;

    /**
     * The only constructor, so each instance is built with all six values supplied.
     */
    public MenuButtonPermissionTable(String code, String name, String parentCode, String parentMenuCode, boolean selected, int btnType) {
        this.code = code;
        this.name = name;
        this.parentCode = parentCode;
        this.parentMenuCode = parentMenuCode;
        this.selected = selected;
        this.btnType = btnType;
    }


    public int getBtnType() {
        return btnType;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getParentMenuCode() {
        return parentMenuCode;
    }

    /**
     * Returns the selected flag that records whether the button is permitted.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setParentMenuCode(String parentMenuCode) {
        this.parentMenuCode = parentMenuCode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
