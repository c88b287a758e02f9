/*
 * Horizontal row that joins an AutoCompleteTextView and a down-arrow ImageView into a drop-down
 * picker. initView builds both children: tapping the text opens the list and tapping the arrow
 * toggles it. The threshold of 200 characters keeps typing from opening suggestions on its own.
 * Choices come from setDataSource or setSuggestionSource, and a picked row reaches the registered
 * OnItemClickListener as its position plus a one-based number string.
 */
package com.dorridex.base.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.listener.OnItemClickListener;
import app.util.ScreenUtil;

public class ComboBox extends LinearLayout {
    public OnItemClickListener<String> itemClickListener;
    public AutoCompleteTextView input;
    public ImageView arrowIcon;

    public ComboBox(Context context,AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 移动光标到末尾
     */
    public void setTvSelection(String inputStr) {
        // The string's length becomes the cursor index, so it must not be longer than the text in
        // the field.
        input.setSelection(inputStr.length());
    }

    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 配置输入框
        input = new AutoCompleteTextView(context);
        input.setTextSize(14);
        input.setPadding(0, 0, 0, 0);
        // setInputType(TYPE_NULL) removes the key listener so typing is off. setRawInputType then
        // sets the reported text type without giving the listener back, until setEnable switches
        // to normal text input.
        input.setInputType(InputType.TYPE_NULL);
        input.setRawInputType(InputType.TYPE_CLASS_TEXT);
        input.setThreshold(200);
        input.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.transparent));// 背景透明
        // Zero width with weight 1 lets the text take all the space the arrow leaves.
        LayoutParams inputParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        addView(input, inputParams);
        input.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.text_33_color));
        // 配置提示图标
        arrowIcon = new ImageView(context);
        arrowIcon.setPadding(ScreenUtil.dp2px(context, 5), 0, ScreenUtil.dp2px(context, 5), 0);
        arrowIcon.setImageResource(DrawableIds.item_down);
        arrowIcon.setOnClickListener(v -> toggleDropDown());// 点击切换显示状态
        input.setOnClickListener(v -> input.showDropDown());
        input.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (itemClickListener != null){
                    // Passes the position and position + 1 as text; for example, the third row
                    // gives (2, "3"), and the row's own string is not passed.
                    itemClickListener.onItemClick(position, String.valueOf(position +1));
                }
            }
        });
        addView(arrowIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 切换下拉列表显示状态
     */
    public void toggleDropDown() {
        input.isPopupShowing();
        // Closes the list if it is open; otherwise opens it whatever has been typed.
        if (input.isPopupShowing()) {
            input.dismissDropDown();
        } else {
            input.showDropDown();
        }
    }

    /**
     * 获取输入框文本
     */
    public String getText() {
        return input.getText().toString();
    }

    /**
     * 设置数据源
     */
    public void setDataSource(ArrayAdapter<String> dataSource) {
        input.setAdapter(dataSource);
    }

    public void setEnable(boolean enabled) {
        input.setFocusable(enabled);
        input.setFocusableInTouchMode(enabled);
        // Input type is set to plain text on every call, so the field accepts typing again when
        // enabled; the flag also sets focus and enabled state.
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setEnabled(enabled);
    }

    /**
     * 设置提示文本
     */
    public void setHint(String hintStr) {
        input.setHint(hintStr);
    }

    public void setOnItemClickListener(OnItemClickListener<String> listener) {
        itemClickListener = listener;
    }

    public void setSuggestionSource(String[] suggestionSource) {
        // Wraps the array in a single-line drop-down adapter, replacing any adapter set before,
        // including one from setDataSource.
        ArrayAdapter<String> suggestionAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, suggestionSource);
        input.setAdapter(suggestionAdapter);
    }

    /**
     * 设置文本
     */
    public void setText(String text) {
        input.setText(text);
    }
}
