/*
 * Wraps a list of org entries with its own code, msg and success fields. Each DataBean pairs an
 * orgcode with an orgname, and the accessors only read or write public fields.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import java.util.List;

public class CheckSitesBean {

    public int code;
    public String msg;
    public boolean success;
    /**
     * A bare list, not an object with total and rows; it is null when unset, so callers should
     * check before iterating.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String orgcode;
        public String orgname;

        public String getOrgcode() {
            return orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }
    }
}
