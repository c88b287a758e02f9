/*
 * Edit text that shows a clear icon in the right compound drawable slot only while it has focus
 * and holds text, and empties itself when a touch is released over that icon. The constructor
 * loads the icon, hides it and registers the view as its own focus and text listener.
 * onFocusChange and onTextChanged then switch the icon through setClearIconVisible, and
 * onTouchEvent tests the icon's horizontal area on ACTION_UP.
 */
package com.dorridex.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.content.ContextCompat;

import app.res.DrawableIds;

public class ClearEditTextView extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {
    /**
     * 删除按钮的引用
     */
    public Drawable mClearDrawable;

    /**
     * 控件是否有焦点
     */
    public boolean hasFocus;

    public ClearEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }


    public final void initClearIcon() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), DrawableIds.fork);
        }
        // Bounds are required because setCompoundDrawables draws with each drawable's own bounds
        // rather than its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    public boolean isClearIconTouched(MotionEvent event) {
        // For example, with width 400, total right padding 60 (icon plus drawable padding) and
        // right padding 10, a release at x from 341 to 389 counts as a tap on the icon.
        return event.getX() > (getWidth() - getTotalPaddingRight())
                && (event.getX() < (getWidth() - getPaddingRight()));
    }

    public void setEditable(boolean editable) {
        // With both focus flags off the field cannot gain focus, so it cannot show the clear icon
        // either.
        setFocusable(editable);
        setFocusableInTouchMode(editable);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Kept so onTextChanged leaves the icon alone while the field is unfocused.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 手指抬起时，若落在清除图标区域内则清空文本
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Uses the drawable currently shown, so while the icon is hidden (null) a tap never
            // clears the text; the event still goes to super for normal cursor handling.
            if (getCompoundDrawables()[2] != null) {
                boolean isClear = isClearIconTouched(event);
                if (isClear) {
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        // 判断清除的Icon是否需要显示
        Drawable right = visible ? mClearDrawable : null;
        // Left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
