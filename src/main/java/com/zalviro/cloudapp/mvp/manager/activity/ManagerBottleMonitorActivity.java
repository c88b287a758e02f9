/*
 * Shows a manager per-shop bottle counts from ShopCountPresenter, headed by a total row.
 * initComponents binds the views, sets the title and asks the presenter for data. The answer comes
 * back through showShopCountInfo, which sums the rows, prepends the sum and hands the list to
 * ShopRankingAdapter.
 */
package com.zalviro.cloudapp.mvp.manager.activity;

import android.os.Handler;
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
import com.zalviro.cloudapp.mvp.main.model.entity.ShopsClInfoCountBean;

import app.report.adapter3.ShopRankingAdapter;
import app.shop.presenter.ShopCountPresenter;
import app.shop.view.ShopCountView;

import java.util.ArrayList;
import java.util.List;

/**
 * 经理气瓶监控
 */
public class ManagerBottleMonitorActivity extends BaseActivity<ShopCountPresenter> implements ShopCountView {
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
    /**
     * Built with the no-argument constructor on the thread that creates the activity, so the
     * delayed runnable below runs on that same looper and may touch views.
     */
    public Handler handler = new Handler();
    public ShopRankingAdapter adapter;

    /**
     * Index 0 holds the summed row and the server rows follow in their order. It is only appended
     * to, so a second result would add another total and another copy of the rows.
     */
    public List<ShopsClInfoCountBean.DataBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.view_title_refresh_rv;
    }

    /**
     * 创建Presenter
     */
    @Override
    public ShopCountPresenter createPresenter() {
        // Reuses an existing presenter instead of making a second one.
        if (presenter == null) {
            presenter = new ShopCountPresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopRankingAdapter(this);
        mRv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Pulling to refresh only shows the spinner and hides it after 1000 ms; no new request is
        // made, so the list stays as first loaded.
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
        // The caller may pass the heading in the "title" extra; without it a fixed heading is
        // shown.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            mTitleTv.setText("气瓶监控");
        } else {
            mTitleTv.setText(title);
        }
        presenter.loadShopCountInfo();
        showLoading("");
    }

    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showShopCountInfo(ShopsClInfoCountBean shopsClInfoCountBean) {
        dismissLoading();
        // On failure the server message is shown as a toast and the screen closes.
        if (shopsClInfoCountBean.isSuccess()) {
            // The total row starts as a fresh DataBean, and each of the four counts is added up
            // across all rows. For two shops with delivery counts 3 and 5, the total shows 8. An
            // empty list leaves the total at the bean's initial values.
            ShopsClInfoCountBean.DataBean dataBean = new ShopsClInfoCountBean.DataBean();
            List<ShopsClInfoCountBean.DataBean> data = shopsClInfoCountBean.getData();
            for (int i = 0; i < data.size(); i++) {
                ShopsClInfoCountBean.DataBean bean = data.get(i);
                dataBean.setDeliveryCount(dataBean.getDeliveryCount() + bean.getDeliveryCount());
                dataBean.setHandoverCount(dataBean.getHandoverCount() + bean.getHandoverCount());
                dataBean.setRecycleCount(dataBean.getRecycleCount() + bean.getRecycleCount());
                dataBean.setSupplyCount(dataBean.getSupplyCount() + bean.getSupplyCount());
            }
            dataList.add(dataBean);
            dataList.addAll(data);
            adapter.setData(dataList);
            // Setting the same adapter again makes the RecyclerView drop its current item views
            // and lay out the rows from scratch.
            mRv.setAdapter(adapter);
        } else {
            showToast(shopsClInfoCountBean.getMsg());
            finish();
        }
    }
}
