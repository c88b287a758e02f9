/*
 * Binds the six view fields of a BottleDetectionRecordHolder from its item view and nulls them
 * again in unbind. Unlike the activity binding, it installs no click listeners, so unbind only
 * clears fields. A second unbind throws because target is already null.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class BottleDetectionRecordAdapter$BottleDetectionRecordHolder_ViewBinding implements Unbinder {
    public BottleDetectionRecordAdapter.BottleDetectionRecordHolder target;

    public BottleDetectionRecordAdapter$BottleDetectionRecordHolder_ViewBinding(BottleDetectionRecordAdapter.BottleDetectionRecordHolder target, View source) {
        this.target = target;

        // The id tv_bottle_label_no feeds the field mTvPelriBexNo, so the id and the field name
        // differ and a rename must keep this pairing. A missing id or a wrong widget type throws
        // here, when ButterKnife.bind runs for the holder.
        target.mTvPelriBexNo = Utils.findRequiredViewAsType(source, R.id.tv_bottle_label_no, "field 'mTvPelriBexNo'", TextView.class);
        target.mTvEnterpriseStellNo = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_stell_no, "field 'mTvEnterpriseStellNo'", TextView.class);
        target.mTvTestDate = Utils.findRequiredViewAsType(source, R.id.tv_test_date, "field 'mTvTestDate'", TextView.class);
        target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
        target.mBottleDetectionResultTv = Utils.findRequiredViewAsType(source, R.id.bottle_detection_result_tv, "field 'mBottleDetectionResultTv'", TextView.class);
        target.mTvBottleOrgName = Utils.findRequiredViewAsType(source, R.id.tv_bottle_org_name, "field 'mTvBottleOrgName'", TextView.class);
    }

    @Override
    public void unbind() {
        BottleDetectionRecordAdapter.BottleDetectionRecordHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's fields become null after this, so a bindData call on an unbound holder
        // would fail.
        target.mTvPelriBexNo = null;
        target.mTvEnterpriseStellNo = null;
        target.mTvTestDate = null;
        target.mLlLeft = null;
        target.mBottleDetectionResultTv = null;
        target.mTvBottleOrgName = null;
    }
}
