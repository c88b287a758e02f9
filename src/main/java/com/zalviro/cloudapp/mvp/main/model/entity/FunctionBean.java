/*
 * Holds one function entry: a display name and three int values for icon, click code and
 * background. It is built through one of three constructors or through setters, and it does not
 * extend ApiResult like the other beans.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

/**
 * 角色对应的功能
 */

public class FunctionBean {

    /**
     *  功能名称
     */
    public String functionName;

    /**
     *  功能图标
     */
    public int functionIcon;

    /**
     *  功能点击对应的code（类型）
     */
    public int functionCode;

    /**
     *  图标背景图
     */
    public int backgroundIcon;

    /**
     * Leaves functionName null and all three ints at 0.
     */
    public FunctionBean() {
    }

    public int getBackgroundIcon() {
        return backgroundIcon;
    }

    public int getFunctionCode() {
        return functionCode;
    }

    public int getFunctionIcon() {
        return functionIcon;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setBackgroundIcon(int backgroundIcon) {
        this.backgroundIcon = backgroundIcon;
    }

    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public void setFunctionIcon(int functionIcon) {
        this.functionIcon = functionIcon;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * Prints only functionName and functionIcon, so two beans differing just in functionCode or
     * backgroundIcon print the same.
     */
    @Override
    public String toString() {
        return "FunctionBean{" +
            "functionName='" + functionName + '\'' +
            ", functionIcon=" + functionIcon +
            '}';
    }

    /**
     * Leaves backgroundIcon at 0; use the four-argument form to set it.
     */
    public FunctionBean(String functionName, int functionIcon,int functionCode) {
        this.functionName = functionName;
        this.functionIcon = functionIcon;
        this.functionCode  = functionCode;
    }

    public FunctionBean(String functionName, int functionIcon,int functionCode,int backgroundIcon) {
        this.functionName = functionName;
        this.functionIcon = functionIcon;
        this.functionCode = functionCode;
        this.backgroundIcon = backgroundIcon;
    }
}
