/*
 * Groups a title, its code and a list of CheckBean entries for one style; accessors read and write
 * these public fields directly.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import java.util.List;

public class StyleBean {
    public String styleTitle;//标题
    public String styleTitleCode;
    public List<CheckBean> mBenList;//属性集合

    public String getStyleTitle() {
        return styleTitle;
    }

    public String getStyleTitleCode() {
        return styleTitleCode;
    }

    public void setStyleTitle(String styleTitle) {
        this.styleTitle = styleTitle;
    }

    public void setStyleTitleCode(String styleTitleCode) {
        this.styleTitleCode = styleTitleCode;
    }

    /**
     * The accessors use the name BenList while the field is mBenList, so code that works by field
     * name sees mBenList.
     */
    public List<CheckBean> getBenList() {
        return mBenList;
    }

    public void setBenList(List<CheckBean> benList) {
        mBenList = benList;
    }


}
