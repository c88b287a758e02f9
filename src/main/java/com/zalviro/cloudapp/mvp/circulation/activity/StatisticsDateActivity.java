/*
 * Shows a titled screen with three tabs, each backed by its own sales fragment, and a back button
 * that finishes the activity. initComponents binds the views and sets the title. initView then
 * builds the fragments, wraps them with the tab titles in a pager adapter and links the tab bar to
 * the pager. Every fragment gets the worker code that the launching intent passed in. The screen
 * has no presenter and loads no data itself.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

import app.base.BasePresenter;
import app.res.adapter.TabPagerAdapter;
import app.circulation.fragment.ShopDeliverSalesFiveFragment;
import app.circulation.fragment.ShopDeliverSalesTenFragment;
import app.circulation.fragment.ShopDeliverSalesTwentyFragment;

import java.util.ArrayList;

public class StatisticsDateActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.tab_layout)
    public TabLayout mDistributionTaskTab;
    @BindView(R.id.view_pager)
    public ViewPager mDistributionTaskVp;
    /**
     * These are the tab labels, matched to the fragments by position: the first label goes with
     * the first fragment in createFragments, and so on.
     */
    public String[] titles = new String[]{"日", "月", "年"};

    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> mFragments = new ArrayList<>();

        // A single Bundle instance is given to all three fragments, and each reads the same worker
        // code from it. If the intent has no such extra, the stored value is null.
        Bundle bundle = new Bundle();
        bundle.putString("WorkerUserCode", getIntent().getStringExtra("WorkerUserCode"));

        Fragment mFragment5 = ShopDeliverSalesFiveFragment.newInstance();
        mFragment5.setArguments(bundle);
        Fragment mFragment10 = ShopDeliverSalesTenFragment.newInstance();
        mFragment10.setArguments(bundle);
        Fragment mFragment20 = ShopDeliverSalesTwentyFragment.newInstance();
        mFragment20.setArguments(bundle);
        // The order here decides which label each page shows, so it must stay in step with titles.
        mFragments.add(mFragment5);
        mFragments.add(mFragment10);
        mFragments.add(mFragment20);
        return mFragments;
    }

    /**
     * Needs the pager and tab views to be bound already, which initComponents does before initView
     * calls this.
     */
    public final void setupViewPager() {
        ArrayList<Fragment> fragments = this.createFragments();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mDistributionTaskVp.setAdapter(pagerAdapter);
        // 让tablayout和viewpager联动
        mDistributionTaskTab.setupWithViewPager(mDistributionTaskVp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_tab_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means the screen has no presenter. Any code that uses one here would
        // fail.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setupViewPager();
    }

    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // Runs after binding, because mTitleTv is null until ButterKnife.bind has filled it.
        mTitleTv.setText("更多详情");
    }
}
