/*
 * Connects a GasArchivesActivity to the widgets in its inflated layout, and later disconnects it.
 * The constructor finds each widget under a source view by resource id and checks its type. It
 * stores most of them in fields of the activity and attaches a debounced click listener to eight,
 * each forwarding the click to target.onViewClicked(View). References to those eight clickable
 * widgets stay in this object's own fields so that unbind() can detach their listeners. unbind()
 * may run once; it clears the activity's widget fields and the listener references together.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class GasArchivesActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(), which reads it as the sign that the binding is
     * still live.
     */
    public GasArchivesActivity target;

    /**
     * Each of these holds a widget whose click listener was set in the constructor. They exist so
     * unbind() can remove those listeners, and each is nulled there.
     */
    public View leftBreakTvView;
    public View searchTvView;
    public View gasImg1View;
    public View gasImg2View;
    public View gasImg3View;
    public View gasImg4View;
    public View submitLlView;
    public View scanLabelView;

    /**
     * Every lookup is required. Utils.findRequiredView throws an IllegalStateException naming the
     * description string when the id is absent under source, and castView fails when the widget is
     * not of the expected class. A layout missing any of these ids, or holding a different widget
     * type, therefore cannot be bound at all.
     */
    public GasArchivesActivity_ViewBinding(final GasArchivesActivity target, View source) {
        this.target = target;

        View view;
        // Clickable widgets use findRequiredView plus castView rather than findRequiredViewAsType
        // because the untyped View is still needed afterwards for the listener and the unbind
        // reference. The description names both the field and the method, so an error reports both
        // bindings.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        leftBreakTvView = view;
        // DebouncingOnClickListener ignores further clicks until the previous one has been handled
        // and the main thread has run again, so a rapid double tap reaches onViewClicked once. All
        // eight listeners call the same method, so any per-widget behaviour has to come from the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only widgets are looked up and typed in one call. They get no listener and
        // therefore no reference field in this class.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mGasArchivesLabelEt = Utils.findRequiredViewAsType(source, R.id.gas_archives_label_et, "field 'mGasArchivesLabelEt'", EditText.class);
        target.mGasArchivesNfcCode = Utils.findRequiredViewAsType(source, R.id.gas_archives_nfc_code, "field 'mGasArchivesNfcCode'", TextView.class);

        target.mGasArchivesCodeEt = Utils.findRequiredViewAsType(source, R.id.gas_archives_code_et, "field 'mGasArchivesCodeEt'", EditText.class);
        // Same pattern as the back widget: a typed field on the activity, a kept View reference,
        // and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.gas_archives_search_tv, "field 'mGasArchivesSearchTv' and method 'onViewClicked'");
        target.mGasArchivesSearchTv = Utils.castView(view, R.id.gas_archives_search_tv, "field 'mGasArchivesSearchTv'", TextView.class);
        searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGasArchivesEmpty = Utils.findRequiredViewAsType(source, R.id.gas_archives_empty, "field 'mGasArchivesEmpty'", LinearLayout.class);
        target.mSearchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.search_result_title_tv, "field 'mSearchResultTitleTv'", TextView.class);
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
        target.mGasArchivesTerminateUseTime = Utils.findRequiredViewAsType(source, R.id.gas_archives_terminate_use_time, "field 'mGasArchivesTerminateUseTime'", TextView.class);
        target.mGasArchives1 = Utils.findRequiredViewAsType(source, R.id.gas_archives1, "field 'mGasArchives1'", LinearLayout.class);
        // The four image widgets repeat the pattern. Each click passes its own ImageView to
        // onViewClicked, so the handler receives the exact image that was tapped.
        view = Utils.findRequiredView(source, R.id.gas_archives_gas_img1_iv, "field 'mGasArchivesGasImg1Iv' and method 'onViewClicked'");
        target.mGasArchivesGasImg1Iv = Utils.castView(view, R.id.gas_archives_gas_img1_iv, "field 'mGasArchivesGasImg1Iv'", ImageView.class);
        gasImg1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_archives_gas_img2_iv, "field 'mGasArchivesGasImg2Iv' and method 'onViewClicked'");
        target.mGasArchivesGasImg2Iv = Utils.castView(view, R.id.gas_archives_gas_img2_iv, "field 'mGasArchivesGasImg2Iv'", ImageView.class);
        gasImg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_archives_gas_img3_iv, "field 'mGasArchivesGasImg3Iv' and method 'onViewClicked'");
        target.mGasArchivesGasImg3Iv = Utils.castView(view, R.id.gas_archives_gas_img3_iv, "field 'mGasArchivesGasImg3Iv'", ImageView.class);
        gasImg3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_archives_gas_img4_iv, "field 'mGasArchivesGasImg4Iv' and method 'onViewClicked'");
        target.mGasArchivesGasImg4Iv = Utils.castView(view, R.id.gas_archives_gas_img4_iv, "field 'mGasArchivesGasImg4Iv'", ImageView.class);
        gasImg4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGasArchives2 = Utils.findRequiredViewAsType(source, R.id.gas_archives2, "field 'mGasArchives2'", LinearLayout.class);
        // The submit row is a LinearLayout, not a button, yet it receives clicks the same way as
        // the text and image widgets.
        view = Utils.findRequiredView(source, R.id.gas_archives_submit_ll, "field 'mGasArchivesSubmitLl' and method 'onViewClicked'");
        target.mGasArchivesSubmitLl = Utils.castView(view, R.id.gas_archives_submit_ll, "field 'mGasArchivesSubmitLl'", LinearLayout.class);
        submitLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The radio group and its two buttons are bound only as fields. No check-change or click
        // handling is set up for them here.
        target.mOldLabelDealWithLl = Utils.findRequiredViewAsType(source, R.id.oldLabelDealWithLl, "field 'mOldLabelDealWithLl'", LinearLayout.class);
        target.mEnable = Utils.findRequiredViewAsType(source, R.id.enable, "field 'mEnable'", RadioButton.class);
        target.mInvalid = Utils.findRequiredViewAsType(source, R.id.invalid, "field 'mInvalid'", RadioButton.class);
        target.mDealResult = Utils.findRequiredViewAsType(source, R.id.dealResult, "field 'mDealResult'", RadioGroup.class);
        // This widget is bound for clicks only: the activity has no field for it. The description
        // names just the method, and unbind() clears only the listener and its reference, not any
        // field on target.
        view = Utils.findRequiredView(source, R.id.gas_archives_scan_label_iv, "method 'onViewClicked'");
        scanLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the rest of the method can still
        // reach the activity.
        GasArchivesActivity target = this.target;
        // A second call finds target already null and throws, so each constructed binding supports
        // exactly one unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing before the cleanup means a later call is refused even if one of the steps below
        // throws part way.
        this.target = null;

        // Nulls all 33 widget fields the constructor set on the activity, so the activity stops
        // referencing views from a layout that may be discarded.
        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mGasArchivesLabelEt = null;
        target.mGasArchivesNfcCode = null;
        target.mGasArchivesCodeEt = null;
        target.mGasArchivesSearchTv = null;
        target.mGasArchivesEmpty = null;
        target.mSearchResultTitleTv = null;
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
        target.mGasArchivesTerminateUseTime = null;
        target.mGasArchives1 = null;
        target.mGasArchivesGasImg1Iv = null;
        target.mGasArchivesGasImg2Iv = null;
        target.mGasArchivesGasImg3Iv = null;
        target.mGasArchivesGasImg4Iv = null;
        target.mGasArchives2 = null;
        target.mGasArchivesSubmitLl = null;
        target.mOldLabelDealWithLl = null;
        target.mEnable = null;
        target.mInvalid = null;
        target.mDealResult = null;

        // Removing each listener drops the anonymous class's captured reference to the activity,
        // so these views no longer keep it reachable. The reference fields are then nulled as
        // well, leaving this object holding nothing.
        leftBreakTvView.setOnClickListener(null);
        leftBreakTvView = null;
        searchTvView.setOnClickListener(null);
        searchTvView = null;
        gasImg1View.setOnClickListener(null);
        gasImg1View = null;
        gasImg2View.setOnClickListener(null);
        gasImg2View = null;
        gasImg3View.setOnClickListener(null);
        gasImg3View = null;
        gasImg4View.setOnClickListener(null);
        gasImg4View = null;
        submitLlView.setOnClickListener(null);
        submitLlView = null;
        scanLabelView.setOnClickListener(null);
        scanLabelView = null;
    }
}
