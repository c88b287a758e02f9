/*
 * Shows an order list screen as a tabbed pager of up to three fragments, under a title bar whose
 * left text closes the screen and whose right icon opens a search dialog. initComponents binds the
 * views, asks the presenter for check-table conditions and creates the search helper. initView
 * then builds the pager from the launching intent. initData hooks the search callback, which opens
 * QuickSearchOrderActivity with a status code derived from the current tab. The presenter answers
 * through showCheckConditions, which fills a lazily created dialog, and closing the screen posts a
 * refresh event for order counts on the RxBus.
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
import com.zalviro.cloudapp.base.widget.dialog.CheckTableListDialog;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.google.android.material.tabs.TabLayout;

import app.search.OrderSearchHelper;
import app.search.callback.SearchCallback;
import app.res.adapter.TabPagerAdapter;
import app.base.RxBus;
import app.order.list.OrderCancelFragment;
import app.order.list.OrderListFragment2;
import app.order.list.WaitingListFragment2;
import mvp.view.contract.CheckConditionsView;
import app.delivery.presenter.CheckConditionListPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity<CheckConditionListPresenter>
        implements CheckConditionsView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.tab_layout)
    public TabLayout mDistributionTaskTab;
    @BindView(R.id.view_pager)
    public ViewPager mDistributionTaskVp;

    public OrderSearchHelper searchManager;
    /**
     * Titles reach the pager adapter by position; in completed-only mode the pager holds one
     * fragment while all three titles are still passed and the tab strip is hidden.
     */
    public String[] tabTitles = {"配送中", "待结单", "已完成"};
    /**
     * Filled by initViewPager; a second call would append duplicates to this same list.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Created on the first conditions response and reused afterwards, so later responses only
     * replace its rows.
     */
    public CheckTableListDialog checkTableDialog = null;

    @Override
    public CheckConditionListPresenter createPresenter() {
        // Keeps an already set presenter, so repeated calls never replace it.
        if (presenter == null) {
            presenter = new CheckConditionListPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_tab_layout;
    }

    public final void initViewPager() {
        OrderListFragment2 orderListFragment = OrderListFragment2.newInstance();
        WaitingListFragment2 waitingListFragment = WaitingListFragment2.newInstance();
        OrderCancelFragment cancelFragment = OrderCancelFragment.newInstance();
        // With the intent flag isCompleted true, only the last fragment is shown and the tab strip
        // is hidden; otherwise all three fragments appear in title order.
        if (getIntent().getBooleanExtra("isCompleted", false)) {
            mDistributionTaskTab.setVisibility(View.GONE);
            fragments.add(cancelFragment);
        } else {
            fragments.add(orderListFragment);
            fragments.add(waitingListFragment);
            fragments.add(cancelFragment);
        }

        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // The offscreen limit set next equals the page count (3, or 1 in completed mode), so every
        // page stays alive while swiping.
        mDistributionTaskVp.setAdapter(tabAdapter);
        //设置缓存数
        mDistributionTaskVp.setOffscreenPageLimit(fragments.size());
        // Linking after the adapter is set lets the tab layout build one tab per adapter page.
        mDistributionTaskTab.setupWithViewPager(mDistributionTaskVp);
    }

    // 检查表
    @Override
    public void showCheckConditions(CheckTableConditionsBean body) {
        dismissLoading();
        if (checkTableDialog == null) {
            checkTableDialog = new CheckTableListDialog(this);
            checkTableDialog.setTitle("请选择检查表");
        }

        CheckTableConditionsBean.DataBean data = body.getData();
        // A response without data leaves the dialog's earlier rows in place.
        if (data != null) {
            List<CheckTableConditionsBean.DataBean.RowsBean> rows = data.getRows();
            checkTableDialog.updateRows(rows);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, so listeners refresh order counts each time this screen
        // closes.
        RxBus.getInstance().post("refreshOrderCount", "");
    }

    @OnClick({R.id.left_break_tv, R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:
                // Depends on initComponents having already created searchManager; before that this
                // call would throw a NullPointerException.
                searchManager.show(getSupportFragmentManager(), "SearchFragment");
                break;
        }
    }

    @Override
    public void initView() {
        initViewPager();
    }

    @Override
    public void initData() {
        // searchManager must already exist here, so initComponents has to run before this method.
        searchManager.setSearchCallback(new SearchCallback() {
            @Override
            public void onSearch(String searchStr) {
                if (!"".equalsIgnoreCase(searchStr)) {
                    Intent intent = new Intent(OrderListActivity.this, QuickSearchOrderActivity.class);
                    // The status is the selected tab position plus 3, or 2 plus 3 in completed
                    // mode. For example, the second tab (position 1) gives "4", and completed mode
                    // gives "5", the same value as the last tab in the full layout.
                    intent.putExtra("orderStatus", String.valueOf((getIntent().getBooleanExtra("isCompleted", false) ? 2 : mDistributionTaskTab.getSelectedTabPosition()) + 3));
                    intent.putExtra("quickSearchStr", searchStr);
                    startActivity(intent);
                } else {
                    showToast("请输入查询内容");
                }
            }
        });
    }

    @Override
    public void initComponents() {
        // Binding has to come first because the title views used below are fields that the binding
        // fills.
        ButterKnife.bind(this);

        /* 检查表 */
        presenter.loadCheckConditions(1);

        /* 设置标题 */
        mTitleTv.setText("订单列表");
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.search_white);

        // initData and the title icon click both dereference this helper, so it must be set here.
        searchManager = OrderSearchHelper.newInstance();
    }
}
