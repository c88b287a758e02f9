/*
 * Lookups use findRequiredViewAsType, which fails the bind if an id is missing or its view has
 * another type, and the quoted field name is used in the error message. Clicks go through
 * DebouncingOnClickListener, so rapid repeated taps are dropped rather than each reaching
 * onViewClicked. The binding keeps its own references to the two clickable views because unbind
 * still needs them after the activity's fields are cleared.
 */
package com.zalviro.cloudapp.mvp.ncp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds each view of CyneNoDetailsActivity by id and wires its two click targets.
 * unbind() later releases all of them.
 */
public class CyneNoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind. A null target marks the binding as already released.
     */
    public CyneNoDetailsActivity target;
    public View closeView;
    public View leftBreakView;

    /**
     * source is the root view to search. Every id below must exist in the inflated layout, or
     * construction fails at that lookup.
     */
    public CyneNoDetailsActivity_ViewBinding(final CyneNoDetailsActivity target, View source) {
        this.target = target;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mApplyName = Utils.findRequiredViewAsType(source, R.id.applyName, "field 'mApplyName'", TextView.class);
        target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTime'", TextView.class);
        target.mApplyPhone = Utils.findRequiredViewAsType(source, R.id.applyPhone, "field 'mApplyPhone'", TextView.class);
        target.mApplyIdNum = Utils.findRequiredViewAsType(source, R.id.applyIdNum, "field 'mApplyIdNum'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mTemperatureLevelName = Utils.findRequiredViewAsType(source, R.id.temperatureLevelName, "field 'mTemperatureLevelName'", TextView.class);
        target.mSymptomsName = Utils.findRequiredViewAsType(source, R.id.symptomsName, "field 'mSymptomsName'", TextView.class);
        target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
        target.mTravelState = Utils.findRequiredViewAsType(source, R.id.travelState, "field 'mTravelState'", TextView.class);
        target.mLeaveCityName = Utils.findRequiredViewAsType(source, R.id.leaveCityName, "field 'mLeaveCityName'", TextView.class);
        target.mArrivalCityName = Utils.findRequiredViewAsType(source, R.id.arrivalCityName, "field 'mArrivalCityName'", TextView.class);
        target.mArrivalDate = Utils.findRequiredViewAsType(source, R.id.arrivalDate, "field 'mArrivalDate'", TextView.class);
        target.mTravelTypeName = Utils.findRequiredViewAsType(source, R.id.travelTypeName, "field 'mTravelTypeName'", TextView.class);
        target.mTrips = Utils.findRequiredViewAsType(source, R.id.trips, "field 'mTrips'", TextView.class);
        target.mIsTravel = Utils.findRequiredViewAsType(source, R.id.isTravel, "field 'mIsTravel'", LinearLayout.class);
        // One local variable is reused for both clickable views. Each is saved to its own field
        // first so that unbind can reach it.
        View view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
        leftBreakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CyneNoDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, so callers must unbind at most
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so if a later step throws, the binding already
        // reads as released.
        this.target = null;
        target.mTitleTv = null;
        target.mApplyName = null;
        target.mCreateTime = null;
        target.mApplyPhone = null;
        target.mApplyIdNum = null;
        target.mAddress = null;
        target.mTemperatureLevelName = null;
        target.mSymptomsName = null;
        target.mComment = null;
        target.mTravelState = null;
        target.mLeaveCityName = null;
        target.mArrivalCityName = null;
        target.mArrivalDate = null;
        target.mTravelTypeName = null;
        target.mTrips = null;
        target.mIsTravel = null;
        // Detaching the listeners stops these views from holding the anonymous listeners, which
        // capture the activity as target.
        leftBreakView.setOnClickListener( null);
        leftBreakView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
