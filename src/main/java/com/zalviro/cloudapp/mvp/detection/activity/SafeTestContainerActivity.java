/*
 * Hosts one inspection fragment in a frame layout, chosen by the launching intent's "ScanType" int
 * extra. initView asks for external-storage write permission on Android N and later, then picks
 * the fragment and commits it. onActivityResult hands results to that fragment before the base
 * handling runs. Every branch of the selection assigns a fragment, so the field is set once
 * initView has run.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.fragment.ProductionTestFragment;

import app.base.BasePresenter;
import app.res.base.BaseMvpFragment;
import app.detection.fragment.AccountRegisterTestFragment;
import app.detection.fragment.PersonnelTestFragment;
import app.detection.fragment.TransportTestFragment;

import java.io.Serializable;

/**
 * 安全检测
 */

public class SafeTestContainerActivity extends BaseActivity {

    /**
     * Assigned in initView; onActivityResult relies on it being set.
     */
    public  BaseMvpFragment fragment ;

    @Override
    public int getLayoutId() {
        return R.layout.view_framelayout;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the base handling so the hosted fragment receives every result
        // delivered to this activity.
        fragment.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 判断写入文件权限
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissionsIfNeeded(permissions, 1);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intent intent = getIntent();
        int ScanType = intent.getIntExtra("ScanType",0);
        // 按扫码类型选择要显示的检测页面
        if (ScanType == 18) {
            Serializable useChechBean = intent.getSerializableExtra("userCheckBean");
            Bundle bundle = new Bundle();
            bundle.putSerializable("userCheckBean",useChechBean);
            fragment = AccountRegisterTestFragment.newInstance();
            fragment.setArguments(bundle);

        }else if (ScanType != 19 && ScanType != 20 && ScanType != 21) {
            showResultMessage("该功能暂未实现");
        }
        // Example: ScanType 20 skips the first block and gets the personnel fragment, while
        // ScanType 0 (the default when the extra is absent) shows the message and gets the
        // account-register fragment without arguments.
        if (ScanType == 19) {
            fragment = TransportTestFragment.newInstance();
        }else if (ScanType == 20) {
            fragment = PersonnelTestFragment.newInstance();
        }else if (ScanType == 21) {
            fragment = ProductionTestFragment.newInstance();
        }else if (ScanType != 18) {
            fragment = AccountRegisterTestFragment.newInstance();
        }

        // replace rather than add, so the container holds a single fragment.
        transaction.replace(R.id.container_fl, fragment);
        transaction.commit();

    }

    @Override
    public void initComponents() {
        // Below Lollipop the colour call is made on a newly created Dialog rather than on this
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setActivityStatusBarColor(this, R.color.colorPrimary);
        } else {
            Dialog dialog = new Dialog(this);
            setDialogStatusBarColor(dialog, R.color.colorPrimary);
        }
    }

    @Override
    public void initData() {

    }
}
