/*
 * Shows a titled screen with two tabs over a swipeable pager, each tab hosting one of two
 * detection fragments. When initComponents runs, it binds the views, sets the title, and calls
 * setupTabs. setupTabs builds the fragment list and hands it, with the titles, to a
 * TabPagerAdapter; the tab layout then mirrors the pager's pages. The back text view closes the
 * screen.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

import app.res.adapter.TabPagerAdapter;
import app.base.BasePresenter;
import app.detection.fragment.BottleDetectionHistoryFragment;
import app.detection.fragment.BottleDetectionRecordFragment;

import java.util.ArrayList;

public class BottleDetectionRecordActivity extends BaseActivity {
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
    @BindView(R.id.tab_layout)
    public TabLayout mDistributionTaskTab;
    @BindView(R.id.view_pager)
    public ViewPager mDistributionTaskVp;

    /**
     * Titles pair with the fragments from initFragments by index: index 0 titles the record
     * fragment and index 1 the history fragment, so the two arrays must stay in the same order.
     */
    public String[] tabTitles = {"合格", "报废"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Appends to the shared fragments field rather than to a fresh list, so it expects one call
     * per activity; each extra call adds two more pages.
     */
    public final ArrayList<Fragment> initFragments() {
        fragments.add(new BottleDetectionRecordFragment());
        fragments.add(new BottleDetectionHistoryFragment());
        return fragments;
    }

    public final void setupTabs() {
        ArrayList<Fragment> fragments = initFragments();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // The adapter is set before setupWithViewPager, which builds its tabs from the adapter's
        // pages and page titles.
        mDistributionTaskVp.setAdapter(tabPagerAdapter);

        mDistributionTaskTab.setupWithViewPager(mDistributionTaskVp);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, since this screen only hosts fragments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_tab_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        // Binding comes first because the title and tab setup below read the bound fields, which
        // are null until then.
        ButterKnife.bind(this);

        mTitleTv.setText("检查记录");
        setupTabs();
    }

    @OnClick({R.id.left_break_tv})
    public void onViewClicked() {
        finish();
    }
}
