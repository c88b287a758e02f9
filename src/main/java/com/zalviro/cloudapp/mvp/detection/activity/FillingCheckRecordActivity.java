/*
 * Shows a paged list of filling check records for one date, fetched through the presenter and
 * drawn by the adapter. initComponents takes the date from the "optDate" intent extra or falls
 * back to today, then asks for page 1. Pull-to-refresh resets the page to 1 and load-more moves to
 * the next page, and both send the same request. Every response arrives in showFillingRecord,
 * which merges it into records. The page, date and records fields are the state shared by these
 * callbacks.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeRecordBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.bottle.adapter.FillingRecordAdapter;
import app.detection.presenter.FillingRecordPresenter;
import app.detection.view.FillingRecordView;
import app.util.DateUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 装瓶前信息检查-检查记录列表
 */
public class FillingCheckRecordActivity extends BaseActivity<FillingRecordPresenter> implements FillingRecordView {


    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Starts at 1. Load-more adds one, refresh sets it back to 1, and a failed later page steps it
     * back in showFillingRecord.
     */
    public int page = 1;
    /**
     * Holds the rows from every page loaded so far. This same list instance is handed to the
     * adapter after each response.
     */
    public List<FillingBeforeRecordBean.DataBean> records = new ArrayList<>();
    public FillingRecordAdapter adapter;
    /**
     * Sent with every page request. It is set once in initComponents, either from the intent or as
     * today's date.
     */
    public String date;

    @Override
    public void showFillingRecord(FillingBeforeRecordBean msg) {
        dismissLoading();
        // Page 1 means a first load or a pull-to-refresh, so a successful one drops earlier rows.
        // Later pages append to the rows already shown.
        if (page == 1 && msg.isSuccess()) {
            records.clear();
        }
        // The adapter is created on the first response and reused for all later ones.
        if (adapter == null) {
            adapter = new FillingRecordAdapter(this);
            mRv.setAdapter(adapter);
        }
        if (msg.isSuccess()) {
            if (msg.getData() != null) {
                records.addAll(msg.getData());
            } else {
                // A success with no data shows the server message and keeps the rows already
                // loaded.
                showToast(msg.getMsg());
            }

        } else {
            // A failed load-more undoes its increment. For example, if page 3 fails, page goes
            // back to 2, so the next load-more asks for 3 again. A failed page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            showToast(msg.getMsg());
        }
        // This also runs on failure, so the rows loaded so far stay on screen.
        adapter.setData(records);
    }

    @Override
    public FillingRecordPresenter createPresenter() {
        // Builds the presenter only on the first call. Later calls return the same instance.
        if (presenter == null) {
            presenter = new FillingRecordPresenter();
        }
        return presenter;
    }

    public final void openOverview() {
        Intent intent = new Intent(this, FillingBeforeOverviewActivity.class);
        startActivity(intent);
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadFillCheckDetail(page, date);
                // Closes the refresh header after a fixed 1500 ms, whether or not the response has
                // arrived yet.
                mRefreshLayout.finishRefresh(1500);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                presenter.loadFillCheckDetail(page, date);

                // Closes the footer after 1500 ms, just as refresh does, without waiting for the
                // page to load.
                mRefreshLayout.finishLoadMore(1500);

            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);

        mTitleTv.setText("检查记录");
        mRight1Tv.setText("更多");


        // A passed date means a fixed day, so the "更多" button is hidden. Without one, the list
        // shows today and the button stays visible.
        date = getIntent().getStringExtra("optDate");
        if (date == null) {
            date = DateUtil.getCurrentDateTime("yyyy-MM-dd");
            mRight1Tv.setText("更多");
        } else {
            mRight1Tv.setVisibility(View.GONE);
        }
        presenter.loadFillCheckDetail(page, date);
        showLoading("加载中...");
        mRv.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_title_smart_rv;
    }

    @Override
    public void initView() {
    }

    /**
     * The back view closes this screen and the right view opens the overview screen.
     */
    @OnClick({R.id.left_break_tv, R.id.right1_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.right1_tv:
                openOverview();
                break;
            default:
                break;
        }
    }
}
