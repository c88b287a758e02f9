/*
 * Shows a store's orders in six tabbed pages and launches a quick search scoped to the selected
 * tab. initComponents binds the views, sets the title from the "title" extra, shows the search
 * icon and creates an OrderSearchHelper. initView builds the pages, and initData gives the helper
 * a callback. Tapping the search icon shows the helper, and its callback opens
 * QuickSearchOrderActivity with an orderStatus and deliverType derived from the selected tab. When
 * the activity is destroyed it posts a refreshOrderCount event on RxBus.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.content.Intent;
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

import app.search.OrderSearchHelper;
import app.search.callback.SearchCallback;
import app.res.adapter.TabPagerAdapter;
import app.base.BasePresenter;
import app.base.RxBus;
import app.order.list.WaitingListFragment;
import app.order.list.OrderListFragment3;
import app.order.list.OrderListFragment2;
import app.order.list.OrderListFragment4;
import app.order.list.OrderCancelFragment;
import app.order.list.OrderListFragment;

import java.util.ArrayList;

/**
 * 门店订单展示
 */

public class StoreOrderListActivity extends BaseActivity {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.tab_layout)
    public TabLayout mDistributionTaskTab;
    @BindView(R.id.view_pager)
    public ViewPager mDistributionTaskVp;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    /**
     * Created in initComponents and used by both initData and the search click, so it must exist
     * before either of them runs.
     */
    public OrderSearchHelper orderSearchHelper;
    /**
     * Tab titles by index: index i labels fragments.get(i), and the search callback maps the same
     * index to an order status.
     */
    public String[] tabTitles = {"待确认", "自  提", "配送中", "待结单", "已完成", "已取消"};
    /**
     * Filled by initFragments in tab order.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 初始化配送任务的Fragment
     */
    public final void initFragments() {

        WaitingListFragment waitingListFragment = WaitingListFragment.newInstance();//待确认
        OrderListFragment3 selfPickupListFragment = OrderListFragment3.newInstance();//自提
        OrderListFragment2 deliveryListFragment = OrderListFragment2.newInstance();//配送
        OrderListFragment4 waitingListFragment4 = OrderListFragment4.newInstance();//待结单
        OrderCancelFragment refuseFragment = OrderCancelFragment.newInstance();//已完成
        OrderListFragment historyListFragment = OrderListFragment.newInstance();//已取消

        // The insertion order must match tabTitles, because the adapter pairs fragments with
        // titles by index.
        fragments.add(waitingListFragment);
        fragments.add(selfPickupListFragment);
        fragments.add(deliveryListFragment);
        fragments.add(waitingListFragment4);
        fragments.add(refuseFragment);
        fragments.add(historyListFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mDistributionTaskVp.setAdapter(adapter);
        // An offscreen limit equal to the page count, here 6, keeps every page's fragment alive
        // while the user switches tabs.
        mDistributionTaskVp.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager creates the tabs from the adapter's titles, so it must follow
        // setAdapter.
        mDistributionTaskTab.setupWithViewPager(mDistributionTaskVp);
        // Scrollable mode lets all six titles fit without being squeezed.
        mDistributionTaskTab.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_tab_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used for this screen.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Notifies RxBus subscribers of the refreshOrderCount event, with an empty payload, each
        // time this screen is destroyed.
        RxBus.getInstance().post("refreshOrderCount", "");
    }

    @OnClick({R.id.left_break_tv, R.id.title_right_iv})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.left_break_tv:
                finish();
                break;

            case R.id.title_right_iv:
                // Shows the search dialog under the tag SearchFragment; its callback is set in
                // initData.
                orderSearchHelper.show(getSupportFragmentManager(), "SearchFragment");
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        initFragments();
    }

    @Override
    public void initData() {
        orderSearchHelper.setSearchCallback(new SearchCallback() {
            @Override
            public void onSearch(String searchText) {
                // An empty search only shows a prompt toast, and any other text launches the
                // search.
                if (!"".equalsIgnoreCase(searchText)) {
                    Intent intent = new Intent(StoreOrderListActivity.this, QuickSearchOrderActivity.class);
                    // Maps the selected tab to an orderStatus extra: 0 gives "2", 1 gives an empty
                    // string, and 2 to 5 give "3" to "6". With no tab selected the position is -1
                    // and no orderStatus is added.
                    int position = mDistributionTaskTab.getSelectedTabPosition();
                    switch (position) {
                        case 0://待确认
                            intent.putExtra("orderStatus", String.valueOf(2));
                            break;
                        case 1://自提
                            intent.putExtra("orderStatus", "");
                            break;
                        case 2://配送
                            intent.putExtra("orderStatus", "3");
                            break;
                        case 3://待结单
                            intent.putExtra("orderStatus", "4");
                            break;
                        case 4://已完成
                            intent.putExtra("orderStatus", "5");
                            break;
                        case 5://已取消
                            intent.putExtra("orderStatus", "6");
                            break;
                    }
                    intent.putExtra("quickSearchStr", searchText);
                    // deliverType is "2" only on tab index 1, the selfPickupListFragment page, and
                    // "1" otherwise; for example, a search from tab 2 sends orderStatus "3" and
                    // deliverType "1".
                    intent.putExtra("deliverType", mDistributionTaskTab.getSelectedTabPosition() == 1 ? "2" : "1");
                    startActivity(intent);
                } else {
                    showToast("请输入查询内容");
                }
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        mTitleTv.setText(title);

        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.search_white);

        orderSearchHelper = OrderSearchHelper.newInstance();
    }
}
