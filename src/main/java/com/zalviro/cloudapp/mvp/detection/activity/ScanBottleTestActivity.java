/*
 * Scans a bottle label, looks it up through the presenter, and lets the user enter the inspection
 * weight and result in a dialog before submitting. The decode listener sends each code to
 * handleScanResult. A non-blank code goes to presenter.loadPelriBex, and its answer comes back in
 * showLabelInfo, which stores the inspection task id and opens the input dialog. Submitting calls
 * presenter.submitBottleData, and the reply arrives in showSaveResult. Failures, cancels and
 * manual submissions call resumeScanner, while a normal successful submission replaces this screen
 * with the task result screen.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.camera.preview.ResultListener;
import app.dialog.BaseDialog;
import app.listener.ConfirmListener;
import app.listener.InputConfirmListener;
import app.util.ActivityStack;
import app.base.ApiResult;
import app.util2.SoundPlayer;
import ui.dialog.BottleScanInputDialog;
import app.detection.presenter.PelriBexPresenter;
import app.detection.view.PelriBexView;

import java.util.List;

public class ScanBottleTestActivity extends BaseActivity<PelriBexPresenter> implements ResultListener,
        PelriBexView {

    @BindView(R.id.scannerView)
    public ScannerView mScannerView;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;

    /**
     * Created on first use and reused for later scans; its listeners are replaced on every
     * showInputDialog call so they capture the current rowsBean.
     */
    public BottleScanInputDialog inputDialog;
    /**
     * Task id from the last label lookup, sent with the submission and used as the fallback id for
     * the result screen.
     */
    public String testTaskId;
    /**
     * Reset to false each time the dialog opens, and set true when the input listener's confirm
     * gets past the empty-weight check.
     */
    public boolean manualSubmit = false;
    /**
     * Bound to the main looper so the delayed resumeScanner callback runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mScannerView != null) {
            // Clearing the decode listener drops the scanner's reference to this activity.
            mScannerView.setOnDecodeListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setupCamera();
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.left_break_tv})
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void initData() {
        mScannerView.setOnDecodeListener(this);
    }

    @Override
    public void initComponents() {
        // Fills the @BindView fields through ScanBottleTestActivity_ViewBinding, which must happen
        // before mTitleTv is used on the next line.
        ButterKnife.bind(this);
        mTitleTv.setText("气瓶检测");

        String taskId = getIntent().getStringExtra("taskId");
        // Without a taskId extra the presenter's task id is left unchanged, and showSaveResult
        // falls back to testTaskId.
        if (!TextUtils.isEmpty(taskId)) {
            presenter.setTaskId(taskId);
        }
    }

    @Override
    public void onResult(String requestKey, Bundle result) {
        String scanResult = result.getString("code");
        handleScanResult(scanResult);
    }

    public final void handleScanResult(String scanResult) {
        // Null, empty and whitespace-only codes are rejected with a toast and an error sound; for
        // example, "  " trims to length 0.
        if (null == scanResult || scanResult.trim().length() == 0) {
            Toast.makeText(this, "返回值为空", Toast.LENGTH_SHORT).show();

            SoundPlayer.playSound(R.raw.error);
            resumeScanner();
            return;
        }

        queryPelriBex(scanResult);
    }

    public final void queryPelriBex(String number) {
        presenter.loadPelriBex(number);
        // The loading indicator stays until showLabelInfo calls dismissLoading.
        showLoading("正在查询...");
    }

    // 延时一秒后重新开始扫码
    public final void resumeScanner() {
        // Posts a call that runs one second later on the main thread and is skipped if the scanner
        // view is gone by then.
        handler.postDelayed(() -> {
            if (mScannerView != null) {
                mScannerView.pauseDecoding();
            }
        }, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_scan_bottle_test;
    }

    @Override
    public PelriBexPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls do not create a second instance.
        if (presenter == null) {
            presenter = new PelriBexPresenter();
        }
        return presenter;
    }

    public final void showInputDialog(PelriBexInfoBean.DataBean.RowsBean rowsBean) {

        // Cleared before each dialog so a previous manual submit does not carry over to this
        // bottle.
        manualSubmit = false;

        if (inputDialog == null) {
            inputDialog = new BottleScanInputDialog(this);
            // These settings are applied only when the dialog is first created and persist across
            // reuse.
            inputDialog.setConfirmVisible(false);
            inputDialog.limitTipLength();
            inputDialog.setDialogTitle("请输入气瓶检测重量(kg)");
        }

        inputDialog.fillBottleInfo(rowsBean);
        inputDialog.setTipText(rowsBean.getInitWeight());

        inputDialog.setConfirmListener(new InputConfirmListener() {
            @Override
            public void onConfirm(String content, BaseDialog dialog) {
                // An empty weight is refused, and a bottle marked not qualified also needs a scrap
                // reason before anything is sent.
                if ("".equalsIgnoreCase(content)) {
                    showToast("瓶体重量不能为空");
                } else {
                    if (!inputDialog.isQualified() && "".equalsIgnoreCase(inputDialog.obtainScrapReason())) {
                        showToast("请选择报废原因");
                    } else {
                        inputDialog.setTaskId(testTaskId);
                        presenter.submitBottleData(rowsBean, inputDialog.buildParams());
                        showLoading("正在提交....");
                        // On a failed check the dialog stays open; it is dismissed only after the
                        // request has been sent.
                        dialog.dismiss();
                    }
                }
            }
        });

        inputDialog.setCancelListener(new ConfirmListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                resumeScanner();
            }
        });

        inputDialog.setInputListener(new BottleScanInputDialog.OnInputConfirmListener() {
            @Override
            public void onConfirm(String content, BaseDialog dialog) {
                if ("".equalsIgnoreCase(content)) {
                    showToast("瓶体重量不能为空");
                } else {

                    // Set before the scrap-reason check, so a refused attempt still leaves it true
                    // until the dialog is next opened.
                    manualSubmit = true;
                    if (!inputDialog.isQualified() && "".equalsIgnoreCase(inputDialog.obtainScrapReason())) {
                        showToast("请选择报废原因");
                    } else {
                        inputDialog.setTaskId(testTaskId);
                        presenter.submitBottleData(rowsBean, inputDialog.buildParams());
                        showLoading("正在提交....");
                        dialog.dismiss();
                    }
                }
            }
        });

        // Skips calling show on a dialog that is already visible when a new label arrives.
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
    }

    @Override
    public void showLabelInfo(PelriBexInfoBean result) {
        dismissLoading();
        // On success the row's task id is kept for the submission; on failure the message is shown
        // and the scanner callback is scheduled.
        if (result.isSuccess()) {
            PelriBexInfoBean.DataBean.RowsBean rowsBean = result.getData().getRows();
            testTaskId = rowsBean.getTestTaskId();
            showInputDialog(rowsBean);
        } else {
            showToast(result.getMsg());
            resumeScanner();
        }
    }

    @Override
    public void showSaveResult(ApiResult result) {
        dismissLoading();
        showToast(result.getMsg());
        if (!result.isSuccess()) {
            resumeScanner();
        } else {

            // 手动输入提交时不跳转结果页，继续扫码
            // 否则跳转结果页
            if (manualSubmit) {
                resumeScanner();
                return;
            }

            // Result screens found in the activity stack are finished first, so the new one does
            // not sit above an older copy.
            List<Activity> activities = ActivityStack.getInstance().getActivities();
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                if (activity instanceof BottleTestTaskResultActivity) {
                    activity.finish();
                }
            }

            Intent intent = new Intent(this, BottleTestTaskResultActivity.class);
            // Prefers the presenter's task id and falls back to testTaskId when that is null or
            // empty.
            intent.putExtra("taskId", TextUtils.isEmpty(presenter.getTaskId()) ? testTaskId : presenter.getTaskId());
            startActivity(intent);
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out while the dialog is showing schedules the scanner callback before the normal
        // back handling runs.
        if (inputDialog != null && inputDialog.isShowing()) {
            resumeScanner();
        }
        super.onBackPressed();
    }
}
