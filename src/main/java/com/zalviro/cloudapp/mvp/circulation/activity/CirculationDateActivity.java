/*
 * Hosts a three-tab pager whose pages depend on the "dateType" intent extra. initView reads the
 * extra, and setupTabs asks createFragments for the page list, then binds it with the fixed titles
 * array to the ViewPager and TabLayout. Three dateType values are recognised, ignoring case, and
 * each gives its own trio of fragments added in day, month, year order. Only the "Circulation"
 * trio receives arguments. setupTabs relies on the view fields that ButterKnife.bind assigns in
 * initComponents.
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

import app.base.OrgSession;
import app.circulation.fragment.GasStationOverviewFragment10;
import app.circulation.fragment.GasStationOverviewFragment20;
import app.circulation.fragment.GasStationOverviewFragment5;
import app.circulation.fragment.OrgBottleCount10Fragment;
import app.circulation.fragment.OrgBottleCount20Fragment;
import app.circulation.fragment.OrgBottleCount5Fragment;
import app.circulation.fragment.ShopDeliverSalesFiveFragment;
import app.circulation.fragment.ShopDeliverSalesTenFragment;
import app.circulation.fragment.ShopDeliverSalesTwentyFragment;

import app.base.BasePresenter;
import app.res.adapter.TabPagerAdapter;

import java.util.ArrayList;

/**
 * Describe:更多详情页面：按日、月、年分页
 */
public class CirculationDateActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public TabLayout mDistributionTaskTab;
    @BindView(R.id.view_pager)
    public ViewPager mDistributionTaskVp;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;

    /**
     * Tab labels passed to TabPagerAdapter together with the list from createFragments, whose
     * pages are added in the same day, month, year order.
     */
    public String[] titles = new String[]{"日","月","年"};


    @Override
    public int getLayoutId() {
        return R.layout.view_title_tab_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null leaves this activity without a presenter; nothing in it calls one.
        return null;
    }

    @Override
    public void initView() {
        // Null when the caller sets no extra; createFragments then matches no branch and returns
        // an empty list.
        String dateType = getIntent().getStringExtra("dateType");
        setupTabs(dateType);
    }


    public final ArrayList<Fragment> createFragments(String dateType) {
        ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
        // Calling equalsIgnoreCase on the constant keeps a null dateType from throwing; it simply
        // fails every branch. Example: "circulation" also selects this branch.
        if ("Circulation".equalsIgnoreCase(dateType)) {
            // An explicit "userOrgCode" extra wins; only when it is absent does
            // OrgSession.getSwitchOrgCode supply the code.
            String userOrgCode = getIntent().getStringExtra("userOrgCode");
            if (null == userOrgCode) {
                userOrgCode = OrgSession.getSwitchOrgCode();
            }

            // This single Bundle instance is handed to all three fragments, so each reads the same
            // "userOrgCode" key.
            Bundle bundle = new Bundle();
            bundle.putString("userOrgCode", userOrgCode);

            Fragment dayFragment = OrgBottleCount5Fragment.newInstance();
            dayFragment.setArguments(bundle);

            Fragment monthFragment = OrgBottleCount10Fragment.newInstance();
            monthFragment.setArguments(bundle);

            Fragment yearFragment = OrgBottleCount20Fragment.newInstance();
            yearFragment.setArguments(bundle);

            // Added in day, month, year order to line up with the entries of titles.
            mFragmentList.add(dayFragment);
            mFragmentList.add(monthFragment);
            mFragmentList.add(yearFragment);

        } else if ("Statistics".equalsIgnoreCase(dateType)) {

            // These fragments are created without any arguments from this activity.
            ShopDeliverSalesFiveFragment dayFragment = ShopDeliverSalesFiveFragment.newInstance();
            ShopDeliverSalesTenFragment monthFragment = ShopDeliverSalesTenFragment.newInstance();
            ShopDeliverSalesTwentyFragment yearFragment = ShopDeliverSalesTwentyFragment.newInstance();

            mFragmentList.add(dayFragment);
            mFragmentList.add(monthFragment);
            mFragmentList.add(yearFragment);
        } else if ("GasStationOverview".equalsIgnoreCase(dateType)) {

            GasStationOverviewFragment5 dayFragment = GasStationOverviewFragment5.newInstance();
            GasStationOverviewFragment10 monthFragment = GasStationOverviewFragment10.newInstance();
            GasStationOverviewFragment20 yearFragment = GasStationOverviewFragment20.newInstance();

            mFragmentList.add(dayFragment);
            mFragmentList.add(monthFragment);
            mFragmentList.add(yearFragment);
        }

        // Empty when dateType matches none of the three recognised values.
        return mFragmentList;
    }


    public final void setupTabs(String dateType) {
        ArrayList<Fragment> fragments = createFragments(dateType);


        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mDistributionTaskVp.setAdapter(tabAdapter);
        // The tabs are populated from the pager's adapter, which carries the titles array passed
        // above.
        mDistributionTaskTab.setupWithViewPager(mDistributionTaskVp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        // Every @BindView field stays null until this bind, so the title text can only be set
        // after it.
        ButterKnife.bind(this);
        mTitleTv.setText("更多详情");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clicking the back view just closes this page.
     */
    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        finish();
    }
}
