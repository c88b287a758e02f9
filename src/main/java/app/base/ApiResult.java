/*
 * Holds the common part of an API reply: whether the call succeeded, a message and a business
 * code, with the payload left to subclasses.
 */
package app.base;

import java.io.Serializable;

/**
 * 接口返回结果基类：success 表示成功与否，msg 为提示信息，code 为业务码（如 7、101）；data 由各子类声明
 */
public class ApiResult implements Serializable {

    private boolean success;

    private String msg;

    private int code;

    public ApiResult() {
    }

    /**
     * Sets only message and flag; code keeps its default 0.
     */
    public ApiResult(String msg, boolean success) {
        this.msg = msg;
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }
}
