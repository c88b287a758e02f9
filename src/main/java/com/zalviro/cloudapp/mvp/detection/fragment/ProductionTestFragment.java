/*
 * Shows a production test form. It has a title bar, signature and video areas, three photo upload
 * slots, transport and vehicle details, check boxes for qualified and not qualified, bottle test
 * detail inputs and two action buttons. initView binds every field through ButterKnife, and
 * onDestroyView releases the bindings. onActivityResult reacts to result codes 101 and 102,
 * placing a returned picture into mVideoIv.
 */
package com.zalviro.cloudapp.mvp.detection.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import app.res.base.BaseMvpFragment;

public class ProductionTestFragment extends BaseMvpFragment {

    /**
     * Title bar views. Every field below is filled by ButterKnife.bind in initView, and its id
     * must exist in fragment_production_test.
     */
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.right_1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right_2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.single_iv)
    public ImageView mSingleIv;
    @BindView(R.id.single_text)
    public TextView mSingleText;
    @BindView(R.id.video_iv)
    public ImageView mVideoIv;
    @BindView(R.id.photo)
    public TextView mPhoto;
    @BindView(R.id.photo_container)
    public LinearLayout mPhotoContainer;
    /**
     * Three fixed image slots for uploaded photos.
     */
    @BindView(R.id.upload_photo1)
    public ImageView mUploadPhoto1;
    @BindView(R.id.upload_photo2)
    public ImageView mUploadPhoto2;
    @BindView(R.id.upload_photo3)
    public ImageView mUploadPhoto3;
    /**
     * Text views for the transport record: belonging store, current driver, gas enterprise,
     * dangerous transport number and vehicle data.
     */
    @BindView(R.id.transport_test_avatar)
    public ImageView mTransportTestAvatar;
    @BindView(R.id.transport_test_belong_store)
    public TextView mTransportTestBelongStore;
    @BindView(R.id.transport_test_current_driver)
    public TextView mTransportTestCurrentDriver;
    @BindView(R.id.transport_test_gas_enterprise)
    public TextView mTransportTestGasEnterprise;
    @BindView(R.id.transport_test_dangerous_transportation_number)
    public TextView mTransportTestDangerousTransportNumber;
    @BindView(R.id.transport_test_vehicle_model)
    public TextView mTransportTestVehicleModel;
    @BindView(R.id.transport_test_vehicle_loading_weight)
    public TextView mTransportTestVehicleLoadingWeight;
    @BindView(R.id.transport_test_vehicle_card)
    public TextView mTransportTestVehicleCard;
    @BindView(R.id.transport_test_vehicle_use)
    public TextView mTransportTestVehicleUse;
    /**
     * The test result uses two separate check boxes rather than a radio group.
     */
    @BindView(R.id.transport_test_qualified)
    public CheckBox mTransportTestQualified;
    @BindView(R.id.transport_test_no_qualified)
    public CheckBox mTransportTestNoQualified;
    @BindView(R.id.test_result_text)
    public TextView mTestResultText;
    @BindView(R.id.bottle_test_details_text)
    public TextView mBottleTestDetailsText;
    /**
     * Free-text inputs for bottle test details and for other bottle test details.
     */
    @BindView(R.id.bottle_test_details)
    public EditText mBottleTestDetails;
    @BindView(R.id.other_bottle_test_details_text)
    public TextView mOtherBottleTestDetailsText;
    @BindView(R.id.other_bottle_test_details)
    public EditText mOtherBottleTestDetails;
    @BindView(R.id.gas_bottle_delivery_get_into_delivery)
    public Button mGasBottleDeliveryGetIntoDelivery;
    @BindView(R.id.gas_bottle_delivery_submission)
    public TextView mGasBottleDeliverySubmission;
    /**
     * Assigned in initView and used in onDestroyView to release the bindings.
     */
    public Unbinder unbinder;

    public static ProductionTestFragment newInstance() {
        return new ProductionTestFragment();
    }

    @Override
    public void initView(View view) {

        // Once this runs, every @BindView field refers to a view in the inflated layout.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The check is on resultCode rather than requestCode, so any request that returns 101
        // lands here. The path extra is decoded at full size into mVideoIv.
        if (resultCode == 101) {
            Log.i("CJT", "picture");
            String path = data.getStringExtra("path");
            mVideoIv.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        // Code 102 reads the path extra without storing or showing it.
        if (resultCode == 102) {
            Log.i("CJT", "video");
            data.getStringExtra("path");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requires initView to have assigned unbinder for this view.
        unbinder.unbind();
    }

    @Override
    public void initListener() {

    }

    /**
     * Both buttons reach this method through ButterKnife. Each case ends without taking any
     * action.
     */
    @OnClick({R.id.gas_bottle_delivery_get_into_delivery, R.id.gas_bottle_delivery_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gas_bottle_delivery_get_into_delivery:
                break;
            case R.id.gas_bottle_delivery_submission:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above, or binding throws in initView.
        return R.layout.fragment_production_test;
    }
}
