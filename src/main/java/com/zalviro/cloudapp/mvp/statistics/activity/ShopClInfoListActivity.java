/*
 * Hosts a tabbed pager of ShopClListFragment pages for one organisation code, taken from the
 * intent or else from OrgSession. When OrgSession.isValidRoleType is true it builds three pages
 * with clType 4, 5 and 6 and the titles in tabTitles. Otherwise it builds four pages with clType 3
 * to 6 and the titles in statusTitles. The intent's clType extra picks the starting page. No
 * presenter is used.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.base.BasePresenter;
import app.base.OrgSession;
import app.report.fragment.ShopClListFragment;
import app.res.adapter.TabPagerAdapter;
import app.util.ScreenUtil;

import java.util.ArrayList;

public class ShopClInfoListActivity extends BaseActivity {

    @BindView(R.id.left_break_tv)
    TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_iv)
    ImageView mTitleRightIv;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.title)
    RelativeLayout mTitle;

    /**
     * Four titles for the four-page case, in page order; each count must equal the number of
     * fragments added.
     */
    private String[] statusTitles = {"重瓶仓", "配送中", "使用中", "已回收"};
    /**
     * Three titles for the case where the role check drops the first page.
     */
    private String[] tabTitles = {"配送", "交付", "回收"};


    /**
     * Filled only by setupViewPager; another call would append a second set of pages to the same
     * list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.view_title_tab_layout;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);

        // The search icon is set but stays hidden.
        mTitleRightIv.setVisibility(View.GONE);
        mTitleRightIv.setImageResource(R.mipmap.search_white);

        mTitleTv.setText("气瓶监控");

        // Assumes the tab layout sits in a LinearLayout; any other parent makes this cast throw
        // ClassCastException. The margin is 10 dp converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTabLayout.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtil.dp2px(this, 10);
        mTabLayout.setLayoutParams(layoutParams);

        setupViewPager();
    }

    private void setupViewPager() {
        String userOrgCode = getIntent().getStringExtra("userOrgCode");

        if (userOrgCode == null) {
            userOrgCode = OrgSession.getSwitchOrgCode();
        }


        // Always built, but only added to the pager when the role check is false.
        Fragment fragment1 = new ShopClListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("clType", 3);
        bundle1.putString("userOrgCode", userOrgCode);
        fragment1.setArguments(bundle1);


        Fragment fragment2 = new ShopClListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("clType", 4);
        bundle2.putString("userOrgCode", userOrgCode);
        fragment2.setArguments(bundle2);

        Fragment fragment3 = new ShopClListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("clType", 5);
        bundle3.putString("userOrgCode", userOrgCode);
        fragment3.setArguments(bundle3);

        Fragment fragment4 = new ShopClListFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("clType", 6);
        bundle4.putString("userOrgCode", userOrgCode);
        fragment4.setArguments(bundle4);

        // isValidRoleType is read twice, here and for the title choice, so both reads must agree
        // for titles and pages to line up.
        if (!OrgSession.isValidRoleType()) {
            fragments.add(fragment1);
        }
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        TabPagerAdapter adapter;
        if (OrgSession.isValidRoleType()) {
            adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        } else {
            adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, statusTitles);
        }
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With a limit of 3, up to three pages on each side of the current one stay created, so
        // every page here remains alive when tabs are switched.
        mViewPager.setOffscreenPageLimit(3);


        // The extra is a page index, not a fragment clType. For example, the recovery row on the
        // count screen sends 3, which opens the fourth page (clType 6) in the four-page case.
        int startPage = getIntent().getIntExtra("clType", 0);
        mViewPager.setCurrentItem(startPage);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @OnClick(R.id.left_break_tv)
    public void onViewClicked(View view) {
        // Only the back control is wired to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            default:
                break;

        }
    }
}
