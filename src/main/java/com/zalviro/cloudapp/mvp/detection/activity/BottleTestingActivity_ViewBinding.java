/*
 * Wires a BottleTestingActivity's views to its fields and routes four clickable views to the
 * activity's onViewClicked handler, then undoes all of it on unbind. The constructor looks up each
 * view by resource id inside source, checks its class and stores it in the matching activity
 * field. For the four clickable views it also keeps the view in a field of its own and attaches a
 * debouncing listener. unbind may run only after construction and only once: it nulls every
 * activity field, then uses the kept views to remove their listeners.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

/**
 * Holds the bound activity in target until unbind; a null target marks the bindings as already
 * released.
 */
public class BottleTestingActivity_ViewBinding implements Unbinder {

  public BottleTestingActivity target;

  /**
   * Kept so unbind can still reach the back button's view and remove its listener after the
   * activity's own field has been nulled.
   */
  public View viewLeftBreakTv;

  /**
   * Same role as viewLeftBreakTv, for the testing date view.
   */
  public View viewTestingDate;

  /**
   * The four kept views are exactly the ones given a click listener in the constructor.
   */
  public View viewTestResultCancel;

  public View viewTestResultConfirm;

  /**
   * Must be given the activity's root view as source. If an id is missing from the layout or the
   * found view has the wrong class, the ButterKnife lookup throws, and the quoted description
   * names the field in that error. A layout change without a matching field change therefore fails
   * here at once rather than later with a null.
   */
  public BottleTestingActivity_ViewBinding(final BottleTestingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this view feeds both;
    // findRequiredView returns a plain View, so it can be cast for the field and still be reused
    // below as the listener host.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    // Each click is forwarded to the single onViewClicked handler, which tells the four views
    // apart by the View passed in; the debouncing base class drops a rapid repeat tap, so one
    // press gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only fields are looked up and cast in one call; none gets a listener, so unbind only
    // has to null them.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mGasCylinderLabelTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_label_tv, "field 'mGasCylinderLabelTv'", TextView.class);
    target.mReplaceQrLabel = Utils.findRequiredViewAsType(source, R.id.replace_qr_label, "field 'mReplaceQrLabel'", TextView.class);
    target.mGasCylinderCodeTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_code_tv, "field 'mGasCylinderCodeTv'", TextView.class);
    target.mGasCylinderManufactureCodeTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_manufacture_code_tv, "field 'mGasCylinderManufactureCodeTv'", TextView.class);
    target.mGasCylinderModelTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_model_tv, "field 'mGasCylinderModelTv'", TextView.class);
    target.mGasCylinderSpecificationsTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_specifications_tv, "field 'mGasCylinderSpecificationsTv'", TextView.class);
    target.mGasCylinderBottleWeightTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_bottle_weight_tv, "field 'mGasCylinderBottleWeightTv'", TextView.class);
    target.mGasCylinderNatureTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_nature_tv, "field 'mGasCylinderNatureTv'", TextView.class);
    target.mGasCylinderOwnUnitTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_own_unit_tv, "field 'mGasCylinderOwnUnitTv'", TextView.class);
    target.mProductionLabelInstallationTimeTv = Utils.findRequiredViewAsType(source, R.id.production_label_installation_time_tv, "field 'mProductionLabelInstallationTimeTv'", TextView.class);
    target.mProductionLabelInstallationUserTv = Utils.findRequiredViewAsType(source, R.id.production_label_installation_user_tv, "field 'mProductionLabelInstallationUserTv'", TextView.class);
    target.mGasCylinderFillingStateTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_filling_state_tv, "field 'mGasCylinderFillingStateTv'", TextView.class);
    target.mGasCylinderUseStateTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_use_state_tv, "field 'mGasCylinderUseStateTv'", TextView.class);
    target.mGasCylinderTheCirculationStateTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_the_circulation_state_tv, "field 'mGasCylinderTheCirculationStateTv'", TextView.class);
    target.mGasCylinderToExamineStateTv = Utils.findRequiredViewAsType(source, R.id.gas_cylinder_to_examine_state_tv, "field 'mGasCylinderToExamineStateTv'", TextView.class);
    target.mProductionEnterpriseTv = Utils.findRequiredViewAsType(source, R.id.production_enterprise_tv, "field 'mProductionEnterpriseTv'", TextView.class);
    target.mProductionManufacturerTv = Utils.findRequiredViewAsType(source, R.id.production_manufacturer_tv, "field 'mProductionManufacturerTv'", TextView.class);
    target.mProductionCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.production_create_time_tv, "field 'mProductionCreateTimeTv'", TextView.class);
    target.mProductionExpiryTimeTv = Utils.findRequiredViewAsType(source, R.id.production_expiry_time_tv, "field 'mProductionExpiryTimeTv'", TextView.class);
    target.mProductionServiceLifeTv = Utils.findRequiredViewAsType(source, R.id.production_service_life_tv, "field 'mProductionServiceLifeTv'", TextView.class);
    target.mProductionDetectionCycleTv = Utils.findRequiredViewAsType(source, R.id.production_detection_cycle_tv, "field 'mProductionDetectionCycleTv'", TextView.class);
    target.mProductionLastTestUnit = Utils.findRequiredViewAsType(source, R.id.production_last_test_unit, "field 'mProductionLastTestUnit'", TextView.class);
    target.mProductionLastTimeTv = Utils.findRequiredViewAsType(source, R.id.production_last_time_tv, "field 'mProductionLastTimeTv'", TextView.class);
    target.mProductionLastTestConclusionTv = Utils.findRequiredViewAsType(source, R.id.production_last_test_conclusion_tv, "field 'mProductionLastTestConclusionTv'", TextView.class);
    target.mProductionScrapDisposalModeTv = Utils.findRequiredViewAsType(source, R.id.production_scrap_disposal_mode_tv, "field 'mProductionScrapDisposalModeTv'", TextView.class);
    target.mProductionAnotherTimeTv = Utils.findRequiredViewAsType(source, R.id.production_another_time_tv, "field 'mProductionAnotherTimeTv'", TextView.class);
    target.mProductionCreatedDateTv = Utils.findRequiredViewAsType(source, R.id.production_created_date_tv, "field 'mProductionCreatedDateTv'", TextView.class);
    target.mProductionArchivingTv = Utils.findRequiredViewAsType(source, R.id.production_archiving_tv, "field 'mProductionArchivingTv'", TextView.class);
    // The three photo slots are cast to ImageView, so a layout that uses another view class for
    // them fails the type check here.
    target.mProductionGasCylinderPhoto1Iv = Utils.findRequiredViewAsType(source, R.id.production_gas_cylinder_photo1_iv, "field 'mProductionGasCylinderPhoto1Iv'", ImageView.class);
    target.mProductionGasCylinderPhoto2Iv = Utils.findRequiredViewAsType(source, R.id.production_gas_cylinder_photo2_iv, "field 'mProductionGasCylinderPhoto2Iv'", ImageView.class);
    target.mProductionGasCylinderPhoto3Iv = Utils.findRequiredViewAsType(source, R.id.production_gas_cylinder_photo3_iv, "field 'mProductionGasCylinderPhoto3Iv'", ImageView.class);
    // Both radio buttons are bound on their own as well as through their RadioGroup
    // (mTestingResult, bound further down), so the activity can read either the group's selection
    // or a single button's state.
    target.mTestingResultNormal = Utils.findRequiredViewAsType(source, R.id.testing_result_normal, "field 'mTestingResultNormal'", RadioButton.class);
    target.mTestingResultAbnormal = Utils.findRequiredViewAsType(source, R.id.testing_result_abnormal, "field 'mTestingResultAbnormal'", RadioButton.class);
    // The testing date goes to the same click handler as the back button and the two result
    // buttons.
    view = Utils.findRequiredView(source, R.id.testing_date, "field 'mTestingDate' and method 'onViewClicked'");
    target.mTestingDate = Utils.castView(view, R.id.testing_date, "field 'mTestingDate'", TextView.class);
    viewTestingDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel and confirm for the test result are bound as TextViews, not Buttons, and still
    // receive click listeners like any View.
    view = Utils.findRequiredView(source, R.id.test_result_cancel, "field 'mTestResultCancel' and method 'onViewClicked'");
    target.mTestResultCancel = Utils.castView(view, R.id.test_result_cancel, "field 'mTestResultCancel'", TextView.class);
    viewTestResultCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_result_confirm, "field 'mTestResultConfirm' and method 'onViewClicked'");
    target.mTestResultConfirm = Utils.castView(view, R.id.test_result_confirm, "field 'mTestResultConfirm'", TextView.class);
    viewTestResultConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTestingResult = Utils.findRequiredViewAsType(source, R.id.testing_result, "field 'mTestingResult'", RadioGroup.class);
    target.mGasBottleRegisterTestMechanism = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_test_mechanism, "field 'mGasBottleRegisterTestMechanism'", TextView.class);
    target.mGasBottleWeight = Utils.findRequiredViewAsType(source, R.id.gas_bottle_weight, "field 'mGasBottleWeight'", TextView.class);
    target.mGasSteelType = Utils.findRequiredViewAsType(source, R.id.gas_steelType, "field 'mGasSteelType'", TextView.class);
    target.mGasSteelTypeTitle = Utils.findRequiredViewAsType(source, R.id.gas_steelType_title, "field 'mGasSteelTypeTitle'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call because target is nulled before anything else;
   * that early null also means a later call sees the released state even if a step below throws.
   */
  @Override
  public void unbind() {
    BottleTestingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every activity field drops the activity's references into the view tree, so it holds
    // no views after unbind.
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mGasCylinderLabelTv = null;
    target.mReplaceQrLabel = null;
    target.mGasCylinderCodeTv = null;
    target.mGasCylinderManufactureCodeTv = null;
    target.mGasCylinderModelTv = null;
    target.mGasCylinderSpecificationsTv = null;
    target.mGasCylinderBottleWeightTv = null;
    target.mGasCylinderNatureTv = null;
    target.mGasCylinderOwnUnitTv = null;
    target.mProductionLabelInstallationTimeTv = null;
    target.mProductionLabelInstallationUserTv = null;
    target.mGasCylinderFillingStateTv = null;
    target.mGasCylinderUseStateTv = null;
    target.mGasCylinderTheCirculationStateTv = null;
    target.mGasCylinderToExamineStateTv = null;
    target.mProductionEnterpriseTv = null;
    target.mProductionManufacturerTv = null;
    target.mProductionCreateTimeTv = null;
    target.mProductionExpiryTimeTv = null;
    target.mProductionServiceLifeTv = null;
    target.mProductionDetectionCycleTv = null;
    target.mProductionLastTestUnit = null;
    target.mProductionLastTimeTv = null;
    target.mProductionLastTestConclusionTv = null;
    target.mProductionScrapDisposalModeTv = null;
    target.mProductionAnotherTimeTv = null;
    target.mProductionCreatedDateTv = null;
    target.mProductionArchivingTv = null;
    target.mProductionGasCylinderPhoto1Iv = null;
    target.mProductionGasCylinderPhoto2Iv = null;
    target.mProductionGasCylinderPhoto3Iv = null;
    target.mTestingResultNormal = null;
    target.mTestingResultAbnormal = null;
    target.mTestingDate = null;
    target.mTestResultCancel = null;
    target.mTestResultConfirm = null;
    target.mTestingResult = null;
    target.mGasBottleRegisterTestMechanism = null;
    target.mGasBottleWeight = null;
    target.mGasSteelType = null;
    target.mGasSteelTypeTitle = null;

    // Listeners are removed after the fields are nulled, through the views kept by the
    // constructor. Each anonymous listener captures the activity, so leaving one attached would
    // keep the activity reachable from its view.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewTestingDate.setOnClickListener(null);
    viewTestingDate = null;
    viewTestResultCancel.setOnClickListener(null);
    viewTestResultCancel = null;
    viewTestResultConfirm.setOnClickListener(null);
    viewTestResultConfirm = null;
  }
}
