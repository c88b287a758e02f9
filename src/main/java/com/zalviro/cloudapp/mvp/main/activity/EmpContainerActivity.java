/*
 * Hosts four employee-list fragments in tabs, with a toolbar search and a back button.
 * initComponents binds the views, sets the title and registers two RxBus tags. initView builds the
 * pages and subscribes to both tags. initData wires the toolbar and the search dialog, and
 * onDestroy unregisters the tags. Fragment positions 0 to 3 are fixed in createFragments, and both
 * the subscriptions and the search cast by position, so reordering there breaks them.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.MenuButtonPermissionTable;
import com.google.android.material.tabs.TabLayout;

import app.res.adapter.TabPagerAdapter;
import app.employee.list.EmpListFragment;
import app.employee.list.EmpListStatusOneFragment;
import app.employee.list.EmpListStatusTwoFragment;
import app.employee.list.EmpListFragment2;
import app.search.OrderSearchHelper;
import app.search.callback.SearchCallback;
import app.base.BasePresenter;
import app.db.MenuButtonPermissionDb;
import app.base.RxBus;

import rx.Observable;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class EmpContainerActivity extends BaseActivity {

    /**
     * Four titles, matched by index to the four fragments built in createFragments.
     */
    public String tabTitles[] = new String[]{"全部", "待审核", "已审核", "不通过"};
    // events posted under the "EmpInfoDetailActivity" tag
    public Observable<String> empInfoSubject;
    // events posted under the "EmpContainerActivity" tag
    public Observable<String> empContainerSubject;

    /**
     * Filled by createFragments and shared with the bus subscriptions and the search callback,
     * which cast its entries by index.
     */
    public ArrayList<Fragment> fragments;
    public OrderSearchHelper searchDialog;

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.view_white_title_tab_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Turns the functionParentCode extra (default -1) into a menu code string and loads the
     * permission rows under it. It collects btnType from the rows whose isSelected() is true. Only
     * whether that list is empty is used: every fragment gets the same hasPermission flag. For
     * example, two selected rows give true and none give false.
     */
    public final ArrayList<Fragment> createFragments() {
        int orderBtnId = getIntent().getIntExtra("functionParentCode", -1);
        List<MenuButtonPermissionTable> list = MenuButtonPermissionDb.findSelectedByParentMenuCode(String.valueOf(orderBtnId));
        List<Integer> permissionList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MenuButtonPermissionTable table = list.get(i);
            if (table.isSelected()) {
                permissionList.add(table.getBtnType());
            }
        }
        boolean hasPermission = permissionList.size() != 0;
        fragments = new ArrayList<>();
        fragments.add(EmpListFragment.newInstance(hasPermission));
        fragments.add(EmpListFragment2.newInstance(hasPermission));
        fragments.add(EmpListStatusOneFragment.newInstance(hasPermission));
        fragments.add(EmpListStatusTwoFragment.newInstance(hasPermission));
        return fragments;
    }

    public final void setupViewPager() {
        ArrayList<Fragment> fragments = createFragments();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With four pages, a limit of 4 covers every page, so the pager creates and keeps all of
        // them instead of destroying distant ones. The index-based refresh calls therefore reach
        // live fragments.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tags must match those passed to register in initComponents. A subject is null only
        // if initComponents did not register it.
        if (empInfoSubject != null) {
            RxBus.getInstance().unregister("EmpInfoDetailActivity", empInfoSubject);
        }
        if (empContainerSubject != null) {
            RxBus.getInstance().unregister("EmpContainerActivity", empContainerSubject);
        }
    }

    @Override
    public void initView() {
        setupViewPager();
        // Any event on this tag, whatever its value, calls autoRefresh() on all four lists' refresh
        // layouts. The casts depend on the fragment order in createFragments.
        empInfoSubject.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                ((EmpListFragment) fragments.get(0)).getRefreshLayout().autoRefresh();
                ((EmpListFragment2) fragments.get(1)).getRefreshLayout().autoRefresh();
                ((EmpListStatusOneFragment) fragments.get(2)).getRefreshLayout().autoRefresh();
                ((EmpListStatusTwoFragment) fragments.get(3)).getRefreshLayout().autoRefresh();
            }
        });

        // Events on the EmpContainerActivity tag trigger the same refresh of all four lists.
        empContainerSubject.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                ((EmpListFragment) fragments.get(0)).getRefreshLayout().autoRefresh();
                ((EmpListFragment2) fragments.get(1)).getRefreshLayout().autoRefresh();
                ((EmpListStatusOneFragment) fragments.get(2)).getRefreshLayout().autoRefresh();
                ((EmpListStatusTwoFragment) fragments.get(3)).getRefreshLayout().autoRefresh();
            }
        });
    }

    @Override
    public void initData() {
        mToolbar.inflateMenu(R.menu.search_icon_menu);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.search) {
                    searchDialog.show(getSupportFragmentManager(), "SearchFragment");
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchDialog.setSearchCallback(new SearchCallback() {
            @Override
            public void onSearch(String keyword) {
                // An empty keyword shows a prompt toast instead of searching. A null keyword is
                // not caught here: equalsIgnoreCase returns false for null, so it passes through
                // to setKeyword.
                if (!"".equalsIgnoreCase(keyword)) {
                    // Only the visible tab receives the keyword and refreshes. The other tabs keep
                    // their previous keyword.
                    int position = mViewPager.getCurrentItem();
                    switch (position) {
                        case 0:
                            ((EmpListFragment) fragments.get(0)).setKeyword(keyword);
                            ((EmpListFragment) fragments.get(0)).getRefreshLayout().autoRefresh();
                            break;
                        case 1:
                            ((EmpListFragment2) fragments.get(1)).setKeyword(keyword);
                            ((EmpListFragment2) fragments.get(1)).getRefreshLayout().autoRefresh();
                            break;
                        case 2:
                            ((EmpListStatusOneFragment) fragments.get(2)).setKeyword(keyword);
                            ((EmpListStatusOneFragment) fragments.get(2)).getRefreshLayout().autoRefresh();
                            break;
                        case 3:
                            ((EmpListStatusTwoFragment) fragments.get(3)).setKeyword(keyword);
                            ((EmpListStatusTwoFragment) fragments.get(3)).getRefreshLayout().autoRefresh();
                            break;
                    }
                } else {
                    showToast("请输入查询内容");
                }
            }
        });
    }

    @Override
    public void initComponents() {
        // Must run before mTitle, mViewPager or any other annotated field is used.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            mTitle.setText("从业人员管理");
        } else {
            mTitle.setText(title);
        }
        // The search dialog and both bus subjects are created here because initView and initData
        // use them without null checks.
        searchDialog = OrderSearchHelper.newInstance();
        empInfoSubject = RxBus.getInstance().register("EmpInfoDetailActivity", String.class);
        empContainerSubject = RxBus.getInstance().register("EmpContainerActivity", String.class);
    }
}
