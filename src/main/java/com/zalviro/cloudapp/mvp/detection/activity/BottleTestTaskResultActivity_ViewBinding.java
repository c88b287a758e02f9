/*
 * Binds the seven view fields of BottleTestTaskResultActivity to views looked up by ID in a source
 * view, and clears them again on unbind. The constructor must run before the activity touches
 * those fields. unbind can run only once per binding, since a second call finds the target already
 * cleared and throws.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class BottleTestTaskResultActivity_ViewBinding implements Unbinder {

    public BottleTestTaskResultActivity target;

    public BottleTestTaskResultActivity_ViewBinding(BottleTestTaskResultActivity target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the ID is absent or the view has
        // another type, so a layout change that breaks a field surfaces here at bind time.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", Button.class);
        target.mRlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BottleTestTaskResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so that a repeated unbind hits the check above. Each field
        // is then nulled so the activity no longer holds the views.
        this.target = null;
        target.mRv = null;
        target.mRefreshLayout = null;
        target.mTitleTv = null;
        target.mToolbar = null;
        target.mCheckBox = null;
        target.mTvConfirm = null;
        target.mRlEdit = null;
    }
}
