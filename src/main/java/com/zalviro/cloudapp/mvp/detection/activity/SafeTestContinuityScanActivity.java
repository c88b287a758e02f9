/*
 * Keeps a camera scanner running while the screen is visible and lets the user open the gas-bottle
 * delivery screen for the current batch. initView reads the "ScanType" extra and sets the batch
 * number to the current time in milliseconds as a string. The search icon passes that value on as
 * the "batchNo" extra. The camera is opened in onResume and closed in onPause, so it is released
 * whenever the screen leaves the foreground.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.activity.DeliverGasBottleActivity;

import app.camera.preview.ResultListener;
import app.base.BasePresenter;

/**
 * 连续扫码页面，批次号取当前时间戳
 */
public class SafeTestContinuityScanActivity extends BaseActivity implements ResultListener {

    public ScannerView scannerView;
    public int scanType;
    /**
     * Decimal string of System.currentTimeMillis() taken in initView, so each opening of the
     * screen gets its own value.
     */
    public String batchNo;

    public TextView leftBreakTv;
    public ImageView searchIv;

    public SafeTestContinuityScanActivity() {
        new Handler();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back text and the search icon are registered with this listener, both in
        // initData.
        switch (v.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_search_iv:
                Intent intent = new Intent(this, DeliverGasBottleActivity.class);
                intent.putExtra("batchNo", String.valueOf(batchNo));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with setupCamera in onResume, so returning to the screen reopens the camera.
        scannerView.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setupCamera();
    }

    @Override
    public void onResult(String requestKey, Bundle result) {

    }

    @Override
    public void initComponents() {
        scannerView = findViewById(R.id.gas_bottle_delivery_scanner);

        RelativeLayout title = findViewById(R.id.title);
        leftBreakTv = findViewById(R.id.left_break_tv);
        TextView titleTv = findViewById(R.id.title_tv);
        searchIv = findViewById(R.id.title_search_iv);
        TextView gasBottleEntry = findViewById(R.id.gas_bottle_entry);
        TextView gasBottleDelete = findViewById(R.id.gas_bottle_delete);
        TextView gasBottleInfoTv = findViewById(R.id.gas_bottle_info_tv);
        TextView gasBottleDeliveryScanNumber = findViewById(R.id.gas_bottle_delivery_scan_number);
        Button getIntoDeliveryButton = findViewById(R.id.gas_bottle_delivery_get_into_delivery);
        TextView gasBottleDeliverySubmission = findViewById(R.id.gas_bottle_delivery_submission);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        scanType = intent.getIntExtra("ScanType", 0);
        // Milliseconds rather than seconds, so two openings within the same second still differ.
        batchNo = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void initData() {
        leftBreakTv.setOnClickListener(this);
        searchIv.setOnClickListener(this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_continuity_scan;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
