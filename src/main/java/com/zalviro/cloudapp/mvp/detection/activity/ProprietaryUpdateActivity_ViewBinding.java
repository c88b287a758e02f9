/*
 * Wires the gas-bottle edit screen's views to the fields of a ProprietaryUpdateActivity and sends
 * clicks on its interactive views to that activity's single onViewClicked handler. The constructor
 * looks up each view by resource id in the given source view and stores it on the target. For each
 * clickable view it also attaches a ButterKnife debouncing listener and keeps its own reference to
 * that view. unbind is the only teardown path: it nulls every target field, removes every listener
 * it attached and drops its own references. The constructor must run after the layout holding
 * every listed id exists, and unbind may run at most once afterwards.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;

/**
 * Implements ButterKnife's Unbinder so the owner can hold this object and release all bindings
 * through one unbind call. It keeps two kinds of state: the target activity and one View reference
 * per clickable control.
 */
public class ProprietaryUpdateActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled and whose handler receives clicks; set in the constructor
     * and nulled by unbind, which treats null as the sign that bindings were already released.
     */
    public ProprietaryUpdateActivity target;

    /**
     * Kept so unbind can remove this view's listener; the activity's own field for the view is
     * cleared separately, so both references must be dropped. Every View field below follows the
     * same pattern.
     */
    public View clearLabelView;

    public View scanLabelView;

    public View equipmentTypeView;

    public View bottleTypeView;

    public View jarMediaView;

    public View bottleModeView;

    public View bottleSpecView;

    public View createDateView;

    public View lastTestDateView;

    public View testConclusionView;

    public View testNextDateView;

    public View stopLimitDateView;

    /**
     * The four image slots and their four remove buttons each have their own field so unbind can
     * reach all eight views; a fifth slot would need a pair of fields here and matching lines in
     * both the constructor and unbind.
     */
    public View img1View;

    public View removeImg1View;

    public View img2View;

    public View removeImg2View;

    public View img3View;

    public View removeImg3View;

    public View img4View;

    public View removeImg4View;

    /**
     * Holds the submit container, which the constructor casts to LinearLayout, so the click target
     * is the whole row.
     */
    public View submitView;

    public View enterpriseCodePrefixView;

    /**
     * Unlike the other stored views, this one has no matching field on the activity, so this
     * reference is the only handle unbind has for removing its listener.
     */
    public View archivesSearchView;

    /**
     * Looks up every required view in source, assigns it to the target and attaches click
     * forwarding. If any id is absent or has the wrong type, ButterKnife's Utils throws
     * IllegalStateException naming the field or method from the description string, so a layout
     * change that drops or retypes a view fails here at bind time. target is final because the
     * anonymous listeners capture it.
     */
    public ProprietaryUpdateActivity_ViewBinding(final ProprietaryUpdateActivity target, View source) {
        // Stored first so unbind can later reach the activity whose fields this constructor fills.
        this.target = target;

        // Reused for each clickable view: it holds the plain View from findRequiredView long
        // enough to cast it into the target field and also keep it untyped in this class's own
        // field.
        View view;
        // Views without a listener go through findRequiredViewAsType, which does the lookup and
        // the type check in one call.
        target.mGasBottleSafeTestCompany = Utils.findRequiredViewAsType(source, R.id.gas_bottle_safe_test_company, "field 'mGasBottleSafeTestCompany'", TextView.class);
        target.mGasBottleRegisterLabelEt = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_label_et, "field 'mGasBottleRegisterLabelEt'", EditText.class);
        // For clickable views the lookup and the cast are split, so the same plain View can also
        // be kept in clearLabelView. The description names both the field and the method, so if
        // gas_bottle_register_clear_label were missing from the layout the exception would cite
        // both 'mGasBottleRegisterClearLabel' and 'onViewClicked'.
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_clear_label, "field 'mGasBottleRegisterClearLabel' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView; a layout that uses another widget
        // type for this id throws here.
        target.mGasBottleRegisterClearLabel = Utils.castView(view, R.id.gas_bottle_register_clear_label, "field 'mGasBottleRegisterClearLabel'", ImageView.class);
        clearLabelView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by an
        // earlier accepted click has run. That gate is shared by all such listeners, so two quick
        // taps on different controls on this screen produce one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor passes the clicked view unchanged to the same
                // handler. The activity therefore has only that view to tell the controls apart.
                target.onViewClicked(v);
            }
        });
        // The scan icon follows the same three steps as the clear icon: find and cast, store the
        // plain view, attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_scan_label_iv, "field 'mGasBottleRegisterScanLabelIv' and method 'onViewClicked'");
        target.mGasBottleRegisterScanLabelIv = Utils.castView(view, R.id.gas_bottle_register_scan_label_iv, "field 'mGasBottleRegisterScanLabelIv'", ImageView.class);
        scanLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No listener is attached to this EditText, so edits to it produce no callback through
        // this class.
        target.mGasBottleRegisterBelongName = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_belong_name, "field 'mGasBottleRegisterBelongName'", EditText.class);
        target.mGasBottleRegisterCrateName = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_crate_name, "field 'mGasBottleRegisterCrateName'", TextView.class);
        // Equipment type, bottle type, medium, mode and spec are TextViews with click listeners,
        // so on this screen they are tap targets rather than text entry fields.
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_equipment_type, "field 'mGasBottleRegisterEquipmentType' and method 'onViewClicked'");
        target.mGasBottleRegisterEquipmentType = Utils.castView(view, R.id.gas_bottle_register_equipment_type, "field 'mGasBottleRegisterEquipmentType'", TextView.class);
        equipmentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_bottle_type, "field 'mGasBottleRegisterBottleType' and method 'onViewClicked'");
        target.mGasBottleRegisterBottleType = Utils.castView(view, R.id.gas_bottle_register_bottle_type, "field 'mGasBottleRegisterBottleType'", TextView.class);
        bottleTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_jar_media, "field 'mGasBottleRegisterJarMedia' and method 'onViewClicked'");
        target.mGasBottleRegisterJarMedia = Utils.castView(view, R.id.gas_bottle_register_jar_media, "field 'mGasBottleRegisterJarMedia'", TextView.class);
        jarMediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_bottle_mode, "field 'mGasBottleRegisterBottleMode' and method 'onViewClicked'");
        target.mGasBottleRegisterBottleMode = Utils.castView(view, R.id.gas_bottle_register_bottle_mode, "field 'mGasBottleRegisterBottleMode'", TextView.class);
        bottleModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_bottle_spec, "field 'mGasBottleRegisterBottleSpec' and method 'onViewClicked'");
        target.mGasBottleRegisterBottleSpec = Utils.castView(view, R.id.gas_bottle_register_bottle_spec, "field 'mGasBottleRegisterBottleSpec'", TextView.class);
        bottleSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Weight is a TextView, while the pressure, water pressure, volume and wall thickness
        // fields right after it are EditTexts. Changing any of these widget types in the layout
        // requires changing the class passed here, or the type check throws.
        target.mGasBottleRegisterWeight = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_weight, "field 'mGasBottleRegisterWeight'", TextView.class);
        target.mGasBottleRegisterMPa = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_MPa, "field 'mGasBottleRegisterMPa'", EditText.class);
        target.mGasBottleRegisterWaterPressure = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_water_pressure, "field 'mGasBottleRegisterWaterPressure'", EditText.class);
        target.mGasBottleRegisterVolume = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_volume, "field 'mGasBottleRegisterVolume'", EditText.class);
        target.mGasBottleRegisterWallThickness = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_wall_thickness, "field 'mGasBottleRegisterWallThickness'", EditText.class);
        // Create date, last test date, test conclusion, next test date and stop limit date are all
        // clickable TextViews bound the same way as the type selectors above.
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_create_date, "field 'mGasBottleRegisterCreateDate' and method 'onViewClicked'");
        target.mGasBottleRegisterCreateDate = Utils.castView(view, R.id.gas_bottle_register_create_date, "field 'mGasBottleRegisterCreateDate'", TextView.class);
        createDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two radio buttons and their RadioGroup are bound as three separate fields with no
        // listener, so a change of selection is not passed on by this class.
        target.mGasBottleRegisterHave = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_have, "field 'mGasBottleRegisterHave'", RadioButton.class);
        target.mGasBottleRegisterNonSelfOwned = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_non_self_owned, "field 'mGasBottleRegisterNonSelfOwned'", RadioButton.class);
        target.mGasBottleRegisterBelong = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_belong, "field 'mGasBottleRegisterBelong'", RadioGroup.class);
        target.mGasBottleRegisterCreateCode = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_create_code, "field 'mGasBottleRegisterCreateCode'", TextView.class);
        target.mGasBottleRegisterEnterpriseCode = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_enterprise_code, "field 'mGasBottleRegisterEnterpriseCode'", TextView.class);
        target.mGasBottleRegisterUseLimit = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_use_limit, "field 'mGasBottleRegisterUseLimit'", TextView.class);
        target.mGasBottleRegisterTestCycle = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_test_cycle, "field 'mGasBottleRegisterTestCycle'", TextView.class);
        target.mGasBottleRegisterLinkPhone = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_link_phone, "field 'mGasBottleRegisterLinkPhone'", TextView.class);
        target.mGasBottleRegisterLinkPhoneLl = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_link_phone_ll, "field 'mGasBottleRegisterLinkPhoneLl'", LinearLayout.class);
        // ComboBox comes from a shared widget package; the type check still requires the view to
        // be a ComboBox or a subclass, so a layout using another widget for this id fails at bind
        // time.
        target.mGasBottleRegisterBelongPeople = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_belong_people, "field 'mGasBottleRegisterBelongPeople'", ComboBox.class);
        target.mGasBottleRegisterBelongPeopleLl = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_belong_people_ll, "field 'mGasBottleRegisterBelongPeopleLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_last_test_date, "field 'mGasBottleRegisterLastTestDate' and method 'onViewClicked'");
        target.mGasBottleRegisterLastTestDate = Utils.castView(view, R.id.gas_bottle_register_last_test_date, "field 'mGasBottleRegisterLastTestDate'", TextView.class);
        lastTestDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_test_conclusion, "field 'mGasBottleRegisterTestConclusion' and method 'onViewClicked'");
        target.mGasBottleRegisterTestConclusion = Utils.castView(view, R.id.gas_bottle_register_test_conclusion, "field 'mGasBottleRegisterTestConclusion'", TextView.class);
        testConclusionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Test mechanism sits between two clickable date views but gets no listener.
        target.mGasBottleRegisterTestMechanism = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_test_mechanism, "field 'mGasBottleRegisterTestMechanism'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_test_next_date, "field 'mGasBottleRegisterTestNextDate' and method 'onViewClicked'");
        target.mGasBottleRegisterTestNextDate = Utils.castView(view, R.id.gas_bottle_register_test_next_date, "field 'mGasBottleRegisterTestNextDate'", TextView.class);
        testNextDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_stop_limit_date, "field 'mGasBottleRegisterStopLimitDate' and method 'onViewClicked'");
        target.mGasBottleRegisterStopLimitDate = Utils.castView(view, R.id.gas_bottle_register_stop_limit_date, "field 'mGasBottleRegisterStopLimitDate'", TextView.class);
        stopLimitDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGasBottleRegisterUseState = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_use_state, "field 'mGasBottleRegisterUseState'", TextView.class);
        target.mGasBottleRegisterRegisterUserNumber = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_register_user_number, "field 'mGasBottleRegisterRegisterUserNumber'", EditText.class);
        // Each image slot is followed by its remove button, and both pass clicks to onViewClicked;
        // the same pair pattern repeats for slots 1 to 4.
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_img1, "field 'mGasBottleRegisterImg1' and method 'onViewClicked'");
        target.mGasBottleRegisterImg1 = Utils.castView(view, R.id.gas_bottle_register_img1, "field 'mGasBottleRegisterImg1'", ImageView.class);
        img1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_remove_img1, "field 'mGasBottleRegisterRemoveImg1' and method 'onViewClicked'");
        target.mGasBottleRegisterRemoveImg1 = Utils.castView(view, R.id.gas_bottle_register_remove_img1, "field 'mGasBottleRegisterRemoveImg1'", ImageView.class);
        removeImg1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_img2, "field 'mGasBottleRegisterImg2' and method 'onViewClicked'");
        target.mGasBottleRegisterImg2 = Utils.castView(view, R.id.gas_bottle_register_img2, "field 'mGasBottleRegisterImg2'", ImageView.class);
        img2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_remove_img2, "field 'mGasBottleRegisterRemoveImg2' and method 'onViewClicked'");
        target.mGasBottleRegisterRemoveImg2 = Utils.castView(view, R.id.gas_bottle_register_remove_img2, "field 'mGasBottleRegisterRemoveImg2'", ImageView.class);
        removeImg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_img3, "field 'mGasBottleRegisterImg3' and method 'onViewClicked'");
        target.mGasBottleRegisterImg3 = Utils.castView(view, R.id.gas_bottle_register_img3, "field 'mGasBottleRegisterImg3'", ImageView.class);
        img3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_remove_img3, "field 'mGasBottleRegisterRemoveImg3' and method 'onViewClicked'");
        target.mGasBottleRegisterRemoveImg3 = Utils.castView(view, R.id.gas_bottle_register_remove_img3, "field 'mGasBottleRegisterRemoveImg3'", ImageView.class);
        removeImg3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_img4, "field 'mGasBottleRegisterImg4' and method 'onViewClicked'");
        target.mGasBottleRegisterImg4 = Utils.castView(view, R.id.gas_bottle_register_img4, "field 'mGasBottleRegisterImg4'", ImageView.class);
        img4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_remove_img4, "field 'mGasBottleRegisterRemoveImg4' and method 'onViewClicked'");
        target.mGasBottleRegisterRemoveImg4 = Utils.castView(view, R.id.gas_bottle_register_remove_img4, "field 'mGasBottleRegisterRemoveImg4'", ImageView.class);
        removeImg4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit row is cast to LinearLayout, so taps anywhere on the container reach the
        // handler.
        view = Utils.findRequiredView(source, R.id.gas_bottle_register_submit_ll, "field 'mGasBottleRegisterSubmitLl' and method 'onViewClicked'");
        target.mGasBottleRegisterSubmitLl = Utils.castView(view, R.id.gas_bottle_register_submit_ll, "field 'mGasBottleRegisterSubmitLl'", LinearLayout.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The enterprise code prefix is clickable, while the enterprise code TextView bound
        // earlier is not.
        view = Utils.findRequiredView(source, R.id.enterprise_code_prefix, "field 'mEnterpriseCodePrefix' and method 'onViewClicked'");
        target.mEnterpriseCodePrefix = Utils.castView(view, R.id.enterprise_code_prefix, "field 'mEnterpriseCodePrefix'", TextView.class);
        enterpriseCodePrefixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last five field lookups, including the toolbar and its title, are type-checked
        // assignments with no listeners.
        target.mGasBottleNfcCodeTv = Utils.findRequiredViewAsType(source, R.id.gas_bottle_nfc_code_tv, "field 'mGasBottleNfcCodeTv'", TextView.class);
        target.mSteelTypeTv = Utils.findRequiredViewAsType(source, R.id.steelTypeTv, "field 'mSteelTypeTv'", TextView.class);
        target.mSwitchFactory = Utils.findRequiredViewAsType(source, R.id.switchFactory, "field 'mSwitchFactory'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // This view is bound only for its click: there is no cast and no target field, and the
        // description names just the method, so a missing id reports 'onViewClicked' with no field
        // name.
        view = Utils.findRequiredView(source, R.id.gas_archives_search_iv, "method 'onViewClicked'");
        // Kept only here, so archivesSearchView is the sole reference unbind can use to remove
        // this listener.
        archivesSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up; it can succeed once per instance.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity.
        ProprietaryUpdateActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException here. Without
        // this check it would reach the listener removals below, where the View fields are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the guard above trips on every later call, even if a
        // line further down fails.
        this.target = null;

        // Each field the constructor assigned on the activity is set back to null, so the activity
        // stops referencing views from this layout. A field added to the constructor needs a
        // matching line here.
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
        target.mGasBottleRegisterSubmitLl = null;
        target.mEnterpriseCodePrefix = null;
        target.mGasBottleNfcCodeTv = null;
        target.mSteelTypeTv = null;
        target.mSwitchFactory = null;
        target.mTitle = null;
        target.mToolbar = null;

        // Listeners are removed because each one captures target; left on views that outlive this
        // call, they would keep the activity reachable. Each field is nulled right after its
        // listener is removed.
        clearLabelView.setOnClickListener(null);
        clearLabelView = null;
        scanLabelView.setOnClickListener(null);
        scanLabelView = null;
        equipmentTypeView.setOnClickListener(null);
        equipmentTypeView = null;
        bottleTypeView.setOnClickListener(null);
        bottleTypeView = null;
        jarMediaView.setOnClickListener(null);
        jarMediaView = null;
        bottleModeView.setOnClickListener(null);
        bottleModeView = null;
        bottleSpecView.setOnClickListener(null);
        bottleSpecView = null;
        createDateView.setOnClickListener(null);
        createDateView = null;
        lastTestDateView.setOnClickListener(null);
        lastTestDateView = null;
        testConclusionView.setOnClickListener(null);
        testConclusionView = null;
        testNextDateView.setOnClickListener(null);
        testNextDateView = null;
        stopLimitDateView.setOnClickListener(null);
        stopLimitDateView = null;
        img1View.setOnClickListener(null);
        img1View = null;
        removeImg1View.setOnClickListener(null);
        removeImg1View = null;
        img2View.setOnClickListener(null);
        img2View = null;
        removeImg2View.setOnClickListener(null);
        removeImg2View = null;
        img3View.setOnClickListener(null);
        img3View = null;
        removeImg3View.setOnClickListener(null);
        removeImg3View = null;
        img4View.setOnClickListener(null);
        img4View = null;
        removeImg4View.setOnClickListener(null);
        removeImg4View = null;
        submitView.setOnClickListener(null);
        submitView = null;
        enterpriseCodePrefixView.setOnClickListener(null);
        enterpriseCodePrefixView = null;
        // Last stored view; after this line the object holds no references, and any further unbind
        // call throws at the guard above.
        archivesSearchView.setOnClickListener(null);
        archivesSearchView = null;
    }
}
