/*
 * Hosts a two-page tab screen of bottle spec lists, one page per entry in tabTitles, with a back
 * control and a title taken from the launching intent's "title" extra. initComponents looks up the
 * views and builds the pager, and initData then registers the activity as the back view's click
 * listener. No presenter is used.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

import app.employee.list.BottleSpecFragment;
import app.base.BasePresenter;
import app.res.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class WarehouseActivity extends BaseActivity {
    public TextView leftBreakTv; //返回键
    public TabLayout tabLayout; //水平的，滑动切换视图的布局
    public ViewPager viewPager; //左右滑动，切换页面的布局

    public String[] tabTitles = new String[]{"重瓶区","空瓶区"};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Appends one fragment per tab in the same order as tabTitles, index 0 for the first title and
     * index 1 for the second, then hands the fragments and titles to the pager adapter.
     */
    public final void initTabs() {
        BottleSpecFragment fullBtlSpecHfmt = new BottleSpecFragment(); //重瓶
        BottleSpecFragment emptyBtlSpecFmt = new BottleSpecFragment(); //空瓶

        fragments.add(fullBtlSpecHfmt);
        fragments.add(emptyBtlSpecFmt);

        //将ViewPager和适配器绑定
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager creates the tabs from the adapter's page titles and keeps tab
        // selection and swipes in step.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_break_tv){
            finish();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // leftBreakTv is looked up in initComponents, so that method must run before this one.
        leftBreakTv.setOnClickListener(this);
    }

    @Override
    public void initComponents() {
        leftBreakTv = findViewById(R.id.left_break_tv);
        TextView titleTv = findViewById(R.id.title_tv);
        String title = getIntent().getStringExtra("title");
        titleTv.setText(title);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // tabLayout and viewPager are assigned just above, and initTabs dereferences both.
        initTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_tab_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
