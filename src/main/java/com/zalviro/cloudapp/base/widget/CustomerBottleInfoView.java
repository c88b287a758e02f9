/*
 * Shows one bottle's details as a vertical stack of plain text lines. Each line is a fixed Chinese
 * label followed by the value passed in.
 */
package com.zalviro.cloudapp.base.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 客户名下一只钢瓶的信息块
 */
public class CustomerBottleInfoView extends LinearLayout {

    public CustomerBottleInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setBottleInfo(String steelNo, String labelNo, String standard, String fillingStatus,
                              String flowStatus, String nature, String entOrgName) {
        // Clearing first makes a repeated call replace the lines instead of appending a second
        // set. A null value shows as the text null, through string concatenation.
        removeAllViews();
        addLine("钢印号：" + steelNo);
        addLine("标签号：" + labelNo);
        addLine("规格：" + standard);
        addLine("充装状态：" + fillingStatus);
        addLine("流转状态：" + flowStatus);
        addLine("性质：" + nature);
        addLine("产权单位：" + entOrgName);
    }

    public void addLine(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        addView(textView);
    }
}
