/*
 * Shows counts and a vertical list for scale chains. initComponents binds the views, sets the
 * title and attaches the list adapter with its item callback. initView then requests chain data
 * with an empty chain name, followed by unchained data. The back view is the only clickable view,
 * and tapping it finishes the activity.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.ValueCallback;
import app.report.adapter2.ClectroItemHolder;
import app.statistics.presenter.ShopReportPresenter;

public class ElectronicSiteActivity extends BaseActivity<ShopReportPresenter> {
    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvChainCount)
    public TextView tvChainCount;
    @BindView(R.id.tvUnChainCount)
    public TextView tvUnChainCount;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ClectroItemHolder adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic;
    }

    @Override
    public void initData() {

    }

    @Override
    public ShopReportPresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.left_break_tv})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        // The chain request goes out first, with an empty name, and the unchained request follows
        // it.
        loadChainData("");
        loadUnchainData();
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        titleTv.setText("电子秤连锁");
        // The adapter is attached here, in initComponents, so the list already exists before
        // initView starts loading data.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClectroItemHolder(this);
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(new ValueCallback<String>() {
            @Override
            public void onValue(String s) {

            }
        });
    }

    public final void loadChainData(String chainName) {
    }

    public final void loadUnchainData() {
    }
}
