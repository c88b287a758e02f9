/*
 * Builds the tabbed record pages for one worker. initTabs copies period, worker code, worker name
 * and timeId from the intent into one Bundle shared by every page fragment, then decides which
 * fragments to show and which title set to pair with them. The "isDeliver" extra collapses the
 * screen to the single handover page and hides the tab strip. Otherwise the stock-in page appears
 * only when OrgSession.isOrgTypeOne is false. The presenter is tied in through the
 * UserBottleDetailsView contract.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.UserOpeBottleDetailsBean;
import com.google.android.material.tabs.TabLayout;

import app.base.OrgSession;
import app.base.UserSession;
import app.circulation.fragment.BottleDetailsOneFragment;
import app.circulation.fragment.BottleDetailsTwoFragment;
import app.circulation.fragment.BottleDetailsZeroFragment;
import app.circulation.fragment.UserBottleDetailsFragment;
import app.circulation.presenter.UserBottleDetailsPresenter;
import app.circulation.view.UserBottleDetailsView;

import app.res.adapter.TabPagerAdapter;

import java.util.ArrayList;

/**
 * Describe:循环详情页：入库记录、配送记录、交付记录、回收记录
 */
public class CirculationDetailsActivity extends BaseActivity<UserBottleDetailsPresenter> implements UserBottleDetailsView {

    @BindView(R.id.tab_layout)
    public TabLayout mDistributionTaskTab;
    @BindView(R.id.view_pager)
    public ViewPager mDistributionTaskVp;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;



    /**
     * Four labels for the full page set; deliverTitles drops the first one to match the three
     * pages used when OrgSession.isOrgTypeOne is true.
     */
    public String[] titles = new String[]{"入库", "配送", "交付", "回收"};
    public String[] deliverTitles = new String[]{"配送", "交付", "回收"};

    /**
     * Filled by initTabs; the order of additions decides which page sits under each title.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.view_title_tab_layout;
    }

    @Override
    public UserBottleDetailsPresenter createPresenter() {
        // Created lazily, so repeated calls return the same presenter instance.
        if (presenter == null)
            presenter = new UserBottleDetailsPresenter();
        return presenter;
    }

    @Override
    public void onUserBottleDetails(UserOpeBottleDetailsBean bean) {


    }

    @Override
    public void onUserBottleDetailsError(String msg) {

    }

    @Override
    public void initView() {
        initTabs();
    }

    public final void initTabs() {

        Fragment stockInFragment;
        Fragment deliveryFragment;
        Fragment handoverFragment;
        Fragment recycleFragment;

        Bundle bundle = new Bundle();
        // Passed through unchanged, so a missing extra reaches the fragments as null.
        bundle.putString("period", getIntent().getStringExtra("period"));

        // A worker code supplied by the caller takes priority; without one, the code from
        // UserSession is used instead.
        String userCode = null == getIntent().getStringExtra("WorkerUserCode") ?
                UserSession.getUserCode() : getIntent().getStringExtra("WorkerUserCode");
        bundle.putString("WorkerUserCode", userCode
        );

        // Same fallback rule as the code above, via UserSession.getUserNickName; the resolved name
        // also prefixes the page title below.
        String userName = null == getIntent().getStringExtra("WorkerUserName") ?
                UserSession.getUserNickName() : getIntent().getStringExtra("WorkerUserName");
        bundle.putString("WorkerUserName", userName
        );


        bundle.putString("timeId", getIntent().getStringExtra("timeId"));

        // The handover page is built first because both branches below include it.
        handoverFragment = UserBottleDetailsFragment.newInstance();
        handoverFragment.setArguments(bundle);
        boolean isDeliver = getIntent().getBooleanExtra("isDeliver", false);

        // Example: with a "WorkerUserName" extra of "A" and isOrgTypeOne false, the title reads
        // "A交付记录".
        if (OrgSession.isOrgTypeOne()) {
            mTitleTv.setText("交付记录");
        } else {
            mTitleTv.setText(userName + "交付记录");
        }

        // Single-page mode: only the handover fragment is added, and the tab strip is hidden.
        if (isDeliver) {
            mDistributionTaskTab.setVisibility(View.GONE);
            fragments.add(handoverFragment);
        } else {
            mDistributionTaskTab.setVisibility(View.VISIBLE);
            stockInFragment = BottleDetailsZeroFragment.newInstance();
            stockInFragment.setArguments(bundle);

            deliveryFragment = BottleDetailsOneFragment.newInstance();
            deliveryFragment.setArguments(bundle);

            recycleFragment = BottleDetailsTwoFragment.newInstance();
            recycleFragment.setArguments(bundle);

            // Example: isOrgTypeOne false gives four pages (stock-in, delivery, handover, recycle)
            // matching titles; true gives the last three, matching deliverTitles.
            if (!OrgSession.isOrgTypeOne()) {
                fragments.add(stockInFragment);
            }

            fragments.add(deliveryFragment);
            fragments.add(handoverFragment);
            fragments.add(recycleFragment);

        }




        TabPagerAdapter tabAdapter;

        // The title set is chosen by org type alone and does not depend on isDeliver.
        if (OrgSession.isOrgTypeOne()) {
            tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, deliverTitles);
        } else {
            tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        }
        mDistributionTaskVp.setAdapter(tabAdapter);
        mDistributionTaskTab.setupWithViewPager(mDistributionTaskVp);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        // initTabs reads mTitleTv and mDistributionTaskTab, so it depends on this bind having
        // assigned them.
        ButterKnife.bind(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        finish();
    }
}
