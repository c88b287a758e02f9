/*
 * Runs a camera scanning screen for removing bottles from a pool. Each decoded code is normalised
 * and passed to the presenter, which loads the label. A confirm dialog then asks before the
 * presenter removes the bottle by id, and the result is shown to the user and, on success, posted
 * on RxBus. Decode results reach the main thread through messageHandler: message 1 carries a code,
 * and message 2 calls pauseDecoding. Message 2 is posted with a one-second delay after each
 * outcome. The camera is opened in onResume and closed in onPause.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.RxBus;
import app.util2.CodeDecodeUtil;
import app.mvp.label.PelriBexRequestView;
import app.mvp.label.PelriBexResultView;
import app.circulation.presenter.PelriBexPresenter;
import com.orhanobut.logger.Logger;
import app.camera.preview.ResultListener;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener;
import app.listener.ConfirmListener2;

public class RemoveInfoScanActivity extends BaseActivity<PelriBexRequestView> implements ResultListener, PelriBexResultView {


    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;
    @BindView(R.id.title_right_tv)
    public TextView mLabelInfo;
    @BindView(R.id.scanner_view)
    public ScannerView mScannerView;

    @Override
    public PelriBexRequestView createPresenter() {
        // Creates the presenter once and returns the same instance on every later call.
        if (presenter == null) {
            presenter = new PelriBexPresenter();
        }
        return presenter;
    }

    public void resumeScanning() {
        // Posts message 2, which calls pauseDecoding on the scanner view one second later.
        messageHandler.sendEmptyMessageDelayed(2, 1000L);
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy");
        // The presenter releases its view before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("onPause");

        // The camera is released while the screen is paused and set up again in onResume.
        mScannerView.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");

        mScannerView.setupCamera();
    }

    @OnClick({R.id.left_break_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_break_tv) {
            finish();
        }
    }

    @Override
    public void initView() {
        mTitleTv.setText("气瓶剔除");
    }

    @Override
    public void initData() {
        mScannerView.setOnDecodeListener(this);
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scanner;
    }

    @Override
    public void onResult(String tag, Bundle data) {
        if (data == null) {
            resumeScanning();
        } else {
            Message msg = new Message();
            Log.e(RemoveInfoScanActivity.class.getName(), "======================");
            msg.what = 1;
            msg.obj = data.getString("code");
            messageHandler.sendMessage(msg);
        }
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
                    // A non-empty decoded result replaces the raw text, and an empty one keeps the
                    // raw text. A code carrying the web-address prefix has that prefix stripped,
                    // so only the trailing part reaches loadLabelStatus.
                    String code = msg.obj.toString();
                    String code2 = CodeDecodeUtil.decode(code);
                    if (!"".equalsIgnoreCase(code2)) {
                        code = code2;
                    }
                    if (code.contains("http://www.qrcode.example/qr")) {
                        code = code.replace("http://www.qrcode.example/qr/", "");
                    }
                    presenter.loadLabelStatus(code);
                    break;
                case 2:
                    mScannerView.pauseDecoding();
                    break;
            }
        }
    };

    @Override
    public void showLabelStringData(StringDataBean data) {
        // Message 2 is posted for both outcomes. On success an "update" event is posted under the
        // pool-update tag.
        messageHandler.sendEmptyMessageDelayed(2, 1000L);
        if (data.isSuccess()) {
            showResultMessage("剔除成功");
            RxBus.getInstance().post("tag_pool_update_activity", "update");
        } else {
            showResultMessage(data.getMsg());
        }
    }

    @Override
    public void showPelriBexInfo(PelriBexInfoBean data) {
        if (data.isSuccess()) {
            try {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setContent("是否确认剔除气瓶" + data.getData().getRows().getLableNo());
                dialog.show();
                dialog.setConfirmListener(new ConfirmListener2() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        presenter.removePoolBottle(data.getData().getRows().getBottleId());
                        dialog.dismiss();
                    }
                });
                dialog.setCancelListener(new ConfirmListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        messageHandler.sendEmptyMessageDelayed(2, 1000L);
                        dialog.dismiss();
                    }
                });
            } catch (NullPointerException ex) {
                messageHandler.sendEmptyMessageDelayed(2, 1000L);
            }
        } else {
            showToast(data.getMsg());
            messageHandler.sendEmptyMessageDelayed(2, 1000L);
        }
    }
}
