/*
 * Hosts a ScanFragment in the container layout and forwards the launch intent's extras to it as
 * fragment arguments. No presenter is used.
 */
package com.zalviro.cloudapp.mvp.scan.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.BasePresenter;
import app.order.scan.ScanFragment;

public class ScannerContainerActivity extends BaseActivity {

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = ScanFragment.newInstance();
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // A missing "ScanType" extra is passed on as 0.
        bundle.putInt("ScanType", intent.getIntExtra("ScanType", 0));
        bundle.putString("title", intent.getStringExtra("title"));
        // Only scan type 3 adds "bottleDeliverSelectMethod" with the value 16. Every other type
        // leaves it out.
        if (intent.getIntExtra("ScanType", 0) == 3) {
            bundle.putInt("bottleDeliverSelectMethod", 16);
        }
        fragment.setArguments(bundle);
        transaction.replace(R.id.container_fl, fragment);
        // Replacing, rather than adding, leaves one fragment in the container.
        transaction.commit();

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_framelayout;
    }

    @Override
    public BasePresenter createPresenter() {
        // No base presenter. Scanning is left to the hosted fragment.
        return null;
    }
}
