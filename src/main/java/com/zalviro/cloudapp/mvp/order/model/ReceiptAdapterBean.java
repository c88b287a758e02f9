/*
 * Pairs a spec label and code with a list of TableRowBean rows. Unlike the response beans, it
 * extends nothing. rowBean stays null until setRowBean stores the caller's list, which is kept as
 * given, not copied.
 */
package com.zalviro.cloudapp.mvp.order.model;

import java.util.List;

public class ReceiptAdapterBean{
    public String specTv,specCode;
    public List<TableRowBean> rowBean;

    public List<TableRowBean> getRowBean() {
        return rowBean;
    }

    public String getSpecCode() {
        return specCode;
    }

    public String getSpecTv() {
        return specTv;
    }

    public void setRowBean(List<TableRowBean> rowBean) {
        this.rowBean = rowBean;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public void setSpecTv(String specTv) {
        this.specTv = specTv;
    }
}
