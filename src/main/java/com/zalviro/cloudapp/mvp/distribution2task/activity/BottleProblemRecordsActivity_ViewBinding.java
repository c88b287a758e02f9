/*
 * Binds BottleProblemRecordsActivity's views to its fields and connects four clickable views to
 * its onViewClicked, reversing both in unbind. Eight fields are filled on the activity. The reset
 * and query buttons get only a listener and no field, so the view fields here are the only
 * references to them.
 */
package com.zalviro.cloudapp.mvp.distribution2task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 问题记录
 */
public class BottleProblemRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call throws on that check.
     */
    public BottleProblemRecordsActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners after the activity's
     * fields have been nulled.
     */
    public View viewLeftBreakTv;
    public View viewScanLabelIv;
    public View viewBtnReset;
    public View viewBtnQuery;

    /**
     * Each id must exist under source or findRequiredView throws; ComboBox and SmartRefreshLayout
     * are cast like any other widget type.
     */
    public BottleProblemRecordsActivity_ViewBinding(final BottleProblemRecordsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mProblem = Utils.findRequiredViewAsType(source, R.id.problem, "field 'mProblem'", ComboBox.class);
        target.mBottleNo = Utils.findRequiredViewAsType(source, R.id.bottleNo, "field 'mBottleNo'", EditText.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ComboBox.class);
        view = Utils.findRequiredView(source, R.id.scan_label_iv, "field 'scanLabelIv' and method 'onViewClicked'");
        target.scanLabelIv = Utils.castView(view, R.id.scan_label_iv, "field 'scanLabelIv'", ImageView.class);
        viewScanLabelIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The description mentions only the method, since no activity field holds the reset
        // button.
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        viewBtnReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.btn_query, "method 'onViewClicked'");
        viewBtnQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

    }

    /**
     * Clears the eight activity fields, then detaches each listener, because every listener holds
     * the activity through target.
     */
    @Override
    public void unbind() {
        BottleProblemRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mProblem = null;
        target.mBottleNo = null;
        target.mStatus = null;
        target.scanLabelIv = null;
        target.mRv = null;
        target.mRefreshLayout = null;

        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
        viewScanLabelIv.setOnClickListener(null);
        viewScanLabelIv = null;
        viewBtnReset.setOnClickListener(null);
        viewBtnReset = null;
        viewBtnQuery.setOnClickListener(null);
        viewBtnQuery = null;

    }
}
