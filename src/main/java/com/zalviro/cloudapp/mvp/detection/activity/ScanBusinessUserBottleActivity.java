/*
 * Runs a continuous camera scan for gas bottles, adding each scanned code to a loading list or
 * removing it, and submits the list at the end. Decoded results reach onResult, which hands the
 * code to messageHandler as message 1. The handler normalizes the code and, by scanMode (11 add,
 * 12 remove), calls the presenter; the OrderRecordResultView callbacks showRecord and
 * showRecordResult display the outcomes. Those callbacks, and any skipped scan, post message 2 one
 * second later. The presenter holds the scanned records and count used by every step, and the
 * clear and submit actions run on it after a confirm dialog.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.mvp.distribution2task.activity.DeliverGasBottleActivity;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import app.camera.preview.ResultListener;
import app.base.ApiResult;
import app.util2.CodeDecodeUtil;
import app.util2.DialogUtils;
import app.detection.presenter.DistributionPresenter;
import app.mvp.business.OrderRecordResultView;
import app.mvp.business.OrderRecordView;
import com.orhanobut.logger.Logger;

/**
 * 扫描业务管理,持续扫描装车进场
 */

public class ScanBusinessUserBottleActivity extends BaseActivity<OrderRecordView> implements ResultListener, OrderRecordResultView {

