/*
 * Shows a paged, filterable list of customers and opens or returns the one the user taps. Every
 * load sends the page number, the search text and four filter codes, one per checkbox; a checked
 * box sends its fixed code and an unchecked one sends an empty string. pageIndex is shared state:
 * page 1 makes showCustomerList replace the list, while higher pages append to it. A failed later
 * page rolls pageIndex back by one. Loads are triggered on creation, by each checkbox change, by
 * search, by load-more, by RxBus "updateCustomerInfo" events and by activity results.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.adapter.CustomerListAdapter;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.res.listener.OnItemClickListener;
import app.base.RxBus;
import app.main.view.CustomerListView;
import app.bottle.register.presenter.CustomerListPresenter;

import rx.Observable;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

/**
 * 准备废弃
 */
@Deprecated
public class CustomerListActivity extends BaseActivity<CustomerListPresenter> implements CustomerListView {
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
    @BindView(R.id.customer_total_tv)
    public TextView mCustomerTotalTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.head_layout)
    public LinearLayout mHeadLayout;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.search_input_et)
    public ClearEditTextView mSearchInputEt;
    @BindView(R.id.search)
    public TextView mSearch;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.is_business_user)
    public CheckBox mIsBusinessUser;
    @BindView(R.id.is_we_chat_user)
    public CheckBox mIsWeChatUser;
    @BindView(R.id.is_pending_trial)
    public CheckBox mIsPendingTrial;
    @BindView(R.id.is_resident)
    public CheckBox mIsResident;
    @BindView(R.id.root_layout)
    public CoordinatorLayout mRootLayout;
    public CustomerListAdapter customerListAdapter;
    /**
     * One-based page counter. It is incremented before each load-more request and reset to 1
     * whenever the filters, the search or a bus event restart the list.
     */
    public int pageIndex = 1;
    public Observable<String> customerListSubscription;
    /**
     * Accumulates rows across pages and is passed to the adapter on each update.
     */
    public List<CustomerListBean.DataBean.RowsBean> customers = new ArrayList<>();

    @Override
    public CustomerListPresenter createPresenter() {
        if (presenter == null) {
            presenter = new CustomerListPresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {
        // Relies on customerListAdapter having been created in initComponents. If the intent
        // carries an "Activity_Name" extra, the screen acts as a picker: a customer with an
        // address is returned with result code 10 under "RowsBean_seUserBean". Otherwise the
        // customer's id opens CustomerDetailsActivity.
        customerListAdapter.setOnItemClickListener((OnItemClickListener<CustomerListBean.DataBean.RowsBean>) (position, bean) -> {
            if (getIntent().getStringExtra("Activity_Name") != null) {
                if (bean.getAddressListVO() == null) {
                    showToast("该客户未录入地址,无法交付");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("RowsBean_seUserBean", bean);
                    setResult(10, intent);
                    finish();
                }

            } else {
                Intent intent = new Intent(this, CustomerDetailsActivity.class);
                intent.putExtra("customerId", bean.getId());
                startActivity(intent);
            }
        });
        // Pull-to-refresh is turned off; only load-more at the bottom is used, and the offset
        // listener in initData decides when it is available.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment means the request asks for the next page. For example, after
                // page 2 this sends 3, and showCustomerList appends its rows because pageIndex is
                // no longer 1.
                presenter.loadCustomerList(++pageIndex, mSearchInputEt.getText().toString().trim(), mIsBusinessUser.isChecked() ? "2" : "", mIsWeChatUser.isChecked() ? "2" : "", mIsPendingTrial.isChecked() ? "3" : "", mIsResident.isChecked() ? "1" : "");
                // Ends the load-more indicator after a 2000 ms delay, independent of when the
                // response arrives.
                mRefreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void initData() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. With a 400 px header, the threshold is -200, so an offset of
                // -250 enables load-more and -100 disables it. The division is integer, so an odd
                // height rounds toward zero.
                if (verticalOffset <= -mHeadLayout.getHeight() / 2) {
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        });

        mIsBusinessUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Resetting to page 1 before reloading makes showCustomerList clear the old rows
                // instead of appending the filtered result to them. The same holds in the three
                // listeners below.
                pageIndex = 1;
                presenter.loadCustomerList(1, mSearchInputEt.getText().toString().trim(), mIsBusinessUser.isChecked() ? "2" : "", mIsWeChatUser.isChecked() ? "2" : "", mIsPendingTrial.isChecked() ? "3" : "", mIsResident.isChecked() ? "1" : "");
            }
        });
        mIsWeChatUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                pageIndex = 1;
                presenter.loadCustomerList(1, mSearchInputEt.getText().toString().trim(), mIsBusinessUser.isChecked() ? "2" : "", mIsWeChatUser.isChecked() ? "2" : "", mIsPendingTrial.isChecked() ? "3" : "", mIsResident.isChecked() ? "1" : "");
            }
        });
        mIsPendingTrial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                pageIndex = 1;
                presenter.loadCustomerList(1, mSearchInputEt.getText().toString().trim(), mIsBusinessUser.isChecked() ? "2" : "", mIsWeChatUser.isChecked() ? "2" : "", mIsPendingTrial.isChecked() ? "3" : "", mIsResident.isChecked() ? "1" : "");
            }
        });
        mIsResident.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                pageIndex = 1;
                presenter.loadCustomerList(1, mSearchInputEt.getText().toString().trim(), mIsBusinessUser.isChecked() ? "2" : "", mIsWeChatUser.isChecked() ? "2" : "", mIsPendingTrial.isChecked() ? "3" : "", mIsResident.isChecked() ? "1" : "");
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleLine.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("title");
        mTitleTv.setText(title);
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.btn_white_add));

        mRv.setLayoutManager(new LinearLayoutManager(this));
        customerListAdapter = new CustomerListAdapter(this);
        mRv.setAdapter(customerListAdapter);

        // The first load uses an empty search string and the checkbox states as laid out, with
        // pageIndex still at its initial 1.
        presenter.loadCustomerList(pageIndex, "", mIsBusinessUser.isChecked() ? "2" : "", mIsWeChatUser.isChecked() ? "2" : "", mIsPendingTrial.isChecked() ? "3" : "", mIsResident.isChecked() ? "1" : "");
        showLoading("加载中.....");
        customerListSubscription = RxBus.getInstance().register("updateCustomerInfo", String.class);
        customerListSubscription.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                pageIndex = 1;
                // Reloads page 1 with an empty search string rather than the text currently in the
                // search box.
                presenter.loadCustomerList(1, "", mIsBusinessUser.isChecked() ? "2" : "", mIsWeChatUser.isChecked() ? "2" : "", mIsPendingTrial.isChecked() ? "3" : "", mIsResident.isChecked() ? "1" : "");
                showLoading("加载中.....");
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_customer_list;
    }

    @OnClick({R.id.left_break_tv, R.id.search, R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.search:
                doSearch();
                break;
            case R.id.title_right_iv:
                // Opens the add-customer screen with startActivity, not for a result, so
                // onActivityResult is not triggered on return from it.
                startActivity(new Intent(this,AddCustomerActivity.class));
                break;
        }
    }


    /**
     * 加载客户列表
     */
    @Override
    public void showCustomerList(CustomerListBean customerListBean) {
        dismissLoading();
        // A null total is shown as "0".
        mCustomerTotalTv.setText((customerListBean.getData().getTotal() == null) ? "0" : customerListBean.getData().getTotal());
        // Only the first page replaces the list; later pages are added after the rows already
        // shown.
        if (pageIndex == 1) {
            customers.clear();
        }
        customers.addAll(customerListBean.getData().getRows());
        customerListAdapter.setData(customers);
    }

    /**
     * 加载客户列表失败！
     */
    @Override
    public void showCustomerListError(String customerListError) {
        dismissLoading();
        showToast(customerListError);
        // On page 1 the count and list are emptied. On a later page pageIndex is decremented so
        // the next load-more asks for the same page again; for example, a failed page 3 leaves
        // pageIndex at 2, and the next scroll requests 3.
        if (pageIndex == 1) {
            mCustomerTotalTv.setText("0");
            customers.clear();
            customerListAdapter.setData(customers);
        } else {
            pageIndex--;
        }
    }

    //检索客户信息列表
    public final void doSearch() {
        pageIndex = 1;
        // Uses the trimmed search text with the current filters and restarts at page 1 so the
        // results replace the existing list.
        presenter.loadCustomerList(1, mSearchInputEt.getText().toString().trim(), mIsBusinessUser.isChecked() ? "2" : "", mIsWeChatUser.isChecked() ? "2" : "", mIsPendingTrial.isChecked() ? "3" : "", mIsResident.isChecked() ? "1" : "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the current pageIndex with an empty search string. When pageIndex is above 1,
        // showCustomerList appends the returned rows rather than replacing the list.
        presenter.loadCustomerList(pageIndex, "", mIsBusinessUser.isChecked() ? "2" : "", mIsWeChatUser.isChecked() ? "2" : "", mIsPendingTrial.isChecked() ? "3" : "", mIsResident.isChecked() ? "1" : "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the same tag and observable registered in initComponents.
        RxBus.getInstance().unregister("updateCustomerInfo", customerListSubscription);
    }
}
