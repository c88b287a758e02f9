/*
 * Screen for loading gas bottles by scanning their codes: scans arrive through onScanError, are
 * posted to the main-thread handler, and are turned into a bottle code that either records a load
 * or requests a deletion, depending on scanMode. The presenter does the storage and server work
 * and reports back through showRecord, showRecordResult and showRecordInfo. Those callbacks keep
 * two lists in step: the presenter's list of scanned codes, used for duplicate checks, and the
 * local bottles list shown in the RecyclerView. Clear and submit both go through a confirmation
 * dialog first.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import app.base.ApiResult;
import app.util2.CodeDecodeUtil;
import app.util2.DialogUtils;
import app.mvp.business.OrderRecordResultView;
import app.mvp.business.OrderRecordView;
import app.bottle.adapter2.OperationRecordAdapter;
import app.detection.presenter.DistributionPresenter;

import java.util.ArrayList;
import java.util.List;

public class PDAScanBusinessUserBottleActivity extends BaseActivity<OrderRecordView> implements OrderRecordResultView {


    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.gas_bottle_entry)
    public Button mGasBottleEntry;
    @BindView(R.id.bottleCount)
    public TextView mBottleCount;
    @BindView(R.id.gas_bottle_delete)
    public Button mGasBottleDelete;
    @BindView(R.id.top_tab_ll)
    public LinearLayout mTopTabLl;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.btn_clear)
    public Button mBtnClear;
    @BindView(R.id.btn_submit)
    public TextView mBtnSubmit;


    public EscortParameter escortParameter;

    /**
     * 0 until initView sets 11 (load scanned bottles); 12 means scans request deletion. The
     * handler ignores scans in any other mode.
     */
    public int scanMode = 0;

    /**
     * Holds failed records as well as successful ones, as long as they carry data; only the
     * successful ones are counted.
     */
    public List<AppOperationRecordBean> bottles = new ArrayList<AppOperationRecordBean>();
    public OperationRecordAdapter bottleAdapter;

    @OnClick({R.id.btn_clear, R.id.btn_submit, R.id.left_break_tv, R.id.right1_tv, R.id.right2_tv, R.id.gas_bottle_delete, R.id.gas_bottle_entry})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                confirmClear();
                break;
            case R.id.btn_submit:
                confirmSubmit();
                break;
            case R.id.gas_bottle_delete:
                // Delete mode can only be chosen while the presenter reports a positive count;
                // otherwise the mode stays unchanged and a message is shown.
                if(presenter.getCount()>0){
                    scanMode = 12;
                    mGasBottleDelete.setSelected(true);
                    mGasBottleDelete.setTextColor(ContextCompat.getColor(this,R.color.orange_FF5000));
                    mGasBottleEntry.setSelected(false);
                    mGasBottleEntry.setTextColor(ContextCompat.getColor(this,R.color.GRAY_66));
                }else{
                    showResultMessage(getString(R.string.entry_gas_info_empty));
                }
                break;
            case R.id.gas_bottle_entry:
                scanMode = 11;
                mGasBottleEntry.setSelected(true);
                mGasBottleEntry.setTextColor(ContextCompat.getColor(this,R.color.orange_FF5000));
                mGasBottleDelete.setSelected(false);
                mGasBottleDelete.setTextColor(ContextCompat.getColor(this,R.color.GRAY_66));
                break;
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.right1_tv:
                break;
            case R.id.right2_tv:
                break;
        }
    }

    /**
     * 清空
     */
    public final void confirmClear() {
        if(presenter.getCount() > 0){
            DialogUtils.showDialog(this, "确定", "取消", "是否清空", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clears the duplicate-check codes, the stored and server-side records, and
                    // the visible list together, so a bottle scanned before can be loaded again.
                    presenter.listRecordCodes().clear();
                    presenter.clearRecords();
                    presenter.deleteServerRecords();
                    bottles.clear();
                    bottleAdapter.setData(bottles);
                    refreshCount();
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }else{
            showToast("已扫气瓶为空");
        }
    }

    /**
     * 提交
     */
    public final void confirmSubmit() {
        DialogUtils.showDialog(this, "确定", "取消", "是否确认提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The outcome arrives later in showRecordInfo, which dismisses this loading
                // indicator.
                presenter.submitRecords(escortParameter.getDriverId());
                showLoading("提交中...");
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onScanError(int keyEventCode, String data) {
        // Scan data is handed to messageHandler rather than handled here, so the work below runs
        // on the handler's thread.
        Message msg=new Message();
        Log.e(PDAScanBusinessUserBottleActivity.class.getName(),"======================");
        msg.what = 1;
        msg.obj = data;
        messageHandler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            switch (msg.what) {

                case 1:
                    String nextReceiver = escortParameter.getToId();
                    String vehicleNo = escortParameter.getVehicleNo();
                    String driverId = escortParameter.getDriverId();
                    String data = msg.obj.toString();
                    // When decoding gives a non-empty result, that result replaces data and the
                    // original scan is kept in rawCode; otherwise rawCode is empty.
                    String decodeCode = CodeDecodeUtil.decode(data);

                    // 能解码时使用解码结果，原始内容另存
                    String rawCode;
                    if (!"".equalsIgnoreCase(decodeCode)) {
                        rawCode = data;
                        data = decodeCode;
                    } else {
                        rawCode = "";
                    }
                    // 二维码地址时截取瓶码，否则整段内容即为瓶码
                    String bottleCode;
                    // With the QR address prefix present, the text after it becomes the bottle
                    // code and data keeps the full address. Otherwise the whole content is the
                    // bottle code and data becomes rawCode. For example, an undecodable scan
                    // ABC123 gives bottle code ABC123 and passes an empty data value on to
                    // saveRecordDetails.
                    if (data.contains("http://www.bottle-qr.example/qr")) {
                        bottleCode = data.replace("http://www.bottle-qr.example/qr/", "");
                    } else {
                        bottleCode = data;
                        data = rawCode;
                    }
                    if (scanMode == 11) {
                        // The duplicate check only sees codes that showRecord has already added,
                        // and it compares exact strings.
                        if(presenter.listRecordCodes().contains(bottleCode)){
                            showToast("重复");
                            return;
                        }
                        presenter.saveRecordDetails(vehicleNo, bottleCode, data, driverId, nextReceiver);
                        return;
                    } else if (scanMode == 12) {
                        // A deletion is only requested when the local bottle table knows the code
                        // and has a bottle id for it; otherwise the scan is silently ignored.
                        GasBottleInfoTable gasBottleInfoTable = presenter.findBottleInfo(bottleCode);
                        if (gasBottleInfoTable != null && gasBottleInfoTable.getBottleId() != null) {
                            presenter.addDeleteRecord(gasBottleInfoTable.getBottleId(), bottleCode, driverId);
                        }
                        return;
                    }

                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_bar_code;
    }

    @Override
    public void initView() {
        Intent inIntent = getIntent();
        // The intent must carry an EscortParameter: it is used without a null check here and in
        // the scan handler.
        escortParameter = (EscortParameter) inIntent.getSerializableExtra("EscortParameter");
        String reType = inIntent.getStringExtra("customerClassId");//代表customerClassId
        String nextOrgCode = inIntent.getStringExtra("nextOrgCode");

        //需要初始化数据
        presenter.setLastCode(escortParameter.getToId());
        if (!TextUtils.isEmpty(nextOrgCode)) {
            presenter.setNextOrgCode(nextOrgCode);
            // The last code combines the receiver id with the org code; for example, receiver T1
            // and org code N9 give T1N9.
            presenter.setLastCode(escortParameter.getToId() + nextOrgCode);
        }

        if(!TextUtils.isEmpty(reType)){
            presenter.setCustomerClassId(reType);
        }


        // Matches the entry button that initComponents marks as selected.
        scanMode = 11;

    }


    @Override
    public void showRecord(AppOperationRecordBean operationRecord) {
        // The code is added before the success check, so a failed scan also counts as a duplicate
        // for later scans in load mode.
        presenter.listRecordCodes().add(operationRecord.getQrCode());
        if(operationRecord.isSuccess()){
            presenter.saveRecord(operationRecord, escortParameter.getDriverCode());
            AppOperationRecordBean.DataBean bottleCode = operationRecord.getData();
            // A successful record without data is stored but never added to the visible list.
            if(bottleCode == null){
                return;
            }
        }else{
            showToast(operationRecord.getMsg());
        }
        if(operationRecord.getData() != null){
            bottles.add(operationRecord);
            updateBottle(operationRecord);
            refreshCount();
        }
    }

    @Override
    public void showRecordInfo(ApiResult result) {
        dismissLoading();
        // On success the local records are cleared and the caller receives result code 12; on
        // failure the screen stays open with its list unchanged.
        if(result.isSuccess()){
            showToast("提交完成");
            presenter.clearRecords();
            setResult(12);
            finish();
        }else{
            showToast(result.getMsg());
        }
    }

    @Override
    public void showRecordResult(AppOperationRecordBean operationRecord) {
        // Failed deletions are ignored without a message, leaving the code and its list entry in
        // place.
        if(operationRecord.isSuccess()){
            presenter.listRecordCodes().remove(operationRecord.getQrCode());
            removeBottle(operationRecord.getQrCode() );
            showToast("删除成功");
        }
    }

    @Override
    public void initData() {
        // mToolbar is only set after ButterKnife.bind in initComponents has run.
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
        mGasBottleEntry.setSelected(true);
        mTitle.setText("扫码装车");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        bottleAdapter = new OperationRecordAdapter(this);
        mRv.setAdapter( bottleAdapter);
    }

    /**
     * 获取Presenter实体类
     */
    @Override
    public OrderRecordView createPresenter() {
        // The presenter is created lazily and reused, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new DistributionPresenter();
        }
        return presenter;
    }

    /**
     * Removes the first entry whose QR code matches the given code, ignoring case. The break is
     * needed because count was read before the loop, so carrying on after a removal would index
     * past the shortened list. The count is refreshed even when nothing matched.
     */
    public final void removeBottle(String bottleCode){
        for(int i = 0, count = bottles.size(); i < count; i++){
            String bottle = bottles.get(i).getQrCode();
            if(bottleCode.equalsIgnoreCase(bottle)){
                bottles.remove(i);
                bottleAdapter.setData(bottles);
                break;
            }
        }
        refreshCount();
    }

    /**
     * Replaces the first entry whose QR code matches, ignoring case, and passes the list to the
     * adapter. When called from showRecord the record has just been appended, so a match exists
     * whenever its code is not null.
     */
    public final void updateBottle(AppOperationRecordBean operationRecord){
        String bottleCode = operationRecord.getQrCode();
        for(int i = 0, count = bottles.size(); i < count; i++){
            String bottle = bottles.get(i).getQrCode();
            if(bottle.equalsIgnoreCase(bottleCode)){
                if(operationRecord.getData()==null){
                    return;
                }
                bottles.set(i,operationRecord);
                bottleAdapter.setData(bottles);
                break;
            }
        }
    }

    /**
     * Counts only successful records; for example, three entries of which two succeeded show 2.
     */
    public final void refreshCount(){
        int count = 0;
        for(int i = 0, len = bottles.size(); i < len; i++){
            if(bottles.get(i).isSuccess()){
                count++;
            }
        }
        mBottleCount.setText(String.valueOf(count));
    }


}
