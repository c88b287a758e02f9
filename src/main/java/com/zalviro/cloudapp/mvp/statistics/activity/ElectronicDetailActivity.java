/*
 * Shows the details of one scale over a chosen date range, with a horizontal list and a vertical
 * list that loads more items as the user reaches the bottom. initComponents binds the views, sets
 * both dates to today and installs the load-more listener. initView then reads "stationId" and
 * "scaleCustomNo" from the launching intent and asks for page 1; it uses views bound by
 * initComponents, so it has to run after it. The date strings, dateTarget, page and reachedEnd are
 * shared by the click handler, the picker callback and the load-more listener. Picking a date
 * restarts paging at page 1, and each load-more requests the next page.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.report.adapter2.ElectronicDetailLabelHolder;
import app.report.adapter2.ElectronicDetailSpecHolder;
import app.statistics.presenter.ShopStatsPresenter;
import app.util.DateUtil;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Calendar;
import java.util.Date;

public class ElectronicDetailActivity extends BaseActivity<ShopStatsPresenter> {
    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvScaleName)
    public TextView tvScaleName;
    @BindView(R.id.specRecyclerView)
    public RecyclerView specRecyclerView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Adapter for the horizontal list.
     */
    public ElectronicDetailSpecHolder specAdapter;
    /**
     * Adapter for the vertical list that grows through load-more.
     */
    public ElectronicDetailLabelHolder adapter;

    /**
     * Set to -1 when the intent has no "stationId"; together with scaleCustomNo it decides whether
     * initView makes the first request.
     */
    public int stationId;
    public String scaleCustomNo;

    /**
     * Dates are kept as "yyyy-MM-dd" strings; initComponents sets both to today's date.
     */
    public String startDate, endDate;
    // 0: picking the start date, 1: picking the end date
    public int dateTarget = 0;

    /**
     * While this is true, load-more sends no request and marks the footer as having no more data;
     * picking a new date sets it back to false.
     */
    public boolean reachedEnd = false;
    /**
     * One-based number of the last page requested. Load-more increments it before each request.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clectronic_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public ShopStatsPresenter createPresenter() {
        return new ShopStatsPresenter();
    }


    @OnClick({R.id.left_break_tv,
        R.id.tvStartTime,
        R.id.tvEndTime})
    public void onViewClicked(View view) {
        // dateTarget is set before the picker opens, so the shared picker callback knows which
        // date to overwrite.
        switch (view.getId()) {
            case R.id.tvStartTime:
                dateTarget = 0;
                showDatePicker();
                break;
            case R.id.tvEndTime:
                dateTarget = 1;
                showDatePicker();
                break;
            case R.id.left_break_tv:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // -1 is the fallback when the extra is missing.
        stationId = getIntent().getIntExtra("stationId", -1);
        scaleCustomNo = getIntent().getStringExtra("scaleCustomNo");
        // Puts the scale number before a fixed suffix; String.format renders a null number as
        // "null".
        tvScaleName.setText(String.format("%s坪", scaleCustomNo));

        // The first request passes empty strings for the dates, not the startDate and endDate
        // shown on screen.
        if (stationId != -1 && !TextUtils.isEmpty(scaleCustomNo))
            requestData("", "", 1);
    }

    @Override
    public void initComponents() {
        // Binding has to come first, because every @BindView field used below is null until it
        // runs.
        ButterKnife.bind(this);
        titleTv.setText("电子秤详情");

        startDate = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        endDate = startDate;
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        // Horizontal layout, not reversed.
        specRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        specAdapter = new ElectronicDetailSpecHolder(this);
        specRecyclerView.setAdapter(specAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElectronicDetailLabelHolder(this);
        recyclerView.setAdapter(adapter);

        // Pull-down refresh is off, so load-more at the bottom is the only way the list fetches
        // more items.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after the first load, page is 1, so the first load-more requests page 2
                // with the current dates.
                if (!reachedEnd) {
                    page++;
                    requestData(startDate, endDate, page);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Called with page 1 from initView and the date picker, and with increasing page numbers from
     * the load-more listener.
     */
    public final void requestData(String startDate, String endDate, int page) {
    }

    public final void showDatePicker() {
        // The picker always opens at the current date, not at the date chosen before.
        Calendar selectedDate = Calendar.getInstance();
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String value = DateUtil.formatDate(date, "yyyy-MM-dd");
                if (dateTarget == 0) {
                    tvStartTime.setText(value);
                    startDate = value;
                } else {
                    tvEndTime.setText(value);
                    endDate = value;

                }
                // Paging is reset before the new request, so a later load-more continues from page
                // 2 of the new range.
                reachedEnd = false;
                page = 1;
                requestData(startDate, endDate, 1);
            }
        };
        com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), listener);
        // The flags show year, month and day and hide hour, minute and second.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setDate(selectedDate);
        builder.build().show();
    }
}
