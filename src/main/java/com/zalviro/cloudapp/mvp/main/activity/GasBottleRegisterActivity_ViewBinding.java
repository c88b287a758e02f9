/*
 * Binds the register activity's fields to views in a layout: the constructor looks up each view by
 * resource id under the given root and stores it in the activity's fields. It also attaches a
 * click listener to each tappable view, and unbind undoes all of this. Every tappable view
 * forwards to the one onViewClicked method on the activity, which must tell the controls apart by
 * the View it receives. The view* fields keep their own references to the tappable views so unbind
 * can detach listeners after the activity's fields are nulled. The constructor must run before the
 * activity reads any bound field, and unbind may run only once, since a second call throws.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so whoever holds the returned object can release every binding below through
 * a single unbind call.
 */
public class GasBottleRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which sets it to null and
   * then uses that null to detect that bindings were already cleared.
   */
  public GasBottleRegisterActivity target;

  /**
   * Each view* field holds the same View instance put into a target field (or, for
   * viewArchivesSearchIv, a view with no target field). It exists only so unbind can clear that
   * view's click listener after the activity's fields are nulled; all 24 follow this pattern.
   */
  public View viewLeftBreakTv;

  public View viewClearLabel;

  public View viewScanLabelIv;

  public View viewEquipmentType;

  public View viewBottleType;

  public View viewJarMedia;

  public View viewBottleMode;

  public View viewBottleSpec;

  public View viewCreateDate;

  public View viewLastTestDate;

  public View viewTestConclusion;

  public View viewTestNextDate;

  public View viewStopLimitDate;

  public View viewImg1;

  public View viewRemoveImg1;

  public View viewImg2;

  public View viewRemoveImg2;

  public View viewImg3;

  public View viewRemoveImg3;

  public View viewImg4;

  public View viewRemoveImg4;

  public View viewSubmitLl;

  public View viewEnterpriseCodePrefix;

  public View viewArchivesSearchIv;

  /**
   * Every id is searched for only under source. Lookups run in order, and a failing one throws
   * IllegalStateException, leaving earlier fields and listeners already set on target while later
   * ones stay unset.
   */
  public GasBottleRegisterActivity_ViewBinding(final GasBottleRegisterActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is fetched untyped first so the
    // same instance can be cast into the typed target field and also kept in a view* field for
    // listener cleanup.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The
    // description string is used only in that error text, naming the field and method the view
    // feeds, so it should stay in step with the activity's members if they are renamed.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    // castView checks that the view is a TextView. If the layout switches to an incompatible
    // widget type, binding fails here instead of failing later at first use of the field.
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    // Stored apart from the target field because unbind nulls target fields before it removes
    // listeners, and by then it needs this reference.
    viewLeftBreakTv = view;
    // The debouncing listener filters rapid repeat taps so a burst of touches leads to one
    // onViewClicked call. The anonymous class captures target, so the view keeps the activity
    // reachable until unbind clears this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself; onViewClicked must branch on its id, because every click
        // handler in this class ends in that one method.
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which combines lookup and type
    // check in one call and attaches nothing, so no view* field is kept for them.
    target.mGasBottleSafeTestCompany = Utils.findRequiredViewAsType(source, R.id.gas_bottle_safe_test_company, "field 'mGasBottleSafeTestCompany'", TextView.class);
    target.mGasBottleRegisterLabelEt = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_label_et, "field 'mGasBottleRegisterLabelEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_clear_label, "field 'mGasBottleRegisterClearLabel' and method 'onViewClicked'");
    target.mGasBottleRegisterClearLabel = Utils.castView(view, R.id.gas_bottle_register_clear_label, "field 'mGasBottleRegisterClearLabel'", ImageView.class);
    viewClearLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same three-step pattern as the clear button: untyped lookup, typed cast into the activity
    // field, then a listener on that same instance.
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_scan_label_iv, "field 'mGasBottleRegisterScanLabelIv' and method 'onViewClicked'");
    target.mGasBottleRegisterScanLabelIv = Utils.castView(view, R.id.gas_bottle_register_scan_label_iv, "field 'mGasBottleRegisterScanLabelIv'", ImageView.class);
    viewScanLabelIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGasBottleRegisterBelongName = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_belong_name, "field 'mGasBottleRegisterBelongName'", EditText.class);
    // ComboBox comes from the dorridex base widget package; the type check accepts that class or a
    // subclass, so the layout must use one of them for this id.
    target.mGasBottleRegisterCrateName = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_crate_name, "field 'mGasBottleRegisterCrateName'", ComboBox.class);
    // From here through the spec field, each TextView is bound with the clickable pattern; the
    // fetched View, the target field and the view* field all refer to one object.
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_equipment_type, "field 'mGasBottleRegisterEquipmentType' and method 'onViewClicked'");
    target.mGasBottleRegisterEquipmentType = Utils.castView(view, R.id.gas_bottle_register_equipment_type, "field 'mGasBottleRegisterEquipmentType'", TextView.class);
    viewEquipmentType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_bottle_type, "field 'mGasBottleRegisterBottleType' and method 'onViewClicked'");
    target.mGasBottleRegisterBottleType = Utils.castView(view, R.id.gas_bottle_register_bottle_type, "field 'mGasBottleRegisterBottleType'", TextView.class);
    viewBottleType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_jar_media, "field 'mGasBottleRegisterJarMedia' and method 'onViewClicked'");
    target.mGasBottleRegisterJarMedia = Utils.castView(view, R.id.gas_bottle_register_jar_media, "field 'mGasBottleRegisterJarMedia'", TextView.class);
    viewJarMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_bottle_mode, "field 'mGasBottleRegisterBottleMode' and method 'onViewClicked'");
    target.mGasBottleRegisterBottleMode = Utils.castView(view, R.id.gas_bottle_register_bottle_mode, "field 'mGasBottleRegisterBottleMode'", TextView.class);
    viewBottleMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_bottle_spec, "field 'mGasBottleRegisterBottleSpec' and method 'onViewClicked'");
    target.mGasBottleRegisterBottleSpec = Utils.castView(view, R.id.gas_bottle_register_bottle_spec, "field 'mGasBottleRegisterBottleSpec'", TextView.class);
    viewBottleSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These inputs are bound as plain EditText fields; this class does no parsing, range checking
    // or validation of their text.
    target.mGasBottleRegisterWeight = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_weight, "field 'mGasBottleRegisterWeight'", EditText.class);
    target.mGasBottleRegisterMPa = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_MPa, "field 'mGasBottleRegisterMPa'", EditText.class);
    target.mGasBottleRegisterWaterPressure = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_water_pressure, "field 'mGasBottleRegisterWaterPressure'", EditText.class);
    target.mGasBottleRegisterVolume = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_volume, "field 'mGasBottleRegisterVolume'", EditText.class);
    target.mGasBottleRegisterWallThickness = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_wall_thickness, "field 'mGasBottleRegisterWallThickness'", EditText.class);
    // Date-bearing TextViews are made clickable, and a tap on one reaches onViewClicked with this
    // view as its argument.
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_create_date, "field 'mGasBottleRegisterCreateDate' and method 'onViewClicked'");
    target.mGasBottleRegisterCreateDate = Utils.castView(view, R.id.gas_bottle_register_create_date, "field 'mGasBottleRegisterCreateDate'", TextView.class);
    viewCreateDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both RadioButtons and their enclosing RadioGroup are bound as separate fields, and no
    // checked-change listener is attached here, so any reaction to a selection change must be
    // registered elsewhere.
    target.mGasBottleRegisterHave = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_have, "field 'mGasBottleRegisterHave'", RadioButton.class);
    target.mGasBottleRegisterNonSelfOwned = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_non_self_owned, "field 'mGasBottleRegisterNonSelfOwned'", RadioButton.class);
    target.mGasBottleRegisterBelong = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_belong, "field 'mGasBottleRegisterBelong'", RadioGroup.class);
    target.mGasBottleRegisterCreateCode = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_create_code, "field 'mGasBottleRegisterCreateCode'", EditText.class);
    target.mGasBottleRegisterEnterpriseCode = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_enterprise_code, "field 'mGasBottleRegisterEnterpriseCode'", EditText.class);
    target.mGasBottleRegisterUseLimit = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_use_limit, "field 'mGasBottleRegisterUseLimit'", EditText.class);
    target.mGasBottleRegisterTestCycle = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_test_cycle, "field 'mGasBottleRegisterTestCycle'", EditText.class);
    target.mGasBottleRegisterLinkPhone = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_link_phone, "field 'mGasBottleRegisterLinkPhone'", EditText.class);
    // Container layouts are bound without a listener, so the activity can reach them through these
    // fields while taps on them are not routed to onViewClicked.
    target.mGasBottleRegisterLinkPhoneLl = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_link_phone_ll, "field 'mGasBottleRegisterLinkPhoneLl'", LinearLayout.class);
    target.mGasBottleRegisterBelongPeople = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_belong_people, "field 'mGasBottleRegisterBelongPeople'", ComboBox.class);
    target.mGasBottleRegisterBelongPeopleLl = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_belong_people_ll, "field 'mGasBottleRegisterBelongPeopleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_last_test_date, "field 'mGasBottleRegisterLastTestDate' and method 'onViewClicked'");
    target.mGasBottleRegisterLastTestDate = Utils.castView(view, R.id.gas_bottle_register_last_test_date, "field 'mGasBottleRegisterLastTestDate'", TextView.class);
    viewLastTestDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_test_conclusion, "field 'mGasBottleRegisterTestConclusion' and method 'onViewClicked'");
    target.mGasBottleRegisterTestConclusion = Utils.castView(view, R.id.gas_bottle_register_test_conclusion, "field 'mGasBottleRegisterTestConclusion'", TextView.class);
    viewTestConclusion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another ComboBox bound by type only; like the other ComboBox fields it gets no click
    // listener from this class.
    target.mGasBottleRegisterTestMechanism = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_test_mechanism, "field 'mGasBottleRegisterTestMechanism'", ComboBox.class);
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_test_next_date, "field 'mGasBottleRegisterTestNextDate' and method 'onViewClicked'");
    target.mGasBottleRegisterTestNextDate = Utils.castView(view, R.id.gas_bottle_register_test_next_date, "field 'mGasBottleRegisterTestNextDate'", TextView.class);
    viewTestNextDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_stop_limit_date, "field 'mGasBottleRegisterStopLimitDate' and method 'onViewClicked'");
    target.mGasBottleRegisterStopLimitDate = Utils.castView(view, R.id.gas_bottle_register_stop_limit_date, "field 'mGasBottleRegisterStopLimitDate'", TextView.class);
    viewStopLimitDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, unlike the date TextViews around it, so taps on this view are not
    // routed to onViewClicked.
    target.mGasBottleRegisterUseState = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_use_state, "field 'mGasBottleRegisterUseState'", TextView.class);
    target.mGasBottleRegisterRegisterUserNumber = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_register_user_number, "field 'mGasBottleRegisterRegisterUserNumber'", EditText.class);
    // Four image slots each pair an image view with a remove view; all eight are clickable and
    // share onViewClicked, so the activity tells slot and action apart only by view id.
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_img1, "field 'mGasBottleRegisterImg1' and method 'onViewClicked'");
    target.mGasBottleRegisterImg1 = Utils.castView(view, R.id.gas_bottle_register_img1, "field 'mGasBottleRegisterImg1'", ImageView.class);
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remove view for the first slot has its own id and its own view* field, so detaching its
    // listener is independent of the image beside it.
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_remove_img1, "field 'mGasBottleRegisterRemoveImg1' and method 'onViewClicked'");
    target.mGasBottleRegisterRemoveImg1 = Utils.castView(view, R.id.gas_bottle_register_remove_img1, "field 'mGasBottleRegisterRemoveImg1'", ImageView.class);
    viewRemoveImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_img2, "field 'mGasBottleRegisterImg2' and method 'onViewClicked'");
    target.mGasBottleRegisterImg2 = Utils.castView(view, R.id.gas_bottle_register_img2, "field 'mGasBottleRegisterImg2'", ImageView.class);
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_remove_img2, "field 'mGasBottleRegisterRemoveImg2' and method 'onViewClicked'");
    target.mGasBottleRegisterRemoveImg2 = Utils.castView(view, R.id.gas_bottle_register_remove_img2, "field 'mGasBottleRegisterRemoveImg2'", ImageView.class);
    viewRemoveImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_img3, "field 'mGasBottleRegisterImg3' and method 'onViewClicked'");
    target.mGasBottleRegisterImg3 = Utils.castView(view, R.id.gas_bottle_register_img3, "field 'mGasBottleRegisterImg3'", ImageView.class);
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_remove_img3, "field 'mGasBottleRegisterRemoveImg3' and method 'onViewClicked'");
    target.mGasBottleRegisterRemoveImg3 = Utils.castView(view, R.id.gas_bottle_register_remove_img3, "field 'mGasBottleRegisterRemoveImg3'", ImageView.class);
    viewRemoveImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_img4, "field 'mGasBottleRegisterImg4' and method 'onViewClicked'");
    target.mGasBottleRegisterImg4 = Utils.castView(view, R.id.gas_bottle_register_img4, "field 'mGasBottleRegisterImg4'", ImageView.class);
    viewImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_remove_img4, "field 'mGasBottleRegisterRemoveImg4' and method 'onViewClicked'");
    target.mGasBottleRegisterRemoveImg4 = Utils.castView(view, R.id.gas_bottle_register_remove_img4, "field 'mGasBottleRegisterRemoveImg4'", ImageView.class);
    viewRemoveImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The CheckBox gets no listener here; its checked state is read or changed only through the
    // target field.
    target.mGasBottleRegisterIsClearBottleInfo = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_is_clear_bottle_info, "field 'mGasBottleRegisterIsClearBottleInfo'", CheckBox.class);
    // A LinearLayout serves as the click target; a child view that consumes its own clicks will
    // keep those taps from reaching this listener.
    view = Utils.findRequiredView(source, R.id.gas_bottle_register_submit_ll, "field 'mGasBottleRegisterSubmitLl' and method 'onViewClicked'");
    target.mGasBottleRegisterSubmitLl = Utils.castView(view, R.id.gas_bottle_register_submit_ll, "field 'mGasBottleRegisterSubmitLl'", LinearLayout.class);
    viewSubmitLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title_tv lacks the gas_bottle_register prefix the other ids share, but it is still required
    // under source, so binding fails if the layout does not include it.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // Clickable prefix view; its clicks also end in onViewClicked, so the activity must handle
    // this id there.
    view = Utils.findRequiredView(source, R.id.enterprise_code_prefix, "field 'mEnterpriseCodePrefix' and method 'onViewClicked'");
    target.mEnterpriseCodePrefix = Utils.castView(view, R.id.enterprise_code_prefix, "field 'mEnterpriseCodePrefix'", TextView.class);
    viewEnterpriseCodePrefix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so the activity can only set or read it through the field.
    target.mGasBottleNfcCodeTv = Utils.findRequiredViewAsType(source, R.id.gas_bottle_nfc_code_tv, "field 'mGasBottleNfcCodeTv'", TextView.class);
    // The R.id names here mix capitalisation, as in StraightValve and angleValve; they must match
    // the layout ids exactly, so renaming either in the XML means updating these references.
    target.mStraightValve = Utils.findRequiredViewAsType(source, R.id.StraightValve, "field 'mStraightValve'", RadioButton.class);
    target.mAngleValve = Utils.findRequiredViewAsType(source, R.id.angleValve, "field 'mAngleValve'", RadioButton.class);
    target.mBottleTypeRg = Utils.findRequiredViewAsType(source, R.id.bottleTypeRg, "field 'mBottleTypeRg'", RadioGroup.class);
    // ComboBox bound by type only, with no click listener attached by this class.
    target.mSwitchFactory = Utils.findRequiredViewAsType(source, R.id.switchFactory, "field 'mSwitchFactory'", ComboBox.class);
    // The only clickable view with no field on target: it is looked up without a cast and kept
    // only in viewArchivesSearchIv, so the activity can react to it only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.gas_archives_search_iv, "method 'onViewClicked'");
    viewArchivesSearchIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases bindings in a fixed order: it clears the target marker, nulls each activity view
   * field, then detaches each listener and drops each view* reference.
   */
  @Override
  public void unbind() {
    // Local copy, needed because this.target is nulled before the field-clearing below still needs
    // the activity.
    GasBottleRegisterActivity target = this.target;
    // A null target means unbind already ran; this throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the remaining work means any later call hits the check above, even if this
    // call throws partway through.
    this.target = null;

    // Nulling these references lets the activity stop holding the views; any activity code that
    // reads these fields after unbind sees null.
    target.mLeftBreakTv = null;
    target.mGasBottleSafeTestCompany = null;
    target.mGasBottleRegisterLabelEt = null;
    target.mGasBottleRegisterClearLabel = null;
    target.mGasBottleRegisterScanLabelIv = null;
    target.mGasBottleRegisterBelongName = null;
    target.mGasBottleRegisterCrateName = null;
    target.mGasBottleRegisterEquipmentType = null;
    target.mGasBottleRegisterBottleType = null;
    target.mGasBottleRegisterJarMedia = null;
    target.mGasBottleRegisterBottleMode = null;
    target.mGasBottleRegisterBottleSpec = null;
    target.mGasBottleRegisterWeight = null;
    target.mGasBottleRegisterMPa = null;
    target.mGasBottleRegisterWaterPressure = null;
    target.mGasBottleRegisterVolume = null;
    target.mGasBottleRegisterWallThickness = null;
    target.mGasBottleRegisterCreateDate = null;
    target.mGasBottleRegisterHave = null;
    target.mGasBottleRegisterNonSelfOwned = null;
    target.mGasBottleRegisterBelong = null;
    target.mGasBottleRegisterCreateCode = null;
    target.mGasBottleRegisterEnterpriseCode = null;
    target.mGasBottleRegisterUseLimit = null;
    target.mGasBottleRegisterTestCycle = null;
    target.mGasBottleRegisterLinkPhone = null;
    target.mGasBottleRegisterLinkPhoneLl = null;
    target.mGasBottleRegisterBelongPeople = null;
    target.mGasBottleRegisterBelongPeopleLl = null;
    target.mGasBottleRegisterLastTestDate = null;
    target.mGasBottleRegisterTestConclusion = null;
    target.mGasBottleRegisterTestMechanism = null;
    target.mGasBottleRegisterTestNextDate = null;
    target.mGasBottleRegisterStopLimitDate = null;
    target.mGasBottleRegisterUseState = null;
    target.mGasBottleRegisterRegisterUserNumber = null;
    target.mGasBottleRegisterImg1 = null;
    target.mGasBottleRegisterRemoveImg1 = null;
    target.mGasBottleRegisterImg2 = null;
    target.mGasBottleRegisterRemoveImg2 = null;
    target.mGasBottleRegisterImg3 = null;
    target.mGasBottleRegisterRemoveImg3 = null;
    target.mGasBottleRegisterImg4 = null;
    target.mGasBottleRegisterRemoveImg4 = null;
    target.mGasBottleRegisterIsClearBottleInfo = null;
    target.mGasBottleRegisterSubmitLl = null;
    target.mTitleTv = null;
    target.mEnterpriseCodePrefix = null;
    target.mGasBottleNfcCodeTv = null;
    target.mStraightValve = null;
    target.mAngleValve = null;
    target.mBottleTypeRg = null;
    target.mSwitchFactory = null;

    // Listeners must be removed from the views themselves, because each one captures the activity;
    // nulling only the fields would leave each view holding the activity through its listener.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewClearLabel.setOnClickListener(null);
    viewClearLabel = null;
    viewScanLabelIv.setOnClickListener(null);
    viewScanLabelIv = null;
    viewEquipmentType.setOnClickListener(null);
    viewEquipmentType = null;
    viewBottleType.setOnClickListener(null);
    viewBottleType = null;
    viewJarMedia.setOnClickListener(null);
    viewJarMedia = null;
    viewBottleMode.setOnClickListener(null);
    viewBottleMode = null;
    viewBottleSpec.setOnClickListener(null);
    viewBottleSpec = null;
    viewCreateDate.setOnClickListener(null);
    viewCreateDate = null;
    viewLastTestDate.setOnClickListener(null);
    viewLastTestDate = null;
    viewTestConclusion.setOnClickListener(null);
    viewTestConclusion = null;
    viewTestNextDate.setOnClickListener(null);
    viewTestNextDate = null;
    viewStopLimitDate.setOnClickListener(null);
    viewStopLimitDate = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewRemoveImg1.setOnClickListener(null);
    viewRemoveImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewRemoveImg2.setOnClickListener(null);
    viewRemoveImg2 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
    viewRemoveImg3.setOnClickListener(null);
    viewRemoveImg3 = null;
    viewImg4.setOnClickListener(null);
    viewImg4 = null;
    viewRemoveImg4.setOnClickListener(null);
    viewRemoveImg4 = null;
    viewSubmitLl.setOnClickListener(null);
    viewSubmitLl = null;
    viewEnterpriseCodePrefix.setOnClickListener(null);
    viewEnterpriseCodePrefix = null;
    // This view has no target field to null, so clearing its listener here is all the cleanup it
    // gets.
    viewArchivesSearchIv.setOnClickListener(null);
    viewArchivesSearchIv = null;
  }
}
