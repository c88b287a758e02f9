/*
 * Scans codes with the camera view, submits each one through DeliverPresenter and shows the reply
 * as a message. initComponents binds the views and sets the title, and initData registers this
 * activity as the decode listener. onResume and onPause open and close the camera. Each decoded
 * result is submitted with a loading prompt shown. The presenter answers through showDeliverResult
 * or showDeliverError, and both of them clear that prompt.
 */
package com.zalviro.cloudapp.mvp.scan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.scan.model.StringDataListBean;

import app.scan.view.DeliverView;
import app.scan.presenter.DeliverPresenter;
import com.orhanobut.logger.Logger;
import app.camera.preview.ResultListener;

public class CustomerServiceStatementActivity extends BaseActivity<DeliverPresenter> implements ResultListener, DeliverView {

    @BindView(R.id.scannerView)
    public ScannerView mScannerView;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    /**
     * Main-thread handler, used only for the delayed scanner call.
     */
    public Handler handler = new Handler();

    @Override
    public DeliverPresenter createPresenter() {
        // The presenter is built once, and later calls return the same instance.
        if (presenter == null) {
            presenter = new DeliverPresenter();
        }
        return presenter;
    }

    @Override
    public void showDeliverResult(StringDataListBean baseBean) {
        dismissLoading();
        showResultMessage(baseBean.getMsg());
    }

    public final void restartScanner() {
        // Posts pauseDecoding on the scanner to run 3000 ms after a submit.
        handler.postDelayed(() -> mScannerView.pauseDecoding(), 3000);
    }

    @Override
    public void showDeliverError(String message) {
        dismissLoading();
        // Any message containing "Future_error" is replaced by a fixed network-failure text. Every
        // other message is shown as it is.
        if (message.contains("Future_error")) {
            showResultMessage("网络连接失败");
        } else {
            showResultMessage(message);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause and set up again in onResume.
        mScannerView.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setupCamera();
    }

    @Override
    public void initView() {
        showResultMessage("请对方出示待结单二维码");
    }

    @Override
    public void initData() {
        mScannerView.setOnDecodeListener(this);
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        mTitleTv.setText(title);
    }

    @Override
    public void onResult(String s, Bundle bundle) {
        Logger.d("-------------------------");
        // A null bundle is ignored. Otherwise the base class's result dialog is closed first.
        if (bundle != null) {
            resultDialog.dismiss();
            String result = bundle.getString("code");
            // An empty "code" string is not submitted, so no loading prompt or scanner call
            // follows.
            if (!"".equalsIgnoreCase(result)) {
                presenter.submitDeliver(result);
                showLoading("结单中...");
                restartScanner();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scanner;
    }

    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        finish();
    }
}
