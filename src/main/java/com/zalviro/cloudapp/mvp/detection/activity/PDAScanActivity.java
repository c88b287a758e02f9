/*
 * Shows a scan screen whose "ScanType" extra decides what happens with a scan. Only type 10
 * returns the scanned code to the caller and closes the screen; any other type ignores scans.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.BasePresenter;

/**
 * 扫码页面
 */
public class PDAScanActivity extends BaseActivity {
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * Defaults to 0 when the extra is missing, and at 0 scans do nothing.
     */
    public int scanType;//扫码来源类型

    @Override
    public int getLayoutId() {
        return R.layout.act_pda_scan;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onScanError(int scanType, String result) {
        if (TextUtils.isEmpty(result)) {
            // Empty or null results are ignored and the screen stays open.
            return;
        }
        if (this.scanType == 10) {
            Intent intent = new Intent();
            intent.putExtra("code", result);
            // The scan type itself becomes the result code, and the text is under the "code"
            // extra.
            setResult(this.scanType, intent);
            finish();
        }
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
        mTitle.setText("扫码");
        scanType = getIntent().getIntExtra("ScanType", 0);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

}
