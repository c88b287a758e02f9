/*
 * Connects EmpInfoDetailActivity's four view fields to the views in its inflated layout and clears
 * them again on unbind. The constructor fills each field by id and type. unbind nulls the fields
 * and drops the target, so it may run only once.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Provides Unbinder implementation.
 */
public class EmpInfoDetailActivity_ViewBinding implements Unbinder {
    public EmpInfoDetailActivity target;

    public EmpInfoDetailActivity_ViewBinding(EmpInfoDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EmpInfoDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the exception above.
        this.target = null;

        target.mTitle = null;
        target.mToolbar = null;
        target.mRv = null;
        target.mRefreshLayout = null;
    }
}
