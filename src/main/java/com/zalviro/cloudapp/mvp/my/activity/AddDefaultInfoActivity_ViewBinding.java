/*
 * Binds AddDefaultInfoActivity's views to its fields and connects its events: clicks on the back,
 * name and confirm views go to onViewClicked, and every edit of the name field calls
 * setConfirmStatus through a TextWatcher. unbind undoes each piece of wiring in turn and can be
 * called only once.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

public class AddDefaultInfoActivity_ViewBinding implements Unbinder {
    public AddDefaultInfoActivity target;

    public View leftBreakView;
    public View etNameView;
    /**
     * Kept so unbind can remove the same watcher instance it added, since
     * removeTextChangedListener needs that exact object.
     */
    public TextWatcher nameTextWatcher;
    public View confirmView;

    public AddDefaultInfoActivity_ViewBinding(final AddDefaultInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        leftBreakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
        target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
        // The name field gets both a click listener and a text watcher, so it is kept in
        // etNameView for unbind to detach both.
        view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName', method 'onViewClicked', and method 'setConfirmStatus'");
        target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", ClearEditTextView.class);
        etNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only afterTextChanged does work, so setConfirmStatus sees the final text after each
        // edit, whether typed or set by code such as setText("") in saveDefaultInfo, which
        // disables confirm again.
        nameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.setConfirmStatus();
            }
        };
        ((TextView) view).addTextChangedListener(nameTextWatcher);
        // A confirm click reaches onViewClicked, which saves the trimmed name.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddDefaultInfoActivity target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mRight1Tv = null;
        target.mRight2Tv = null;
        target.mTitle = null;
        target.mEtName = null;
        target.mTvConfirm = null;

        leftBreakView.setOnClickListener(null);
        leftBreakView = null;
        // Detaches both the click listener and the watcher before dropping the references, so the
        // field no longer calls back into the activity.
        etNameView.setOnClickListener(null);
        ((TextView) etNameView).removeTextChangedListener(nameTextWatcher);
        nameTextWatcher = null;
        etNameView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
