/*
 * Lets the user pair a gas-cylinder label with a seal code and submit the pair through the
 * presenter. The label comes either from the scanner screen (request 12), which returns a whole
 * record, or from the device scanner broadcast, whose non-seal values go to the presenter for
 * lookup. showLabelDetail stores a looked-up record in pelriBex. The seal code comes from the
 * scanner screen (request 13), from the broadcast, or from typing. bindSeal needs pelriBex set and
 * a non-blank seal field. showLabelInfo turns the reply into a toast or a result dialog, whose
 * Next action clears state for another pair.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.util.ScanConfig;
import app.dialog.BaseDialog;
import app.listener.ConfirmListener;
import app.listener.ConfirmListener2;
import app.util2.DeviceUtils;
import app.bottle.register.presenter.PelriBexPresenter;
import app.main.view.PelriBexInfoView;
import ui.dialog.BindBottleSealDialog;

/**
 * Acts as the presenter's view: showLabelDetail receives label lookups and showLabelInfo receives
 * bind replies.
 */
public class BindSealActivity extends BaseActivity<PelriBexPresenter> implements PelriBexInfoView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.bottle_label_tv)
    public EditText mPelriBexTv;
    @BindView(R.id.scan_bottle_label)
    public ImageView mScanPelriBex;
    @BindView(R.id.seal_label_tv)
    public EditText mSealLabelTv;
    @BindView(R.id.scan_seal_code)
    public ImageView mScanSealCode;
    @BindView(R.id.confirm_btn)
    public Button mConfirmLl;

    /**
     * Created only when the special device scanner is enabled; it stays null otherwise.
     */
    public ScanConfig scanConfig;

    /**
     * Non-null only after initDeviceScanner has run; onDestroy unregisters it only in that case,
     * so registration and unregistration stay paired.
     */
    public BroadcastReceiver scanReceiver;
    public IntentFilter scanResultFilter;
    /**
     * 气瓶档案参数对象
     */
    public PelriBexInfoBean.DataBean.RowsBean pelriBex;

    @Override
    public PelriBexPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new PelriBexPresenter();
        }
        return presenter;
    }

    /**
     * 初始化组件
     */
    @Override
    public void initComponents() {
        // Binds the @BindView fields and the @OnClick handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bind_seal;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A caller-supplied title overrides the default; a missing extra falls back to the
        // built-in text.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText("封条绑定");
        }
        // The hardware scanner is set up only where the helper reports it enabled; elsewhere
        // scanning goes through the scanner screen alone.
        boolean needDeviceScanner = DeviceUtils.isSpecialDeviceEnabled();
        if(needDeviceScanner){
            initDeviceScanner();
        }
    }

    private void initDeviceScanner() {
        scanConfig=new ScanConfig(BindSealActivity.this);
        // The scanner is opened before any setting is applied to it.
        scanConfig.open();
        scanConfig.setMode(1);
        /**
         * 自动锁屏
         */
        scanConfig.setAutoLock(true);
        /**
         * 读码提示符
         */
        scanConfig.setScanPrompt(true);
        //自动定时读码
        scanConfig.setTimedScan(true);
        /**
         * 定时读码间隔
         */
        scanConfig.setScanInterval(5);
        /**
         * 定时读码时长
         */
        scanConfig.setScanDuration(0);
        //连扫
        scanConfig.setContinuousScan(true);
        /**
         * 重复连扫
         */
        scanConfig.setRepeatScan(true);
        // Scan results arrive as broadcasts with this action; ScanResultReceiver handles them
        // until onDestroy unregisters it.
        scanResultFilter = new IntentFilter();
        scanResultFilter.addAction("android.intent.action.SCANRESULT");
        scanReceiver=new ScanResultReceiver();
        registerReceiver(scanReceiver, scanResultFilter);
    }




    /**
     * 绑定封条
     */
    public final void bindSeal() {
        // The label record must be present before the seal field is even checked.
        if (pelriBex == null) {
            showToast("请扫描气瓶标签");
            return;
        }
        String sealCode = mSealLabelTv.getText().toString().trim();
        // Because the text is trimmed first, a whitespace-only entry counts as empty.
        if ("".equalsIgnoreCase(sealCode)) {
            showToast("请扫描气瓶封条");
            return;
        }
        // Sends the label's code, the seal code and the label number; showLabelInfo dismisses the
        // loading indicator shown next.
        this.presenter.queryLabelBySealNo(pelriBex.getEqrCode(), sealCode,pelriBex.getLableNo());
        showLoading("封条绑定中...");
    }

    /**
     * 显示封条绑定结果弹框
     *
     * @param pelriBexInfo 气瓶档案信息
     */
    public final void showBindResultDialog(PelriBexInfoBean pelriBexInfo) {
        BindBottleSealDialog bindBottleSealDialog = new BindBottleSealDialog(this);
        bindBottleSealDialog.setBottleInfo(pelriBexInfo);
        // Close dismisses the dialog and ends the activity.
        bindBottleSealDialog.setCloseListener(new ConfirmListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        // Next clears both fields and the stored record so another pair can be bound; bindSeal
        // then demands a fresh label before it runs again.
        bindBottleSealDialog.setNextListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                mPelriBexTv.setText("");
                mSealLabelTv.setText("");
                pelriBex = null;
                dialog.dismiss();
            }
        });
        bindBottleSealDialog.show();
    }

    /**
     * 开始气瓶标签扫码
     */
    public final void startPelriBexScan() {
        Intent intent = new Intent(BindSealActivity.this, ScannerContainerActivity.class);
        // The same number serves as scan type and request code, so onActivityResult tells the two
        // scans apart by requestCode.
        intent.putExtra("ScanType", 12);
        startActivityForResult(intent, 12);
    }
    /**
     * 开始气瓶封条扫码
     */
    public final void startSealScan() {
        Intent intent = new Intent(BindSealActivity.this, ScannerContainerActivity.class);
        intent.putExtra("ScanType", 13);
        startActivityForResult(intent, 13);
    }

    /**
     * @param pelriBexInfo 气瓶档案详细
     */
    @Override
    public void showLabelInfo(PelriBexInfoBean pelriBexInfo) {
        // Loading is dismissed before branching, so it also closes on failure.
        dismissLoading();
        if (pelriBexInfo.isSuccess()) {
            showBindResultDialog(pelriBexInfo);
        } else {
            showToast(pelriBexInfo.getMsg());
        }
    }

    /**
     * @param pelriBex 气瓶档案详细
     */
    @Override
    public void showLabelDetail(PelriBexInfoBean pelriBex) {
            // Only a successful reply with non-null data and rows replaces the stored record; any
            // other reply leaves the earlier label in place without a message.
            if(pelriBex.isSuccess()){
                PelriBexInfoBean.DataBean data = pelriBex.getData();
                if(data!=null){
                    PelriBexInfoBean.DataBean.RowsBean rows = data.getRows();
                    if(rows!=null){
                        this.pelriBex = rows;

                        // A null label number shows as an empty field.
                        mPelriBexTv.setText(this.pelriBex.getLableNo()==null?"": this.pelriBex.getLableNo());
                    }
                }
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch runs whenever data is non-null, whatever resultCode is; request 12 replaces
        // the whole record, while request 13 only fills the seal field.
        if (requestCode == 12) {
            if (data != null) {
                pelriBex=(PelriBexInfoBean.DataBean.RowsBean) data.getSerializableExtra("pelriBexInfoBean");
                mPelriBexTv.setText(pelriBex.getLableNo()==null?"":pelriBex.getLableNo());
            }
        } else if (requestCode == 13) {
            if (data != null) {
                String sealCode = data.getStringExtra("bottleSealCode");
                mSealLabelTv.setText(sealCode);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the device scanner was never set up, so no unregister is attempted.
        if(scanReceiver!=null){
            unregisterReceiver(scanReceiver);
        }
    }

    @OnClick({R.id.left_break_tv, R.id.scan_bottle_label, R.id.scan_seal_code, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // Routes the four bound clicks: back, label scan, seal scan and confirm.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.scan_bottle_label:
                startPelriBexScan();
                break;
            case R.id.scan_seal_code:
                startSealScan();
                break;
            case R.id.confirm_btn:
                bindSeal();
                break;
            default:
                break;
        }
    }

    /**
     * An inner class, so it can reach the activity's fields, presenter and showToast.
     */
    public class ScanResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("111", "intent.getAction()-->" + intent.getAction());
            String value = intent.getStringExtra("value");
            if ("android.intent.action.SCANRESULT".equalsIgnoreCase(intent.getAction())) {
                Log.e("TTT", value);
                // An empty value is treated as a failed decode and only produces a toast.
                if (value.length() > 0) {
                    handleScanValue(value);
                } else {
                    //扫描失败
                    Log.d("111", "----->扫描失败！");
                    Toast.makeText(getApplicationContext(), "解码失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }

        public final void handleScanValue(String value) {
            // Values containing 'Seal' are treated as seal codes; every other value goes to the
            // presenter as an encrypted label code, with the same string passed for both
            // arguments.
            if(value!=null&&value.contains("Seal")){
                String replace = value.replaceAll(".labels.example", "");
                replace = replace.replaceAll("http://","");
                if(!replace.startsWith("Seal")){
                    showToast("非法标签，格式不支持");
                    return;
                }
                // Removes every occurrence of 'Seal', not only the prefix, so 'Seal123' becomes
                // '123'.
                String sealNo = replace.replaceAll("Seal", "");
                mSealLabelTv.setText(sealNo);
            }else {
                presenter.queryLabelByEncryptCode(value,value);
            }
        }
    }
}
