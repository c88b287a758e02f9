/*
 * Activity with no presenter, layout id 0, and empty initView, initData and initComponents hooks,
 * adding no behaviour of its own to BaseActivity.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import com.dorridex.base.view.BaseActivity;

import app.base.BasePresenter;

public class BottleFillQianCheckActivity extends BaseActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {

    }
}
