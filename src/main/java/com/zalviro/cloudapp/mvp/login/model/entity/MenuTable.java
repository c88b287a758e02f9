/*
 * Plain menu record with four public fields and matching getters and setters; nothing checks or
 * converts the values.
 */
package com.zalviro.cloudapp.mvp.login.model.entity;

public class MenuTable {
    public Long id;
    public String menuName;
    public String menuCode;
    public String menuIndex;

    /**
     * Stores all four values as given, nulls included.
     */
    public MenuTable(Long id, String menuName, String menuCode, String menuIndex) {
        this.id = id;
        this.menuName = menuName;
        this.menuCode = menuCode;
        this.menuIndex = menuIndex;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public MenuTable() {
    }

    public Long getId() {
        return id;
    }

    public String getMenuCode() {
        return menuCode;
    }

    /**
     * The index is a String, so it is held as text, not as a number.
     */
    public String getMenuIndex() {
        return menuIndex;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuIndex(String menuIndex) {
        this.menuIndex = menuIndex;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
