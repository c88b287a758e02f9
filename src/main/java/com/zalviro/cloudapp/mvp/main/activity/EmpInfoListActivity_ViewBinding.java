/*
 * Binds EmpInfoListActivity's view fields and its onViewClicked handler to the layout. The
 * constructor looks up each view by id and casts it into the activity's fields. It gives scan, add
 * and left_break_tv a click listener that forwards to onViewClicked. Those three views are kept in
 * fields so unbind can remove their listeners after nulling the activity's fields, and unbind may
 * run only once.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Provides Unbinder implementation.
 */
public class EmpInfoListActivity_ViewBinding implements Unbinder {
    public EmpInfoListActivity target;

    /**
     * Held only so unbind can detach their click listeners; left_break_tv has no activity field of
     * its own.
     */
    public View scanView;
    public View addView;
    public View leftBreakView;

    public EmpInfoListActivity_ViewBinding(EmpInfoListActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);

        scanView = Utils.findRequiredView(source, R.id.scan, "field 'mScan' and method 'onViewClicked'");
        target.mScan = Utils.castView(scanView, R.id.scan, "field 'mScan'", ImageView.class);
        // DebouncingOnClickListener collapses rapid repeat clicks into one, so a double tap does
        // not open two search dialogs, for example.
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        addView = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
        target.mAdd = Utils.castView(addView, R.id.add, "field 'mAdd'", ImageView.class);
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        leftBreakView = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
        leftBreakView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EmpInfoListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw the exception above.
        this.target = null;

        target.mTitleTv = null;
        target.mScan = null;
        target.mAdd = null;
        target.mRv = null;
        target.mRefreshLayout = null;

        // Listeners are removed so the views no longer refer to the activity through the anonymous
        // classes.
        scanView.setOnClickListener(null);
        this.scanView = null;
        addView.setOnClickListener(null);
        this.addView = null;
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;
    }
}