    @BindView(R.id.gas_bottle_delivery_scanner)
    ScannerView mGasBottleDeliveryScanner;
    @BindView(R.id.left_break_tv)
    TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_iv)
    ImageView mTitleRightIv;
    @BindView(R.id.gas_bottle_entry)
    TextView mGasBottleEntry;
    @BindView(R.id.gas_bottle_delete)
    TextView mGasBottleDelete;
    @BindView(R.id.gas_bottle_info_tv)
    TextView mGasBottleInfoTv;
    @BindView(R.id.gas_bottle_delivery_scan_number)
    TextView mGasBottleDeliveryScanNumber;
    @BindView(R.id.gas_bottle_delivery_get_into_delivery)
    Button mGasBottleDeliveryGetIntoDelivery;
    @BindView(R.id.gas_bottle_delivery_submission)
    TextView mGasBottleDeliverySubmission;
    @BindView(R.id.submit_ll)
    LinearLayout mSubmitLl;
    /**
     * Read from the launching intent in initView; its to id, vehicle number and driver id go into
     * each add or remove call, its driver code is saved with each record and its driver id is sent
     * on submit.
     */
    private EscortParameter escortParameter;
    /**
     * 11 makes scans add bottles and 12 makes them remove bottles; any other value, such as the
     * initial 0 before initView runs, makes a scan only post message 2.
     */
    private int scanMode = 0;

    /**
     * A Handler built with no Looper argument binds to the thread that creates the activity, so
     * both message kinds are handled on the main thread whatever thread delivers decode results.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) return;
            switch (msg.what) {
                case 1:
                    // customerName holds the to id, licenseName the vehicle number and vehicleCode
                    // the driver id; each is passed as is to the presenter below.
                    String customerName = escortParameter.getToId();
                    String licenseName = escortParameter.getVehicleNo();
                    String vehicleCode = escortParameter.getDriverId();
                    String code = msg.obj.toString();
                    // A non-empty decode result replaces code, and the raw scan is kept in
                    // originalCode; an empty result leaves code as scanned and originalCode empty.
                    String trueCode = CodeDecodeUtil.decode(code);
                    String originalCode;
                    if (!"".equalsIgnoreCase(trueCode)) {
                        originalCode = code;
                        code = trueCode;
                    } else {
                        originalCode = "";
                    }

                    // Strip the label URL prefix to get the bottle code
                    String bottleCode;
                    // Example: if code is the label prefix followed by "B001", bottleCode becomes
                    // "B001" and code keeps the full decoded text; a plain "B001" gives bottleCode
                    // "B001", and code falls back to originalCode.
                    if (code.contains("http://www.bottle-label.example/qr")) {
                        bottleCode = code.replace("http://www.bottle-label.example/qr/", "");
                    } else {
                        bottleCode = code;
                        code = originalCode;
                    }

                    // Delete mode only updates a bottle found locally with a non-null id; an
                    // unknown bottle gets no update and scanning resumes.
                    if (scanMode == 11) {
                        // Add mode sends the bottle code together with code, which is the decoded
                        // label text or the raw scan, depending on the branch above.
                        presenter.saveRecordDetails(licenseName, bottleCode, code, vehicleCode, customerName);
                    } else if (scanMode == 12) {
                        GasBottleInfoTable cylinder = presenter.findBottleInfo(bottleCode);
                        if (cylinder != null && cylinder.getBottleId() != null) {
                            presenter.addDeleteRecord(cylinder.getBottleId(), bottleCode, vehicleCode);
                        } else {
                            resumeScan();
                        }
                    } else {
                        resumeScan();
                    }
                    break;
                case 2:
                    // Message 2 is what resumeScan and both record callbacks post with a
                    // one-second delay; handling it calls pauseDecoding on the scanner.
                    mGasBottleDeliveryScanner.pauseDecoding();
                    break;
            }
        }
    };

    @Override
    public void onResult(String raw, Bundle bundle) {
        // With a null bundle no code is read, and only message 2 is posted.
        if (bundle == null) {
            resumeScan();
        } else {
            // The code string goes to messageHandler as message 1 rather than being processed
            // here, so processing runs on the handler's thread in message order.
            Message msg = new Message();
            Log.e(ScanBusinessUserBottleActivity.class.getName(), "======================");
            msg.what = 1;
            msg.obj = bundle.getString("code");
            messageHandler.sendMessage(msg);
        }
    }

    /**
     * Posts message 2 after 1000 ms; the only effect is that delayed pauseDecoding call.
     */
    public void resumeScan() {
        messageHandler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    public void showRecordResult(AppOperationRecordBean operationRecord) {
        // Remove outcome: on success the info line reads 删除成功 and the counter is refreshed from
        // presenter.getCount(); on failure the screen is left as it was. Message 2 is posted in
        // both cases.
        if (operationRecord.isSuccess()) {
            mGasBottleInfoTv.setText("删除成功");
            mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.getCount()));
        }
        messageHandler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    public void showRecord(AppOperationRecordBean operationRecord) {
        // Add outcome: on success the record is saved with the driver code, and its QR code is
        // appended to presenter.listRecordCodes(), which confirmClearBottles later empties.
        if (operationRecord.isSuccess()) {
            presenter.saveRecord(operationRecord, escortParameter.getDriverCode());
            AppOperationRecordBean.DataBean data = operationRecord.getData();
            presenter.listRecordCodes().add(data.getQrCode());

            // The info line joins label number, nature, bottle standard and steel number with
            // three spaces, using "-" for a null steel number; for example L1, N, S and null give
            // "L1   N   S   -".
            StringBuilder builder = new StringBuilder();
            builder.append(data.getLabelNo())
                    .append("   ")
                    .append(data.getNature())
                    .append("   ")
                    .append(data.getBottleStandard())
                    .append("   ")
                    .append(data.getEnterpriseSteelNo() == null ? "-" : data.getEnterpriseSteelNo());

            mGasBottleInfoTv.setText(String.valueOf(builder));
            mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.getCount()));
        } else {
            showToast(operationRecord.getMsg());
        }
        messageHandler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    public void showRecordInfo(ApiResult info) {
        // Dismisses the loading that confirmSubmit showed before the result is checked, so it
        // closes on failure too.
        dismissLoading();
        if (info.isSuccess()) {
            showToast("提交完成");
            // Local records are cleared only after a successful submit; setResult(12) hands result
            // code 12 to the launching activity before finish closes this screen.
            presenter.clearRecords();
            setResult(12);
            finish();
        } else {
            showToast(info.getMsg());
        }
    }


    @Override
    public OrderRecordView createPresenter() {
        // Creates the presenter once and reuses it on later calls.
        if (presenter == null) {
            presenter = new DistributionPresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The EscortParameter extra is required, because getToId is called on it right below and
        // it is read again on every scan.
        escortParameter = (EscortParameter) intent.getSerializableExtra("EscortParameter");
        String id = intent.getStringExtra("customerClassId");
        String customerCode = intent.getStringExtra("nextOrgCode");
        // lastCode starts as the to id and becomes the to id plus nextOrgCode when that extra is
        // non-empty; for example "T1" and "C9" give "T1C9". It is later sent as batchNo to the
        // history screen.
        presenter.setLastCode(escortParameter.getToId());

        if (!TextUtils.isEmpty(customerCode)) {
            presenter.setNextOrgCode(customerCode);
            presenter.setLastCode(escortParameter.getToId() + customerCode);
        }

        // customerClassId is set only when the extra is non-empty; otherwise the presenter's value
        // is left unchanged.
        if (!TextUtils.isEmpty(id)) {
            presenter.setCustomerClassId(id);
        }

        mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.getCount()));
        // Starting in add mode matches the entry tab that initComponents selects.
        scanMode = 11;
    }

    @Override
    public void initData() {
        // Registering this activity makes the scanner call onResult for each decode.
        mGasBottleDeliveryScanner.setOnDecodeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_continuity_scan;
    }

    @Override
    public void initComponents() {
        // bind must run before any @BindView field is touched, here or elsewhere.
        ButterKnife.bind(this);

        mGasBottleEntry.setSelected(true);
        mTitleTv.setText("扫码装车");
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.historical_record);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("onPause");
        // The camera is closed on pause and set up again in onResume, so it is held only while the
        // screen is in the foreground.
        mGasBottleDeliveryScanner.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        mGasBottleDeliveryScanner.setupCamera();
    }


    @OnClick({R.id.gas_bottle_delivery_scanner, R.id.left_break_tv, R.id.title_right_iv, R.id.gas_bottle_entry,
            R.id.gas_bottle_delete, R.id.gas_bottle_info_tv, R.id.gas_bottle_delivery_scan_number,
            R.id.gas_bottle_delivery_get_into_delivery, R.id.gas_bottle_delivery_submission})
    public void onViewClicked(View view) {
        // The scanner, info text and counter views are bound to this handler but have no case, so
        // clicks on them do nothing.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:
                Intent intent = new Intent(this, DeliverGasBottleActivity.class);
                intent.putExtra("batchNo", String.valueOf(presenter.getLastCode()));
                startActivity(intent);
                break;
            case R.id.gas_bottle_entry:
                scanMode = 11;
                mGasBottleEntry.setSelected(true);
                mGasBottleDelete.setSelected(false);
                break;
            case R.id.gas_bottle_delete:
                // Remove mode can be chosen only while the presenter holds at least one record;
                // otherwise a message is shown and the mode stays as it was.
                if (presenter.getCount() > 0) {
                    scanMode = 12;
                    mGasBottleDelete.setSelected(true);
                    mGasBottleEntry.setSelected(false);
                } else {
                    showResultMessage(getString(R.string.entry_gas_info_empty));
                }
                break;
            case R.id.gas_bottle_delivery_get_into_delivery:
                confirmClearBottles();
                break;
            case R.id.gas_bottle_delivery_submission:
                // 提交
                confirmSubmit();
                break;
        }
    }

    private void confirmClearBottles() {
        // With no records the dialog is skipped and a toast says the scanned list is empty.
        if (presenter.getCount() > 0) {
            DialogUtils.showDialog(this, "确定", "取消", "是否清空", (dialog, which) -> {
                // Confirm clears the code list, the local records and the server records in that
                // order, then refreshes the counter from presenter.getCount().
                presenter.listRecordCodes().clear();
                presenter.clearRecords();
                presenter.deleteServerRecords();
                mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.getCount()));
                mGasBottleInfoTv.setText("清除成功");
                dialog.dismiss();
            }, (dialog, which) -> dialog.dismiss());
        } else {
            showToast("已扫气瓶为空");
        }
    }

    private void confirmSubmit() {
        // Unlike clearing, submitting has no count check, so the dialog appears even with an empty
        // list.
        DialogUtils.showDialog(this, "确定", "取消", "是否确认提交", (dialog, which) -> {
            // Submission goes through submitRecords with the driver id; the result arrives in
            // showRecordInfo.
            presenter.submitRecords(escortParameter.getDriverId());
            // The loading indicator is shown after submitRecords is called, and showRecordInfo
            // dismisses it.
            showLoading("提交中...");
            dialog.dismiss();
        }, (dialog, which) -> dialog.dismiss());

    }
}
