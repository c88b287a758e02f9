/*
 * Lists bottle counts from OrgBottleCountPresenter for the organisation code held in OrgSession,
 * with a summed row on top. initComponents takes a period and a time id from the intent, falls
 * back to defaults, and requests the counts. showOrgBottleCount totals the rows, prepends the
 * total and hands the list to BottleMonitorAdapter. The right-hand "更多" text opens
 * CirculationDateActivity.
 */
package com.zalviro.cloudapp.mvp.manager.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.activity.CirculationDateActivity;
import com.zalviro.cloudapp.mvp.circulation.model.OrgOpeBottleCountBean;

import app.base.OrgSession;
import app.report.adapter3.BottleMonitorAdapter;
import app.shop.presenter.OrgBottleCountPresenter;
import app.shop.view.OrgBottleCountView;
import app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有店铺气瓶数量统计
 */
public class ManagerBottleTotalActivity extends BaseActivity<OrgBottleCountPresenter> implements OrgBottleCountView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout mSwRefresh;
    public Handler handler = new Handler();
    public BottleMonitorAdapter adapter;

    /**
     * Index 0 is the total row and the server rows follow. It is only appended to, so a second
     * result adds another total and another copy of the rows.
     */
    public List<OrgOpeBottleCountBean.DataBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.view_title_refresh_rv;
    }

    /**
     * 创建Presenter
     */
    @Override
    public OrgBottleCountPresenter createPresenter() {
        // Reuses an existing presenter instead of making a second one.
        if (presenter == null) {
            presenter = new OrgBottleCountPresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BottleMonitorAdapter(this);
        mRv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Pulling to refresh only shows the spinner and hides it after 1000 ms; no request is sent
        // again.
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);//绑定黄油刀
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (title == null) {
            mTitleTv.setText("扫码统计");
        } else {
            mTitleTv.setText(title);
        }
        // Both extras are optional. A missing or empty timeId sends "5", and a missing or empty
        // period sends today formatted as yyyyMMdd. So opening the screen with no extras asks for
        // time id "5" on the current day.
        String date = intent.getStringExtra("period");
        String timeId = intent.getStringExtra("timeId");
        presenter.loadOrgBottleCount(OrgSession.getSwitchOrgCode(), TextUtils.isEmpty(timeId) ? "5" : timeId,
                TextUtils.isEmpty(date) ? DateUtil.getCurrentDateTime("yyyyMMdd") : date);
        showLoading("");
        // A non-null period replaces the heading with the period text and blanks the "更多" text. An
        // empty period also lands here, giving an empty heading even though the request used
        // today's date.
        if (date != null) {
            mTitleTv.setText(date);
            mRight2Tv.setText("");
        } else {
            mRight2Tv.setText("更多");
        }

    }

    public final void startCirculationDateActivity() {
        Intent intent = new Intent(this, CirculationDateActivity.class);//创建Intent
        // CirculationDateActivity gets the fixed dateType "Circulation". It is started with
        // startActivity, so no result comes back to this screen.
        intent.putExtra("dateType", "Circulation");
        startActivity(intent);
    }

    @OnClick({R.id.left_break_tv, R.id.right2_tv})
    public void onViewClicked(View view) {
        // The back text and the right-hand text share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.right2_tv:
                startCirculationDateActivity();
                break;
        }
    }


    @Override
    public void showOrgBottleCount(OrgOpeBottleCountBean orgOpeBottleCountBean) {
        dismissLoading();
        if (orgOpeBottleCountBean.isSuccess()) {
            // Sums gycnt, hscnt, jfcnt and jscnt over all rows into a fresh DataBean; rows with
            // gycnt 2 and 4 give a total of 6. An empty list leaves the total at the bean's
            // initial values.
            OrgOpeBottleCountBean.DataBean dataBean = new OrgOpeBottleCountBean.DataBean();
            List<OrgOpeBottleCountBean.DataBean> data = orgOpeBottleCountBean.getData();
            for (int i = 0; i < data.size(); i++) {
                OrgOpeBottleCountBean.DataBean bean = data.get(i);
                dataBean.setGycnt(dataBean.getGycnt() + bean.getGycnt());
                dataBean.setHscnt(dataBean.getHscnt() + bean.getHscnt());
                dataBean.setJfcnt(dataBean.getJfcnt() + bean.getJfcnt());
                dataBean.setJscnt(dataBean.getJscnt() + bean.getJscnt());
            }
            dataList.add(dataBean);
            dataList.addAll(data);
            adapter.setData(dataList);
            mRv.setAdapter(adapter);
        } else {
            showToast(orgOpeBottleCountBean.getMsg());
            finish();
        }
    }
}
