/*
 * Shows one day's list of records for a worker. initView reads the worker code, employee type
 * code, time id, scan type and titles from the launching Intent. It asks DayDetailsPresenter to
 * load the data and shows a loading indicator. The presenter answers through showDayDetails or
 * showDayDetailsError, and both of them dismiss the indicator.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.adapter.DayDetailsAdapter;
import com.zalviro.cloudapp.mvp.main.model.entity.DayDetailsBean;

import app.bottle.register.presenter.DayDetailsPresenter;
import app.main.view.DayDetailsView;

public class DayDetailsActivity extends BaseActivity<DayDetailsPresenter> implements DayDetailsView {

    public TextView backTv;
    public TextView titleTv;
    public RecyclerView deliverRecycler;
    public DayDetailsAdapter adapter;
    /**
     * Only a ScanType extra of 1, 2 or 3 is copied in. Any other value, including the
     * missing-extra default 0, leaves this at 0.
     */
    public int scanType = 0;
    public String timeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deliver_gas_bottle;
    }

    @Override
    public DayDetailsPresenter createPresenter() {
        // Reuses an existing presenter instead of creating a second one.
        if (presenter == null) {
            presenter = new DayDetailsPresenter();
        }
        return presenter;
    }

    /**
     * 初始化recyclerView
     */
    public final void initRecyclerView() {
        deliverRecycler = findViewById(R.id.deliver_gas_bottle_rv);
        deliverRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DayDetailsAdapter(this);
        deliverRecycler.setAdapter(adapter);
    }

    @Override
    public void showDayDetails(DayDetailsBean.DataBean data) {
        // A null or empty list leaves whatever the adapter already shows in place. The
        // RecyclerView and adapter are created lazily, the first time there are rows to show.
        if (data.getDayBottleList() != null && data.getDayBottleList().size() > 0) {
            if (adapter == null) {
                initRecyclerView();
            }
            adapter.setData(data.getDayBottleList());
        }
        dismissLoading();
    }

    @Override
    public void showDayDetailsError(String errorMessage) {
        dismissLoading();
        showToast(errorMessage);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.left_break_tv){
            finish();
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("ScanType",0);
        if (type == 3){
            scanType = 3;
        } else if (type == 1){
            scanType = 1;
        }else if (type == 2){
            scanType = 2;
        }
        String title = intent.getStringExtra("title");
        String title2 = intent.getStringExtra("title2");
        // When title2 is present it becomes the screen title, but the presenter still receives the
        // plain title.
        if (title2 != null) {
            titleTv.setText(title2);
        } else {
            titleTv.setText(title);
        }
        timeId = intent.getStringExtra("timeId");
        String workerUserCode = intent.getStringExtra("WorkerUserCode");
        String empTypeCode = intent.getStringExtra("empTypeCode");
        // Relies on titleTv, which is set only in initComponents, and on a presenter already
        // created.
        presenter.loadDayDetails(workerUserCode, empTypeCode, timeId, scanType,title);
        showLoading("");
    }

    @Override
    public void initData() {
        backTv.setOnClickListener(this);
    }

    @Override
    public void initComponents() {
        backTv = findViewById(R.id.left_break_tv);
        titleTv = findViewById(R.id.title_tv);
        // This screen hides the shared layout's record-count view.
        View completeTv = findViewById(R.id.record_bottle_number_tv);
        completeTv.setVisibility(View.GONE);
    }
}
