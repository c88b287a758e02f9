/*
 * Scans cylinder QR codes for a detection task and lists each cylinder the lookup returns.
 * onResult passes each code to handleScanResult, which rejects blank or repeated codes and
 * otherwise asks TestPresenter to look the code up with taskId. showLabelInfo then stores the row
 * locally under this screen's batchNo, records the code and appends the row to the RecyclerView.
 * After each result or rejection the camera is reset two seconds later. Views are bound by
 * ButterKnife in initComponents, and batchNo is passed to a delete in onDestroy.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.bottle.adapter.DayDetailsAdapter2;
import app.base.ApiResult;
import app.base.UserSession;
import app.camera.preview.ResultListener;
import app.detection.presenter.TestPresenter;
import app.detection.view.TestView;
import app.dialog.InputDialog;
import app.util2.SoundPlayer;
import app.util.DateUtil;
import ui.chart.DividerDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//批量气瓶检测
public class BatchBottleDetectionActivity extends BaseActivity<TestPresenter> implements ResultListener, TestView {
    @BindView(R.id.gas_bottle_delivery_scanner)
    public ScannerView mGasBottleDeliveryScanner;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.line1)
    public View mLine1;
    @BindView(R.id.btn_select_date)
    public Button mBtnSelectDate;
    @BindView(R.id.bts)
    public RelativeLayout mBts;
    @BindView(R.id.bottle_detection_result_rv)
    public RecyclerView mBottleDetectionResultRv;

    /**
     * Codes accepted so far: handleScanResult checks this list to reject repeats, and both result
     * callbacks add to it.
     */
    public List<String> scannedBottle = new ArrayList<>();
    /**
     * Set to the current time in milliseconds in initComponents, so each opening of the screen
     * gets its own key.
     */
    public String batchNo = "";
    public String taskId = "";
    /**
     * Bound to the main looper so the delayed camera reset runs on the UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void showTestError(String msg) {
        dismissLoading();
    }

    @Override
    public void showLabelError(String msg) { // 重载--》显示气瓶标签错误
        // A failed lookup hides the loading indicator, shows the message, plays the error sound
        // and restarts the camera. It adds nothing to scannedBottle, so the same code can be
        // scanned again.
        dismissLoading();
        resumeScanner();
        showToast(msg);
        SoundPlayer.playSound(R.raw.error);
    }

    public final void resumeScanner() { // 延迟2秒继续预览
        uiHandler.postDelayed(() -> {
            // The view is checked before use because the field may be null by the time the
            // two-second delay ends.
            if (mGasBottleDeliveryScanner != null) {
                mGasBottleDeliveryScanner.resetCamera();
            }
        }, 2000);
    }

    public final void handleScanResult(String qrCode) {
        // Null, empty or whitespace-only codes are rejected; for example, "  " trims to length 0.
        if (qrCode == null || qrCode.trim().length() == 0) {
            Toast.makeText(this, "返回值为空", Toast.LENGTH_SHORT).show();
            SoundPlayer.playSound(R.raw.error);
            resumeScanner();
            return;
        }

        if (scannedBottle.contains(qrCode)) {
            Toast.makeText(this, "此二维码已经扫描过", Toast.LENGTH_SHORT).show();
            SoundPlayer.playSound(R.raw.error);
            resumeScanner();
            return;
        }
        queryBottle(qrCode);
    }

    public final void queryBottle(String qrCode) {
        // The lookup is scoped to the taskId read from the intent in initView, and the answer
        // comes back in showLabelInfo or showLabelError.
        presenter.queryPelriBex(this.taskId, qrCode);
        showLoading("正在查询...");
    }

    @Override
    public TestPresenter createPresenter() {
        if (presenter == null) presenter = new TestPresenter();
        return presenter;
    }

    public List<PelriBexInfoBean.DataBean.RowsBean> bottleRows = new ArrayList<>();
    public TimePickerView datePicker;
    public final void showDatePicker() {
        // The picker is built once and reused on later taps.
        if (datePicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            int currentMonth = selectedDate.get(Calendar.MONTH) + 1;
            int currentYear = selectedDate.get(Calendar.YEAR);
            // currentMonth is MONTH plus one, so subtracting one again gives back the same month,
            // and the picker opens on day 1 of this month.
            selectedDate.set(currentYear, currentMonth - 1, 1);

            // 设置日期范围 表示从15年前开始选择
            Calendar startDate = Calendar.getInstance();
            // For month M of year Y, the range runs from day 1 of M in year Y-15 to day 1 of M in
            // year Y, so no later month can be chosen.
            startDate.set(currentYear - 15, currentMonth - 1, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(currentYear, currentMonth - 1, 1);
            // 时间选择器
            TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
                mBtnSelectDate.setText(DateUtil.addYearsToMonth(date, 0));
                DateUtil.formatDate(date);
            });
            // 设置时间格式
            builder.setType(new boolean[]{true, true, false, false, false, false});
            builder.setDate(selectedDate);   //用于初始化
            builder.setRangDate(startDate, endDate);// 表示从十五年前开始，到本月结束
            builder.isDialog(true);
            datePicker = builder.build();
        }
        if (!datePicker.isShowing()) datePicker.show();
    }

    @Override
    public void showTaskRecords(TaskTestRecordBean resultBean) {

    }

    @Override
    public void showLabelInfo(PelriBexInfoBean resultBean) {
        dismissLoading();
        PelriBexInfoBean.DataBean.RowsBean rowsBean = resultBean.getData().getRows();
        // The row is stored with the current employee id, an empty string and batchNo, one row per
        // call.
        presenter.savePelriBexLocally(resultBean, UserSession.getUserEmpId(), "", batchNo); // 存储气瓶标签,是一行一行进行
        scannedBottle.add(rowsBean.getQrCode());
        // The first row goes straight into bottleRows before the adapter is created with that
        // list. Later rows go through addItem, and the list then scrolls to the newest one.
        if (resultAdapter == null){  // 适配器为空的话,则要创建
            bottleRows.add(rowsBean);
            resultAdapter = new DayDetailsAdapter2(this);
            resultAdapter.setData(bottleRows);
            mBottleDetectionResultRv.setAdapter(resultAdapter);
        } else { // 适配器有数据
            com.orhanobut.logger.Logger.d("---------------------------------------------->" + rowsBean.getBottleId());
            resultAdapter.addItem(rowsBean);
            // 将列表滚动到最后一项
            mBottleDetectionResultRv.scrollToPosition(resultAdapter.getItemCount() - 1);
        }
        resumeScanner();  // 延迟2秒继续预览
    }

    @Override
    public void onBackPressed() {
        if (recordTask != null) {
            resumeScanner();
        }
        super.onBackPressed();
    }

    public InputDialog recordTask;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // batchNo is the same key that savePelriBexLocally was given, so this call names exactly
        // this screen's batch.
        GasBottleDaoOpen.deleteToBatchNo(batchNo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        mGasBottleDeliveryScanner.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        mGasBottleDeliveryScanner.setupCamera();
    }

    @OnClick({R.id.left_break_tv, R.id.right1_tv, R.id.title_right_iv, R.id.btn_select_date})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.left_break_tv: // 返回键
                finish();
                break;
            case R.id.btn_select_date: // 选择日期显示
                showDatePicker();
                break;
            // The right title button, labelled "save" in initComponents, closes the screen the
            // same way the back arrow does.
            case R.id.right1_tv: //保存
                finish();
                break;
        }
    }

    public int detectionState;
    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing extra counts as 0, which gives the "cylinder entry" title; any other value
        // gives the "batch qualified" title.
        detectionState = intent.getIntExtra("bottleDetectionState", 0);
        taskId = intent.getStringExtra("taskId");
        if (detectionState == 0) mTitleTv.setText("气瓶录入");
        else mTitleTv.setText("批量合格");
        String currentDateTime = DateUtil.getCurrentDateTime("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        int currentMonth = selectedDate.get(Calendar.MONTH) + 1;
        int currentYear = selectedDate.get(Calendar.YEAR);
        currentDateTime = currentYear + "-" + currentMonth + "-" + "1";
        // The date button starts on the current year and month in yyyy-MM form.
        mBtnSelectDate.setText(DateUtil.getCurrentDateTime("yyyy-MM"));
    }

    @Override
    public void initData() {
        mGasBottleDeliveryScanner.setOnDecodeListener(this);
    }

    public DayDetailsAdapter2 resultAdapter;

    @Override
    public void showSubmitResult(ApiResult resultBean, PelriBexInfoBean.DataBean.RowsBean rowsBean) {
        dismissLoading();
        resumeScanner(); // 继续重新预览
        // Unlike showLabelInfo, this path adds the row to the list without saving it locally.
        scannedBottle.add(rowsBean.getQrCode());
        if (resultAdapter == null){
            bottleRows.add(rowsBean);
            resultAdapter = new DayDetailsAdapter2(this);
            resultAdapter.setData(bottleRows);
            mBottleDetectionResultRv.setAdapter(resultAdapter);
        } else {
            com.orhanobut.logger.Logger.d("---------------------------------------------->" + rowsBean.getBottleId());
            resultAdapter.addItem(rowsBean);
            // 将列表滚动到最后一项
            mBottleDetectionResultRv.scrollToPosition(resultAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void showInspectResult(ApiResult resultBean) {

    }

    @Override
    public void initComponents() {
        // ButterKnife.bind must come first because the following lines use the bound views.
        ButterKnife.bind(this);
        batchNo = String.valueOf(System.currentTimeMillis());
        mTitleRightIv.setVisibility(View.GONE);
        // The history icon is set but stays hidden by the line above.
        mTitleRightIv.setImageResource(R.mipmap.historical_record);
        mBottleDetectionResultRv.setLayoutManager(new LinearLayoutManager(this));
        mBottleDetectionResultRv.addItemDecoration(new DividerDecoration(0, R.color.gray_cc));
        mRight1Tv.setVisibility(View.VISIBLE);
        mRight1Tv.setText("保存");
    }

    @Override
    public void onResult(String reqKey, Bundle resultDate) {
        // 扫码结果
        handleScanResult(resultDate.getString("code"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bacth_bottle_detection;
    }

}
