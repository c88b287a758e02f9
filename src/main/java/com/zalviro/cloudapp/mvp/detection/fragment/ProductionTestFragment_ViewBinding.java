/*
 * Connects a production-test layout to a ProductionTestFragment. The constructor looks up each
 * widget by resource id, stores it in the fragment's matching field, and attaches click listeners
 * to eight of them, all of which forward to the fragment's single onViewClicked handler. This
 * object keeps its own references to those eight clickable views so that unbind can later detach
 * their listeners. Construct it once after the layout is inflated, then call unbind once when the
 * view is torn down; a second unbind throws.
 */
package com.zalviro.cloudapp.mvp.detection.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements the ButterKnife Unbinder contract, so the fragment holds this object and calls unbind
 * to drop every view reference it received here.
 */
public class ProductionTestFragment_ViewBinding implements Unbinder {


    /**
     * Non-null from construction until unbind, which uses null here as the marker that bindings
     * are already cleared.
     */
    public ProductionTestFragment target;
    /**
     * These eight fields hold only the views that carry click listeners, because unbind must reach
     * each one to remove its listener after nulling the fragment's own fields.
     */
    public View leftBreakView;
    public View uploadPhoto1View;
    public View uploadPhoto2View;
    public View uploadPhoto3View;
    public View singleIvView;
    public View videoIvView;
    public View getIntoDeliveryView;
    public View submissionView;


