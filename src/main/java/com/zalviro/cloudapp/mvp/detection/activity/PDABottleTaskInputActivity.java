/*
 * Records bottle scans for one task. The list starts with the task's earlier records and each new
 * valid scan is put on top. A scan goes through handleScanCode, which rejects blank or repeated
 * codes and then asks the presenter to look the code up. showLabelInfo turns a found label into a
 * record and remembers its QR code. Clearing asks for confirmation first, and a successful inspect
 * result empties both the list and the remembered codes.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.base.ApiResult;
import app.bottle.adapter.TestRecordAdapter;
import app.detection.presenter.TestPresenter;
import app.detection.view.TestView;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.util2.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 气瓶录入
 */
public class PDABottleTaskInputActivity extends BaseActivity<TestPresenter> implements TestView {

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.top_tab_ll)
    public LinearLayout mTopTabLl;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.btn_clear)
    public Button mBtnClear;
    @BindView(R.id.btn_submit)
    public TextView mBtnSubmit;

    /**
     * Comes from the "taskId" extra in initView and is sent with every presenter call.
     */
    public String taskId = "";             //任务ID
    public TestRecordAdapter recordAdapter;
    public ConfirmDialog confirmDialog = null;
    /**
     * Read from the "bottleDetectionState" extra; here it only chooses the title.
     */
    public int detectionState; //0-气瓶录入 1-批量合格
    /**
     * Shared list shown by the adapter; new scans go in at index 0, loaded history is appended at
     * the end.
     */
    public List<TaskTestRecordBean.DataBean.RowsBean> scannedRecords = new ArrayList<>();
    /**
     * Holds only QR codes returned by label lookups in this session, so codes in the loaded
     * history are not checked for repeats.
     */
    public List<String> scannedCodes = new ArrayList<>();

    @Override
    public void onScanError(int scanType, String result) {
        // Every scan result, not only a failed one, goes on to handleScanCode after the base
        // handling.
        super.onScanError(scanType, result);
        handleScanCode(result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bar_code;
    }

    @Override
    public void initView() {
        detectionState = getIntent().getIntExtra("bottleDetectionState", 0);
        taskId = getIntent().getStringExtra("taskId");

        if (detectionState == 0) {
            mTitle.setText("气瓶录入");
        } else {
            mTitle.setText("批量合格");
        }

        // Loads the task's earlier records, which arrive in showTaskRecords.
        presenter.loadTaskTestRecords(taskId, 1);
    }

    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new TestRecordAdapter(this);
        mRv.setAdapter(recordAdapter);
        mTopTabLl.setVisibility(View.GONE);
    }

    @Override
    public void showInspectResult(ApiResult result) {
        dismissLoading();
        showToast(result.getMsg());
        if (result.isSuccess()) {
            // The same list object is cleared and set again so the adapter shows it empty;
            // repeat-scan tracking is reset with it.
            scannedRecords.clear();
            recordAdapter.setData(scannedRecords);
            scannedCodes.clear();
        }
    }

    @Override
    public void showLabelInfo(PelriBexInfoBean result) {
        dismissLoading();
        PelriBexInfoBean.DataBean.RowsBean item = result.getData().getRows();
        // A null row adds nothing, and dismissLoading has already run.
        if (item != null) {
            scannedCodes.add(item.getQrCode());
            TaskTestRecordBean.DataBean.RowsBean recordsBean = new TaskTestRecordBean.DataBean.RowsBean();
            recordsBean.setLabelNo(item.getLableNo());
            recordsBean.setStandard(item.getStandard().getEnumerVaName());
            recordsBean.setSteelNo(item.getEnterpriseSteelNo());
            // Each newly scanned record starts with test result 2.
            recordsBean.setTestResult(2);
            addRecord(recordsBean);
        }
    }

    @Override
    public void showLabelError(String errorInfo) {
        dismissLoading();
        showToast(errorInfo);
        SoundPlayer.playSound(R.raw.error);
    }

    @Override
    public void showTestError(String errorInfo) {

    }

    @Override
    public void showTaskRecords(TaskTestRecordBean result) {
        if (result.isSuccess()) {
            // 设置历史扫码记录
            if (result.getData() != null) {
                List<TaskTestRecordBean.DataBean.RowsBean> records = result.getData().getRows();
                // Adds to whatever is already listed; nothing is replaced.
                scannedRecords.addAll(records);
            }
        }
        // Runs whether or not the load succeeded, so the adapter always gets the current list.
        recordAdapter.setData(scannedRecords);
    }

    @Override
    public void showSubmitResult(ApiResult result, PelriBexInfoBean.DataBean.RowsBean bean) {

    }

    public final void queryBottle(String code) {
        // The answer comes back in showLabelInfo or showLabelError.
        presenter.queryPelriBex(taskId, code);

        showLoading("正在查询...");
    }

    @Override
    public TestPresenter createPresenter() {
        // Returns the existing presenter if one is already set rather than making a second one.
        if (presenter == null) {
            presenter = new TestPresenter();
        }
        return presenter;
    }

    /**
     * 增加一条历史扫码记录
     */
    public final void addRecord(TaskTestRecordBean.DataBean.RowsBean record) {
        // Newest first, so the latest scan appears at the top.
        scannedRecords.add(0, record);
        recordAdapter.setData(scannedRecords);
    }

    /**
     * 处理扫码逻辑
     */
    public final void handleScanCode(final String scannedCode) {
        // Blank or whitespace-only codes are rejected with a toast and the error sound before any
        // lookup.
        if (scannedCode == null || scannedCode.trim().length() == 0) {
            showToast("返回值为空");
            SoundPlayer.playSound(R.raw.error);
            return;
        }
        // Compares the raw scanned text with the QR codes stored from earlier lookups.
        if (scannedCodes.contains(scannedCode)) {
            showToast("此二维码已经扫描过");
            SoundPlayer.playSound(R.raw.error);
            return;
        }
        queryBottle(scannedCode);
    }

    public final void confirmClear() {
        // One dialog is reused; its text and listener are set again on each call.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setContent("是否确认清除本次检测任务的所有数据?");
        confirmDialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // The clear request is sent and the loading indicator shown before the dialog
                // closes.
                presenter.loadInspectionInfo(taskId);
                showLoading("清除中...");
                dialog.dismiss();
            }
        });
        // Prevents a second show while the dialog is already up.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    @OnClick({R.id.btn_clear, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                confirmClear();
                break;
            case R.id.btn_submit:
                // Submit only closes the screen; records are already added one by one during
                // scanning.
                finish();
                break;
        }
    }
}
