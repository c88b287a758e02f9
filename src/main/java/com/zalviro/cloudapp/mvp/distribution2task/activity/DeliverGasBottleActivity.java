/*
 * Shows the gas bottles already recorded for one batch and order, read from the local database
 * through GasBottleDaoOpen, in a vertical list with a count label. initComponents finds the views,
 * attaches a SeriesScanAdapter, reads the batchNo and orderId extras and runs the query. initData
 * then hooks up the back button, and onClick closes the screen. No presenter is used.
 */
package com.zalviro.cloudapp.mvp.distribution2task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import app.base.BasePresenter;
import app.adapter.SeriesScanAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DeliverGasBottleActivity  extends BaseActivity {
    public TextView leftBreakTv,recordNumberTv;
    public String orderId;
    public List<GasBottleInfoTable> bottleList;

    public SeriesScanAdapter adapter;

    /**
     * Only the back button is handled here; other ids do nothing beyond the base class handling.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;

        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_deliver_gas_bottle;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // leftBreakTv is assigned in initComponents, so that method must already have run.
        leftBreakTv.setOnClickListener(this);
    }

    @Override
    public void initComponents() {
        leftBreakTv = findViewById(R.id.left_break_tv);
        TextView titleTv = findViewById(R.id.title_tv);
        recordNumberTv = findViewById(R.id.record_bottle_number_tv);

        titleTv.setText(getString(R.string.record_bottle_info));

        RecyclerView recyclerView = findViewById(R.id.deliver_gas_bottle_rv);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this)
        );

        adapter = new SeriesScanAdapter(this);
        recyclerView.setAdapter(adapter);

        String batchNo = getIntent().getStringExtra("batchNo");
        orderId = getIntent().getStringExtra("orderId");

        // A missing batchNo extra becomes an empty string, as a missing orderId does in the query
        // call, so the query never receives null.
        if (batchNo == null){
            batchNo = "";
        }

        Logger.d("--*-------------"+batchNo);

        try {
            bottleList = GasBottleDaoOpen.queryHistoryData(batchNo, orderId == null ? "" : orderId);
        }catch (Exception e){
            showToast("查询记录失败");
        }
        if (bottleList != null){
            adapter.setData(bottleList);
            // An empty result gets a transparent list background and hides the count. Otherwise
            // the rounded white background is used and the label reads the count string plus "："
            // and the size, e.g. three rows end in "：3".
            if (bottleList.size() == 0) {
                recyclerView.setBackground(ContextCompat.getDrawable(this, android.R.color.transparent));
                recordNumberTv.setVisibility(View.GONE);
            } else {
                recyclerView.setBackground(ContextCompat.getDrawable(this,R.drawable.white_solid_corners));
                recordNumberTv.setVisibility(View.VISIBLE);
                recordNumberTv.setText(String.valueOf(getString(R.string.record_bottle_number) + "：" + bottleList.size()));
            }
        }

    }
}