    /**
     * The view argument is the inflated root to search. Every lookup is required, so a missing id
     * or a wrong widget type aborts construction with an exception that names the field, and any
     * fields assigned before that point stay set.
     */
    public ProductionTestFragment_ViewBinding(final ProductionTestFragment fragment, View view) {
        this.target = fragment;
        // The description names both the field and the click method because this one view serves
        // both. It is used only in the exception message when the id is absent.
        View leftBreak = Utils.findRequiredView(view, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the field description on
        // a mismatch, so the field never holds a wrongly typed view.
        fragment.mLeftBreakTv = Utils.castView(leftBreak, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        this.leftBreakView = leftBreak;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, which keeps a quick double tap from running the handler twice.
        leftBreak.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same method with itself as the argument, so the
                // handler can only tell them apart by the view it receives.
                fragment.onViewClicked(v);
            }
        });
        // Views that only display or take input get no listener and no slot in this object, since
        // unbind only needs to null the fragment's field for them.
        fragment.mTitleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        fragment.mRight1Tv = Utils.findRequiredViewAsType(view, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
        fragment.mRight2Tv = Utils.findRequiredViewAsType(view, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
        // Bound as a plain View with no type check, so any widget type at this id is accepted.
        fragment.mTitleLine = Utils.findRequiredView(view, R.id.title_line, "field 'mTitleLine'");
        fragment.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", RelativeLayout.class);
        fragment.mTransportTestAvatar = Utils.findRequiredViewAsType(view, R.id.transport_test_avatar, "field 'mTransportTestAvatar'", ImageView.class);
        fragment.mTransportTestCurrentDriver = Utils.findRequiredViewAsType(view, R.id.transport_test_current_driver, "field 'mTransportTestCurrentDriver'", TextView.class);
        fragment.mTransportTestVehicleCard = Utils.findRequiredViewAsType(view, R.id.transport_test_vehicle_card, "field 'mTransportTestVehicleCard'", TextView.class);
        fragment.mTransportTestVehicleUse = Utils.findRequiredViewAsType(view, R.id.transport_test_vehicle_use, "field 'mTransportTestVehicleUse'", TextView.class);
        fragment.mTransportTestVehicleModel = Utils.findRequiredViewAsType(view, R.id.transport_test_vehicle_model, "field 'mTransportTestVehicleModel'", TextView.class);
        fragment.mTransportTestVehicleLoadingWeight = Utils.findRequiredViewAsType(view, R.id.transport_test_vehicle_loading_weight, "field 'mTransportTestVehicleLoadingWeight'", TextView.class);
        fragment.mTransportTestDangerousTransportNumber = Utils.findRequiredViewAsType(view, R.id.transport_test_dangerous_transport_number, "field 'mTransportTestDangerousTransportNumber'", TextView.class);
        fragment.mTransportTestGasEnterprise = Utils.findRequiredViewAsType(view, R.id.transport_test_gas_enterprise, "field 'mTransportTestGasEnterprise'", TextView.class);
        fragment.mTransportTestBelongStore = Utils.findRequiredViewAsType(view, R.id.transport_test_belong_store, "field 'mTransportTestBelongStore'", TextView.class);
        fragment.mBottleTestDetailsText = Utils.findRequiredViewAsType(view, R.id.bottle_test_details_text, "field 'mBottleTestDetailsText'", TextView.class);
        fragment.mBottleTestDetails = Utils.findRequiredViewAsType(view, R.id.bottle_test_details, "field 'mBottleTestDetails'", EditText.class);
        fragment.mOtherBottleTestDetailsText = Utils.findRequiredViewAsType(view, R.id.other_bottle_test_details_text, "field 'mOtherBottleTestDetailsText'", TextView.class);
        fragment.mOtherBottleTestDetails = Utils.findRequiredViewAsType(view, R.id.other_bottle_test_details, "field 'mOtherBottleTestDetails'", EditText.class);
        fragment.mTestResultText = Utils.findRequiredViewAsType(view, R.id.test_result_text, "field 'mTestResultText'", TextView.class);
        // The qualified and not-qualified choices are two separate CheckBox views, and this
        // binding does nothing to make them mutually exclusive.
        fragment.mTransportTestQualified = Utils.findRequiredViewAsType(view, R.id.transport_test_qualified, "field 'mTransportTestQualified'", CheckBox.class);
        fragment.mTransportTestNoQualified = Utils.findRequiredViewAsType(view, R.id.transport_test_no_qualified, "field 'mTransportTestNoQualified'", CheckBox.class);
        fragment.mPhoto = Utils.findRequiredViewAsType(view, R.id.photo, "field 'mPhoto'", TextView.class);
        // The three upload views follow the same pattern as left_break_tv: one lookup, a typed
        // cast into the fragment field, a retained reference, and a debounced listener.
        View uploadPhoto1 = Utils.findRequiredView(view, R.id.upload_photo_1, "field 'mUploadPhoto1' and method 'onViewClicked'");
        fragment.mUploadPhoto1 = Utils.castView(uploadPhoto1, R.id.upload_photo_1, "field 'mUploadPhoto1'", ImageView.class);
        this.uploadPhoto1View = uploadPhoto1;
        uploadPhoto1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View uploadPhoto2 = Utils.findRequiredView(view, R.id.upload_photo_2, "field 'mUploadPhoto2' and method 'onViewClicked'");
        fragment.mUploadPhoto2 = Utils.castView(uploadPhoto2, R.id.upload_photo_2, "field 'mUploadPhoto2'", ImageView.class);
        this.uploadPhoto2View = uploadPhoto2;
        uploadPhoto2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View uploadPhoto3 = Utils.findRequiredView(view, R.id.upload_photo_3, "field 'mUploadPhoto3' and method 'onViewClicked'");
        fragment.mUploadPhoto3 = Utils.castView(uploadPhoto3, R.id.upload_photo_3, "field 'mUploadPhoto3'", ImageView.class);
        this.uploadPhoto3View = uploadPhoto3;
        uploadPhoto3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The container is bound only as a field and gets no listener, unlike the three upload
        // views above it.
        fragment.mPhotoContainer = Utils.findRequiredViewAsType(view, R.id.photo_container, "field 'mPhotoContainer'", LinearLayout.class);
        fragment.mSingleText = Utils.findRequiredViewAsType(view, R.id.single_text, "field 'mSingleText'", TextView.class);
        View singleIv = Utils.findRequiredView(view, R.id.single_iv, "field 'mSingleIv' and method 'onViewClicked'");
        fragment.mSingleIv = Utils.castView(singleIv, R.id.single_iv, "field 'mSingleIv'", ImageView.class);
        this.singleIvView = singleIv;
        singleIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View videoIv = Utils.findRequiredView(view, R.id.video_iv, "field 'mVideoIv' and method 'onViewClicked'");
        fragment.mVideoIv = Utils.castView(videoIv, R.id.video_iv, "field 'mVideoIv'", ImageView.class);
        this.videoIvView = videoIv;
        videoIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // This view is cast to Button, while the submission view below is cast to TextView; both
        // still forward to the same handler.
        View getIntoDelivery = Utils.findRequiredView(view, R.id.gas_bottle_delivery_get_into_delivery, "field 'mGasBottleDeliveryGetIntoDelivery' and method 'onViewClicked'");
        fragment.mGasBottleDeliveryGetIntoDelivery = Utils.castView(getIntoDelivery, R.id.gas_bottle_delivery_get_into_delivery, "field 'mGasBottleDeliveryGetIntoDelivery'", Button.class);
        this.getIntoDeliveryView = getIntoDelivery;
        getIntoDelivery.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View submission = Utils.findRequiredView(view, R.id.gas_bottle_delivery_submission, "field 'mGasBottleDeliverySubmission' and method 'onViewClicked'");
        fragment.mGasBottleDeliverySubmission = Utils.castView(submission, R.id.gas_bottle_delivery_submission, "field 'mGasBottleDeliverySubmission'", TextView.class);
        this.submissionView = submission;
        submission.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }


    /**
     * Clears in two phases: first the fragment's fields, then the listeners on the eight retained
     * views, so none of those views keeps a reference back to the fragment through its listener.
     */
    @Override
    public void unbind() {
        ProductionTestFragment productionTestFragment = this.target;
        // A null target means unbind already ran, so calling it twice is an error rather than a
        // no-op.
        if (productionTestFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before everything else means a failure partway through still leaves
        // this object marked as cleared.
        this.target = null;
        productionTestFragment.mLeftBreakTv = null;
        productionTestFragment.mTitleTv = null;
        productionTestFragment.mRight1Tv = null;
        productionTestFragment.mRight2Tv = null;
        productionTestFragment.mTitleLine = null;
        productionTestFragment.mTitle = null;
        productionTestFragment.mTransportTestAvatar = null;
        productionTestFragment.mTransportTestCurrentDriver = null;
        productionTestFragment.mTransportTestVehicleCard = null;
        productionTestFragment.mTransportTestVehicleUse = null;
        productionTestFragment.mTransportTestVehicleModel = null;
        productionTestFragment.mTransportTestVehicleLoadingWeight = null;
        productionTestFragment.mTransportTestDangerousTransportNumber = null;
        productionTestFragment.mTransportTestGasEnterprise = null;
        productionTestFragment.mTransportTestBelongStore = null;
        productionTestFragment.mBottleTestDetailsText = null;
        productionTestFragment.mBottleTestDetails = null;
        productionTestFragment.mOtherBottleTestDetailsText = null;
        productionTestFragment.mOtherBottleTestDetails = null;
        productionTestFragment.mTestResultText = null;
        productionTestFragment.mTransportTestQualified = null;
        productionTestFragment.mTransportTestNoQualified = null;
        productionTestFragment.mPhoto = null;
        productionTestFragment.mUploadPhoto1 = null;
        productionTestFragment.mUploadPhoto2 = null;
        productionTestFragment.mUploadPhoto3 = null;
        productionTestFragment.mPhotoContainer = null;
        productionTestFragment.mSingleText = null;
        productionTestFragment.mSingleIv = null;
        productionTestFragment.mVideoIv = null;
        productionTestFragment.mGasBottleDeliveryGetIntoDelivery = null;
        productionTestFragment.mGasBottleDeliverySubmission = null;
        // Removing the listener matters because each anonymous listener captures the fragment;
        // nulling the field alone would leave the view still holding it.
        this.leftBreakView.setOnClickListener(null);
        this.leftBreakView = null;
        this.uploadPhoto1View.setOnClickListener(null);
        this.uploadPhoto1View = null;
        this.uploadPhoto2View.setOnClickListener(null);
        this.uploadPhoto2View = null;
        this.uploadPhoto3View.setOnClickListener(null);
        this.uploadPhoto3View = null;
        this.singleIvView.setOnClickListener(null);
        this.singleIvView = null;
        this.videoIvView.setOnClickListener(null);
        this.videoIvView = null;
        this.getIntoDeliveryView.setOnClickListener(null);
        this.getIntoDeliveryView = null;
        this.submissionView.setOnClickListener(null);
        this.submissionView = null;
    }
}
