/*
 * Binds BottleProblemDetailsActivity's layout views to its fields and wires up click handling,
 * then undoes both in unbind. The constructor looks up each view by id under source, casts it to
 * the field's widget type and stores it on target. Nine of those views also get a debounced click
 * listener that forwards to target.onViewClicked, and each of the nine is also kept in a view
 * field here. unbind may run only once after construction: it clears every target field, then
 * detaches the nine listeners through the kept references.
 */
package com.zalviro.cloudapp.mvp.distribution2task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class BottleProblemDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null value is how unbind detects
     * that it has already run.
     */
    public BottleProblemDetailsActivity target;

    /**
     * Each clickable view is held here as well as on the activity, because unbind nulls the
     * activity's fields before it removes the listeners and needs these references to still reach
     * the views.
     */
    public View viewLeftBreakTv;
    public View viewAirLeakageBottle;
    public View viewNormalBottle;
    public View viewSubmitBtn;
    public View viewFillingStatus;
    public View viewOperateLinkStatus;
    public View viewRedCodeException;
    public View viewEmptyCode;
    public View viewCancelBtn;

    /**
     * source must contain every id looked up below; any id missing from its subtree makes
     * findRequiredView throw IllegalStateException with the quoted description, so the layout and
     * this binding have to stay in step. Each clickable view is cast and stored before its
     * listener is attached.
     */
    public BottleProblemDetailsActivity_ViewBinding(final BottleProblemDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view says
        // what depended on it; castView then fails if the view found is not a TextView.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the first one has
        // been handled. doClick passes the clicked view itself, so onViewClicked has to tell the
        // nine sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // Views without a click handler go through findRequiredViewAsType, which does the lookup
        // and the cast in one call; no reference is kept here, so unbind only nulls the activity
        // field for them.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
        target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
        target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
        target.mTitleRight2Iv = Utils.findRequiredViewAsType(source, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
        // No cast is done because the field is a plain View, so any widget type with this id is
        // accepted.
        target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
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
        // Both radio buttons and the RadioGroup get fields of their own; none of the three gets a
        // listener from this binding.
        target.mQualified = Utils.findRequiredViewAsType(source, R.id.qualified, "field 'mQualified'", RadioButton.class);
        target.mUnQualified = Utils.findRequiredViewAsType(source, R.id.un_qualified, "field 'mUnQualified'", RadioButton.class);
        target.mGasBottleRegisterBelong = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_belong, "field 'mGasBottleRegisterBelong'", RadioGroup.class);
        // Bound as an EditText, so the remark field takes text input rather than being
        // display-only like the surrounding TextViews.
        target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", EditText.class);
        target.mGasBottleInfo = Utils.findRequiredViewAsType(source, R.id.gas_bottle_info, "field 'mGasBottleInfo'", LinearLayout.class);
        target.mLlSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
        // Same steps as the back button: find the view with a combined description, cast it to the
        // field type, keep the raw view for unbind, then attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.AirLeakageBottle, "field 'mAirLeakageBottle' and method 'onViewClicked'");
        target.mAirLeakageBottle = Utils.castView(view, R.id.AirLeakageBottle, "field 'mAirLeakageBottle'", TextView.class);
        viewAirLeakageBottle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.NormalBottle, "field 'mNormalBottle' and method 'onViewClicked'");
        target.mNormalBottle = Utils.castView(view, R.id.NormalBottle, "field 'mNormalBottle'", TextView.class);
        viewNormalBottle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // The layout id is submit_btn while the activity field is mSubmit; onViewClicked sees the
        // id, not the field name.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.submit_btn, "field 'mSubmit'", Button.class);
        viewSubmitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.fillingStatus, "field 'mFillingStatus' and method 'onViewClicked'");
        target.mFillingStatus = Utils.castView(view, R.id.fillingStatus, "field 'mFillingStatus'", TextView.class);
        viewFillingStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.operateLinkStatus, "field 'mOperateLinkStatus' and method 'onViewClicked'");
        target.mOperateLinkStatus = Utils.castView(view, R.id.operateLinkStatus, "field 'mOperateLinkStatus'", TextView.class);
        viewOperateLinkStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // The RecyclerView is only looked up here; this binding sets neither its adapter nor its
        // layout manager.
        target.mBottleProblemImg = Utils.findRequiredViewAsType(source, R.id.bottleProblemImg, "field 'mBottleProblemImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.redCodeException, "field 'mRedCodeException' and method 'onViewClicked'");
        target.mRedCodeException = Utils.castView(view, R.id.redCodeException, "field 'mRedCodeException'", TextView.class);
        viewRedCodeException = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.emptyCode, "field 'mEmptyCode' and method 'onViewClicked'");
        target.mEmptyCode = Utils.castView(view, R.id.emptyCode, "field 'mEmptyCode'", TextView.class);
        viewEmptyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        target.mGasArchivesEmpty = Utils.findRequiredViewAsType(source, R.id.gas_archives_empty, "field 'mGasArchivesEmpty'", LinearLayout.class);
        // This is the last lookup, so a layout missing any earlier id throws before this listener
        // is attached.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
        target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
        viewCancelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

    }

    /**
     * Must be called only once; a second call throws because target has already been set to null.
     */
    @Override
    public void unbind() {
        BottleProblemDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining work, so even if a later step throws, the binding still
        // counts as released and a repeat call fails fast.
        this.target = null;

        // All 40 bound fields on the activity are released, including those without listeners, so
        // the activity keeps no references into the view tree.
        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mRight1Tv = null;
        target.mRight2Tv = null;
        target.mTitleRightIv = null;
        target.mTitleRight2Iv = null;
        target.mTitleLine = null;
        target.mTitle = null;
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
        target.mQualified = null;
        target.mUnQualified = null;
        target.mGasBottleRegisterBelong = null;
        target.mRemarkTv = null;
        target.mGasBottleInfo = null;
        target.mLlSubmit = null;
        target.mAirLeakageBottle = null;
        target.mNormalBottle = null;
        target.mSubmit = null;
        target.mFillingStatus = null;
        target.mOperateLinkStatus = null;
        target.mBottleProblemImg = null;
        target.mRedCodeException = null;
        target.mEmptyCode = null;
        target.mGasArchivesEmpty = null;
        target.mCancelBtn = null;

        // Each listener captures target, so leaving it set would keep the activity reachable from
        // any view that is still referenced; the field is nulled right after its listener is
        // removed.
        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
        viewAirLeakageBottle.setOnClickListener(null);
        viewAirLeakageBottle = null;
        viewNormalBottle.setOnClickListener(null);
        viewNormalBottle = null;
        viewSubmitBtn.setOnClickListener(null);
        viewSubmitBtn = null;
        viewFillingStatus.setOnClickListener(null);
        viewFillingStatus = null;
        viewOperateLinkStatus.setOnClickListener(null);
        viewOperateLinkStatus = null;
        viewRedCodeException.setOnClickListener(null);
        viewRedCodeException = null;
        viewEmptyCode.setOnClickListener(null);
        viewEmptyCode = null;
        viewCancelBtn.setOnClickListener(null);
        viewCancelBtn = null;

    }
}
