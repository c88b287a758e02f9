/*
 * Scans gas cylinder codes into a list in either entry mode or delete mode. The scanner calls
 * onResult for each code: in entry mode a new code is appended and a repeat only raises a toast,
 * and in delete mode the code is removed. The count view is updated either way. The two tabs pick
 * the mode, with a confirmation dialog before delete mode is switched on. The camera is opened in
 * onResume and closed in onPause, and initComponents must run before initView and initData, which
 * use the views it finds.
 */
package com.zalviro.cloudapp.mvp.continue2scan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.activity.DeliverGasBottleActivity;

import app.camera.preview.ResultListener;
import app.util2.DialogUtils;
import app.base.BasePresenter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class GasBottleDeliveryActivity extends BaseActivity implements ResultListener {
    /**
     * 返回按钮
     */
    public TextView leftBackView;
    /**
     * 扫码
     */
    public ScannerView scanner;
    /**
     * 录入
     */
    public TextView entryTab;
    /**
     * 删除
     */
    public TextView deleteTab;
    /**
     * 已扫码个数
     */
    public TextView scanCountTv;
    /**
     * 录入配送
     */
    public TextView deliveryEntryTv;
    /**
     * 提交
     */
    public TextView submissionTv;
    /**
     * 是否删除
     */
    public boolean isDelete = false;
    /**
     * 已扫描的编号
     */
    public List<String> scannedBottleCodes;

    /**
     * The list is created here so that it exists before any click or scan callback reads it.
     */
    public GasBottleDeliveryActivity() {
        scannedBottleCodes = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.left_break_tv) {
            finish();

        } else if (viewId == R.id.gas_bottle_delivery_get_into_delivery) {
            // Opens DeliverGasBottleActivity with no extras, so the scanned codes are not passed
            // along.
            startActivity(new Intent(GasBottleDeliveryActivity.this, DeliverGasBottleActivity.class));

        } else if (viewId == R.id.gas_bottle_delivery_submission) {
            showToast("暂无提交功能");

        } else if (viewId == R.id.gas_bottle_delivery_entry) {
            // Going back to entry mode needs no confirmation.
            isDelete = false;
            entryTab.setSelected(true);
            deleteTab.setSelected(false);

        } else if (viewId == R.id.gas_bottle_delivery_delete) {
            // Delete mode is offered only when at least one code is stored; if delete mode is
            // already on, tapping the tab again does nothing.
            if (scannedBottleCodes.size() > 0) {  //表示有已经存入集合
                if (!isDelete) {// 检查是否已经切换为删除模式 false
                    DialogUtils.showDialog(GasBottleDeliveryActivity.this, "确定", "取消", "是否切换为删除模式", (yesListener, which) -> {
                        isDelete = true;
                        entryTab.setSelected(false);
                        deleteTab.setSelected(true);
                        yesListener.dismiss();
                    }, (cancelListener, which) -> {
                        cancelListener.dismiss();
                    });
                }
            } else {
                showToast("没有已扫的气瓶");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setupCamera here pairs with closeCamera in onPause, so the camera is held only while the
        // screen is in front.
        scanner.setupCamera();
    }

    @Override
    public void initView() {
        // Entry mode is the starting state, matching isDelete being false.
        entryTab.setSelected(true);
        deleteTab.setSelected(false);
    }

    @Override
    public void initData() {
        leftBackView.setOnClickListener(this);
        entryTab.setOnClickListener(this);
        deleteTab.setOnClickListener(this);
        deliveryEntryTv.setOnClickListener(this);
        submissionTv.setOnClickListener(this);
        scanner.setOnDecodeListener(this);
    }

    @Override
    public void initComponents() {
        leftBackView = (TextView) findViewById(R.id.left_break_tv);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText("气瓶交付");
        scanner = (ScannerView) findViewById(R.id.gas_bottle_delivery_scanner);
        entryTab = (TextView) findViewById(R.id.gas_bottle_delivery_entry);
        deleteTab = (TextView) findViewById(R.id.gas_bottle_delivery_delete);
        scanCountTv = (TextView) findViewById(R.id.gas_bottle_delivery_scan_number);
        deliveryEntryTv = (TextView) findViewById(R.id.gas_bottle_delivery_get_into_delivery);
        submissionTv = (TextView) findViewById(R.id.gas_bottle_delivery_submission);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gas_bottle_delivery;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onResult(String reqKey, Bundle result) {
        //扫码结果
        String show = result.getString("code");
        Logger.d(show);
        // Example: scanning A then B stores [A, B] and shows 2, and scanning B again only shows a
        // toast. After switching to delete mode, scanning B leaves [A], and scanning A empties the
        // list, which switches back to entry mode.
        if (!isDelete) {
            String string = result.getString("code");
            if (scannedBottleCodes.contains(string)) {
                showToast("该气瓶标签已扫描过");
            } else {
                scannedBottleCodes.add(string);
            }
        } else {
            String string = result.getString("code");
            // remove has no effect if the code was never stored, but the count is still refreshed
            // below.
            scannedBottleCodes.remove(string);
            if (scannedBottleCodes.size() <= 0) {
                isDelete = false;
                entryTab.setSelected(true);
                deleteTab.setSelected(false);
            }
        }
        //显示个数
        scanCountTv.setText(String.valueOf(scannedBottleCodes.size()));
        // One second after each result, the scanner's decoding is paused through pauseDecoding.
        new Handler().postDelayed(() -> {
            scanner.pauseDecoding();
        }, 1000);
    }

}
