/*
 * Connects BottleDetailsActivity's annotated fields to views in its inflated layout and sends
 * clicks on six of them (back, three gas images, delete and confirm) to the activity's single
 * onViewClicked. The constructor finds each view by id under source, casts it to the declared type
 * and writes it into the target. Plain display views are only assigned, while clickable ones are
 * also stored here with a DebouncingOnClickListener attached. unbind may run once: it nulls every
 * target field this binding set, detaches the six listeners and drops the stored views.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class BottleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value marks the binding as already
     * cleared.
     */
    public BottleDetailsActivity target;
    /**
     * This and the five view fields below are held only so unbind can detach the listeners
     * attached in the constructor.
     */
    public View leftBreakView;
    public View gasImg1View;
    public View gasImg2View;
    public View gasImg3View;
    public View deleteLabelView;
    public View confirmInfoView;

    public BottleDetailsActivity_ViewBinding(BottleDetailsActivity target, View source) {
        this.target = target;

        // findRequiredView throws with this description if the id is missing under source, naming
        // both the field and the method that depend on it.
        View leftBreakView = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before the field is set.
        target.mLeftBreakTv = Utils.castView(leftBreakView, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        this.leftBreakView = leftBreakView;
        // Clicks pass through a debouncing listener, so a rapid second tap is dropped before
        // reaching onViewClicked.
        leftBreakView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The display views from here through mGasArchives1 take no clicks, so they are only
        // looked up and assigned, with no reference kept in this binding.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mGasArchivesAscriptionTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_ascription_tv, "field 'mGasArchivesAscriptionTv'", TextView.class);
        target.mGasArchivesEnterpriseNo = Utils.findRequiredViewAsType(source, R.id.gas_archives_enterprise_no, "field 'mGasArchivesEnterpriseNo'", TextView.class);
        target.mGasArchivesManufacturerTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_manufacturer_tv, "field 'mGasArchivesManufacturerTv'", TextView.class);
        target.mGasArchivesFactoryCodeTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_factory_code_tv, "field 'mGasArchivesFactoryCodeTv'", TextView.class);
        target.mGasArchivesDateOfManufactureTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_date_of_manufacture_tv, "field 'mGasArchivesDateOfManufactureTv'", TextView.class);
        target.mGasArchivesModelTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_model_tv, "field 'mGasArchivesModelTv'", TextView.class);
        target.mGasArchivesSpecificationsTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_specifications_tv, "field 'mGasArchivesSpecificationsTv'", TextView.class);
        target.mGasArchivesOwnership = Utils.findRequiredViewAsType(source, R.id.gas_archives_ownership, "field 'mGasArchivesOwnership'", TextView.class);
        target.mGasArchivesOwnershipManufacturerName = Utils.findRequiredViewAsType(source, R.id.gas_archives_ownership_manufacturer_name, "field 'mGasArchivesOwnershipManufacturerName'", TextView.class);
        target.mGasArchivesBeOverdueTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_be_overdue_tv, "field 'mGasArchivesBeOverdueTv'", TextView.class);
        target.mGasArchivesLastTimeTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_last_time_tv, "field 'mGasArchivesLastTimeTv'", TextView.class);
        target.mGasArchivesLastTestResult = Utils.findRequiredViewAsType(source, R.id.gas_archives_last_test_result, "field 'mGasArchivesLastTestResult'", TextView.class);
        target.mGasArchivesAnotherTimeTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_another_time_tv, "field 'mGasArchivesAnotherTimeTv'", TextView.class);
        target.mSearchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.search_result_title_tv, "field 'mSearchResultTitleTv'", TextView.class);
        target.mGasArchivesTerminateUseTime = Utils.findRequiredViewAsType(source, R.id.gas_archives_terminate_use_time, "field 'mGasArchivesTerminateUseTime'", TextView.class);
        target.mGasArchives1 = Utils.findRequiredViewAsType(source, R.id.gas_archives1, "field 'mGasArchives1'", LinearLayout.class);

        // Each of the three image views gets its own listener, but all three call the same
        // onViewClicked, which has to tell them apart by view id.
        View gasImg1View = Utils.findRequiredView(source, R.id.gas_archives_gas_img1_iv, "field 'mGasArchivesGasImg1Iv' and method 'onViewClicked'");
        target.mGasArchivesGasImg1Iv = Utils.castView(gasImg1View, R.id.gas_archives_gas_img1_iv, "field 'mGasArchivesGasImg1Iv'", ImageView.class);
        this.gasImg1View = gasImg1View;
        gasImg1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View gasImg2View = Utils.findRequiredView(source, R.id.gas_archives_gas_img2_iv, "field 'mGasArchivesGasImg2Iv' and method 'onViewClicked'");
        target.mGasArchivesGasImg2Iv = Utils.castView(gasImg2View, R.id.gas_archives_gas_img2_iv, "field 'mGasArchivesGasImg2Iv'", ImageView.class);
        this.gasImg2View = gasImg2View;
        gasImg2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View gasImg3View = Utils.findRequiredView(source, R.id.gas_archives_gas_img3_iv, "field 'mGasArchivesGasImg3Iv' and method 'onViewClicked'");
        target.mGasArchivesGasImg3Iv = Utils.castView(gasImg3View, R.id.gas_archives_gas_img3_iv, "field 'mGasArchivesGasImg3Iv'", ImageView.class);
        this.gasImg3View = gasImg3View;
        gasImg3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Both containers are bound for the activity's use and get no click handling.
        target.mGasArchives2 = Utils.findRequiredViewAsType(source, R.id.gas_archives2, "field 'mGasArchives2'", LinearLayout.class);
        target.mConfirm1 = Utils.findRequiredViewAsType(source, R.id.confirm_1, "field 'mConfirm1'", LinearLayout.class);

        View deleteLabelView = Utils.findRequiredView(source, R.id.delete_label_tv, "field 'mDeleteLabelTv' and method 'onViewClicked'");
        // The delete and confirm views are cast to TextView here, matching this activity's field
        // types; a Button in the layout would also pass, since Button extends TextView.
        target.mDeleteLabelTv = Utils.castView(deleteLabelView, R.id.delete_label_tv, "field 'mDeleteLabelTv'", TextView.class);
        this.deleteLabelView = deleteLabelView;
        deleteLabelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View confirmInfoView = Utils.findRequiredView(source, R.id.confirm_info_tv, "field 'mConfirmInfoTv' and method 'onViewClicked'");
        target.mConfirmInfoTv = Utils.castView(confirmInfoView, R.id.confirm_info_tv, "field 'mConfirmInfoTv'", TextView.class);
        this.confirmInfoView = confirmInfoView;
        confirmInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }


    @Override
    public void unbind() {
        BottleDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of repeating the teardown.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so the guard above trips on any later call.
            this.target = null;
            // Every field set in the constructor is nulled here; a view bound in the constructor
            // needs a matching line in this list.
            target.mLeftBreakTv = null;
            target.mTitleTv = null;
            target.mGasArchivesAscriptionTv = null;
            target.mGasArchivesEnterpriseNo = null;
            target.mGasArchivesManufacturerTv = null;
            target.mGasArchivesFactoryCodeTv = null;
            target.mGasArchivesDateOfManufactureTv = null;
            target.mGasArchivesModelTv = null;
            target.mGasArchivesSpecificationsTv = null;
            target.mGasArchivesOwnership = null;
            target.mGasArchivesOwnershipManufacturerName = null;
            target.mGasArchivesBeOverdueTv = null;
            target.mGasArchivesLastTimeTv = null;
            target.mGasArchivesLastTestResult = null;
            target.mGasArchivesAnotherTimeTv = null;
            target.mSearchResultTitleTv = null;
            target.mGasArchivesTerminateUseTime = null;
            target.mGasArchives1 = null;
            target.mGasArchivesGasImg1Iv = null;
            target.mGasArchivesGasImg2Iv = null;
            target.mGasArchivesGasImg3Iv = null;
            target.mGasArchives2 = null;
            target.mConfirm1 = null;
            target.mDeleteLabelTv = null;
            target.mConfirmInfoTv = null;

            // Each listener captures target, so removing it from the stored view stops the view
            // from keeping the activity reachable after unbind.
            leftBreakView.setOnClickListener(null);
            this.leftBreakView = null;
            gasImg1View.setOnClickListener(null);
            this.gasImg1View = null;
            gasImg2View.setOnClickListener(null);
            this.gasImg2View = null;
            gasImg3View.setOnClickListener(null);
            this.gasImg3View = null;
            deleteLabelView.setOnClickListener(null);
            this.deleteLabelView = null;
            confirmInfoView.setOnClickListener(null);
            this.confirmInfoView = null;
        }
    }
}
