/*
 * Title-and-tabs screen with three pages, labelled day, month and year, each showing a shop-sales
 * fragment. initView reads userOrgCode and orgName from the launching Intent and gives both to
 * every page through one Bundle. setupViewPager uses the bound pager and tab views, so it relies
 * on initComponents having bound them before initView runs. initComponents also sets the title
 * (更多详情, "more details"), and the back view closes the screen.
 */
package com.zalviro.cloudapp.mvp.order.activity;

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

import app.order.list.ShopSalesFragment;
import app.order.list.ShopSalesFragment2;
import app.order.list.ShopSalesFragment3;
import app.base.BasePresenter;
import app.res.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class MoreDateSelectActivity extends BaseActivity {


    @BindView(R.id.title_tv)     //标题
            public TextView mTitleTv;
    @BindView(R.id.tab_layout)    //表头
            public TabLayout mDistributionTaskTab;
    @BindView(R.id.view_pager)
    public ViewPager mDistributionTaskVp;



    @Override
    public void initView() {
        setupViewPager();
    }

    public final void setupViewPager() {
        // The labels 日, 月 and 年 (day, month, year) are matched by position to the three fragments
        // added below, so both orders must change together.
        String[] tabTitles = {"日","月","年"};
        Intent intent = getIntent();
        String userOrgCode = intent.getStringExtra("userOrgCode");
        String orgName = intent.getStringExtra("orgName");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // One Bundle is shared by all three fragments. An extra that is absent from the Intent
        // comes back from getStringExtra as null and is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString("userOrgCode", userOrgCode);
        bundle.putString("orgName",orgName);
        Fragment shopSalesFragment = ShopSalesFragment.newInstance();
        shopSalesFragment.setArguments(bundle);

        Fragment shopSalesFragment2 = ShopSalesFragment2.newInstance();
        shopSalesFragment2.setArguments(bundle);

        Fragment shopSalesFragment3 = ShopSalesFragment3.newInstance();
        shopSalesFragment3.setArguments(bundle);
        fragments.add(shopSalesFragment);
        fragments.add(shopSalesFragment2);
        fragments.add(shopSalesFragment3);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mDistributionTaskVp.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter and keeps the selected tab
        // and the visible page in step.
        mDistributionTaskTab.setupWithViewPager(mDistributionTaskVp);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("更多详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_tab_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen loads no data itself, so it has no presenter.
        return null;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.left_break_tv})
    public void onViewClicked() {
      this.finish();
    }
}
