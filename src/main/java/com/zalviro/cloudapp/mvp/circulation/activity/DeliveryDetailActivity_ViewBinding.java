/*
 * Binds the delivery detail screen's views to fields of a DeliveryDetailActivity and routes clicks
 * on four text views to its onViewClicked(View). The constructor looks up each view by resource id
 * inside the given source view, casts it to the field's type and assigns it to the activity. The
 * four clickable views are also kept in fields of this binding so that unbind can detach their
 * listeners. unbind clears every activity field and every listener, and it works once only,
 * because a second call throws.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

/** 配送详情页面的视图绑定，包含标题、车辆、客户、订单号、时间、瓶数、两个列表和点击事件。 */
public class DeliveryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses the null to detect a repeated call.
     */
    public DeliveryDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener later; viewAdd, viewScanCode and viewScan
     * serve the same purpose for their views.
     */
    public View viewLeftBreakTv;

    public View viewAdd;

    public View viewScanCode;

    public View viewScan;

    public DeliveryDetailActivity_ViewBinding(final DeliveryDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same onViewClicked with the clicked view, so
                // the activity has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step and fails with the field
        // named if the view has another type.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mVehicleNo = Utils.findRequiredViewAsType(source, R.id.vehicleNo, "field 'mVehicleNo'", TextView.class);
        target.mTranOrderCode = Utils.findRequiredViewAsType(source, R.id.tranOrderCode, "field 'mTranOrderCode'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.scanCode, "field 'mScanCode' and method 'onViewClicked'");
        target.mScanCode = Utils.castView(view, R.id.scanCode, "field 'mScanCode'", TextView.class);
        viewScanCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottleCount = Utils.findRequiredViewAsType(source, R.id.bottleCount, "field 'mBottleCount'", TextView.class);
        target.mReceivedCount = Utils.findRequiredViewAsType(source, R.id.receivedCount, "field 'mReceivedCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mBottleStandardNumbers = Utils.findRequiredViewAsType(source, R.id.bottleStandardNumbers, "field 'mBottleStandardNumbers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
        target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", TextView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan, "field 'mScan' and method 'onViewClicked'");
        target.mScan = Utils.castView(view, R.id.scan, "field 'mScan'", TextView.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCustomerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'mCustomerNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryDetailActivity target = this.target;
        // Because target is nulled on the first call, a second unbind fails loudly instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mVehicleNo = null;
        target.mTranOrderCode = null;
        target.mTime = null;
        target.mScanCode = null;
        target.mBottleCount = null;
        target.mReceivedCount = null;
        target.mRecyclerView = null;
        target.mBottleStandardNumbers = null;
        target.mAdd = null;
        target.mScan = null;
        target.mCustomerNameTv = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the activity
        // through the captured target.
        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
        viewScanCode.setOnClickListener(null);
        viewScanCode = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }
}
