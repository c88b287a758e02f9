/*
 * Shows one gas cylinder's details in two tabs, basic info and circulation info, each a fragment
 * given the same row. The row either arrives in the intent under "pelriBexInfoBean" or is fetched
 * through PelriBexPresenter by the "qrCode" extra. In the second case the presenter answers
 * through showPelriBex or showError. setupTabs builds the fragments, hands them to a
 * TabPagerAdapter on the ViewPager and links the TabLayout to it, so initComponents must have
 * found the tab and pager views before setupTabs runs.
 */
package com.zalviro.cloudapp.mvp.continue2scan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.google.android.material.tabs.TabLayout;

import app.bottle.presenter.PelriBexPresenter;
import app.bottle.view.PelriBexView;
import app.label.fragment.LabelDetailFragment;
import app.label.fragment.LabelListFragment;
import app.res.adapter.TabPagerAdapter;

import java.util.ArrayList;

//气瓶信息页
public class GasCylinderInfoActivity extends BaseActivity<PelriBexPresenter> implements PelriBexView {
    /**
     * Titles are matched to fragments by position, so this order must match the order in which
     * setupTabs adds the fragments: basic info first, then circulation info.
     */
    public String[] tabTitles = {"基本信息", "流转信息"};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleTv;

    @Override
    public PelriBexPresenter createPresenter() {
        // Created once and reused. initView calls presenter.loadPelriBex, so the presenter must
        // exist by then.
        if (presenter == null) presenter = new PelriBexPresenter();
        return presenter;
    }

    /**
     * Builds both tabs from one row. Each fragment gets its own Bundle carrying the row under
     * "pelriBexInfoBean".
     */
    public final void setupTabs(PelriBexInfoBean.DataBean.RowsBean rowsBean) {
        Bundle basicInfoArgs = new Bundle();
        basicInfoArgs.putSerializable("pelriBexInfoBean", rowsBean);
        // 创建Fragment
        Fragment basicInfoFragment = LabelListFragment.newInstance();
        basicInfoFragment.setArguments(basicInfoArgs);

        Fragment flowInfoFragment = LabelDetailFragment.newInstance();
        Bundle flowInfoArgs = new Bundle();
        flowInfoArgs.putSerializable("pelriBexInfoBean", rowsBean);
        flowInfoFragment.setArguments(flowInfoArgs);
        // 添加到列表
        fragments.clear();
        fragments.add(basicInfoFragment);
        fragments.add(flowInfoFragment);
        // 创建适配器
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // 关联TabLayout和ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showError(String msg) {
        // On error only the loading indicator is hidden; no tabs are built, so the pager stays
        // empty.
        dismissLoading();
    }

    @Override
    public void onClick(View viewId) {
        super.onClick(viewId);
        int id = viewId.getId();
        if (id == R.id.left_break_tv) finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showPelriBex(PelriBexInfoBean res) {
        // getRows here returns a single row rather than a list, and that row is passed straight to
        // setupTabs.
        setupTabs(res.getData().getRows());
        dismissLoading();
    }

    @Override
    public void initView() {
        Intent activityIntent = getIntent();
        PelriBexInfoBean.DataBean.RowsBean rowsBean = (PelriBexInfoBean.DataBean.RowsBean) activityIntent.getSerializableExtra("pelriBexInfoBean");
        // Two entry paths. A passed row is shown at once. Otherwise the "qrCode" extra is looked
        // up, and the tabs are built later in showPelriBex.
        if (rowsBean == null) {
            String qrCode = activityIntent.getStringExtra("qrCode");
            presenter.loadPelriBex(qrCode);
            showLoading("努力加载中....");
        } else {
            setupTabs(rowsBean);
        }
    }


    @Override
    public void initData() {
        // leftBackView is assigned in initComponents, so that must have run before this.
        leftBackView.setOnClickListener(this);
    }

    public TextView leftBackView;

    @Override
    public void initComponents() {
        leftBackView = (TextView) findViewById(R.id.left_break_tv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText("气瓶信息");
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_tab_layout;
    }
}
