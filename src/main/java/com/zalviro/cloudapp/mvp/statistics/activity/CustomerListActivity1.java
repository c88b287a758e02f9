/*
 * Shows a paged, filterable customer list, and either opens a customer's details or, when started
 * with an "Activity_Name" extra, hands the chosen customer back to the caller. Every query goes
 * through presenter.loadCustomerList with a page number, a search text and four filter strings.
 * Each filter string comes from one checkbox: a fixed code when it is checked, an empty string
 * when it is not. The presenter answers through showCustomerList or showCustomerListError, and
 * both read pageNum to decide whether to replace or extend the shared customers list. Search,
 * checkbox changes, scan results and "updateCustomerInfo" bus events restart at page 1, while
 * load-more is the only path that moves to a later page.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.adapter.CustomerListAdapter;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.listener.OnItemClickListener;
import app.base.RxBus;
import app.bottle.register.presenter.CustomerListPresenter;
import app.main.view.CustomerListView;

import rx.Observable;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class CustomerListActivity1 extends BaseActivity<CustomerListPresenter> implements CustomerListView {


    @BindView(R.id.search_input_et)
    public EditText mSearchInputEt;
    @BindView(R.id.search)
    public TextView mSearch;
    @BindView(R.id.isWeChatUser)
    public CheckBox mIsWeChatUser;
    @BindView(R.id.isBusinessUser)
    public CheckBox mIsBusinessUser;
    @BindView(R.id.isResident)
    public CheckBox mIsResident;
    @BindView(R.id.isPendingTrial)
    public CheckBox mIsPendingTrial;
    @BindView(R.id.customer_total_tv)
    public TextView mCustomerTotalTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refresh_sv)
    public SmartRefreshLayout mRefreshSv;
    /**
     * One-based page of the request in flight or last shown. Fresh queries reset it to 1.
     * Load-more increments it before sending, and a failed later page decrements it again.
     */
    public int pageNum = 1;
    public CustomerListAdapter customerAdapter;
    /**
     * Rows collected across all loaded pages. The adapter is given this same list after every
     * change, so clearing or appending here is what the list view shows.
     */
    public List<CustomerListBean.DataBean.RowsBean> customers = new ArrayList<>();

    /**
     * Kept so onDestroy can unregister the same observable that initComponents registered under
     * "updateCustomerInfo".
     */
    public Observable<String> busSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.act_customer_list_1;
    }

    @OnClick({R.id.left_break, R.id.right_scan, R.id.right_add, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break:
                this.finish();
                break;
            case R.id.right_add:
                // The caller marker is passed on only when it is non-empty, so the add screen is
                // started in the same mode as this one.
                String stringExtra = getIntent().getStringExtra("Activity_Name");
                Intent intent = new Intent(this, AddCustomerActivity.class);
                if (!TextUtils.isEmpty(stringExtra)) {
                    intent.putExtra("Activity_Name", stringExtra);
                }
                startActivity(intent);
                break;
            case R.id.right_scan:
                openScanner();
                break;
            case R.id.search:
                searchCustomers();
                break;
            default:
                break;
        }
    }


    public final void openScanner() {
        Intent intentone = new Intent(this, ScannerContainerActivity.class);
        intentone.putExtra("ScanType", 10);
        // Request code 2 is the case that onActivityResult treats as a scan result.
        startActivityForResult(intentone, 2);
    }

    /**
     * Restarts at page 1 with the trimmed search text. For example, text "  Li " with only the
     * business box checked sends (1, "Li", "2", "", "", "").
     */
    public final void searchCustomers() {
        pageNum = 1;
        presenter.loadCustomerList(1, mSearchInputEt.getText().toString().trim()
                , mIsBusinessUser.isChecked() ? "2" : ""
                , mIsWeChatUser.isChecked() ? "2" : ""
                , mIsPendingTrial.isChecked() ? "3" : ""
                , mIsResident.isChecked() ? "1" : "");
    }

    @Override
    public void showCustomerList(CustomerListBean bean) {
        dismissLoading();
        // The load-more footer is only running when a later page was requested, so it is stopped
        // only in that case.
        if (pageNum != 1) {
            mRefreshSv.finishLoadMore();
        }
        // A null total is shown as "0" rather than passed to setText.
        mCustomerTotalTv.setText(bean.getData().getTotal() == null ? "0" : bean.getData().getTotal());
        // Page 1 means a fresh query, so old rows are dropped before adding and the result
        // replaces the list instead of extending it.
        if (pageNum == 1) {
            customers.clear();
        }
        customers.addAll(bean.getData().getRows());
        customerAdapter.setData(customers);
    }

    /**
     * A failed first page empties the list and the total. A failed later page stops the footer and
     * steps pageNum back, so the next swipe retries the same page: failing page 3 leaves pageNum
     * at 2, and the next load-more asks for 3 again.
     */
    @Override
    public void showCustomerListError(String message) {
        dismissLoading();
        showToast(message);
        if (this.pageNum == 1) {
            mCustomerTotalTv.setText("0");
            customers.clear();
            customerAdapter.setData(customers);
        }
        if (pageNum != 1) {
            mRefreshSv.finishLoadMore();
            pageNum--;
        }
    }

    /**
     * Each of the four checkboxes reruns the first-page query on any toggle. The query reads the
     * current state of all four boxes, not only the one that changed.
     */
    @Override
    public void initData() {
        mIsBusinessUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pageNum = 1;
                presenter.loadCustomerList(1, mSearchInputEt.getText().toString().trim()
                        , mIsBusinessUser.isChecked() ? "2" : ""
                        , mIsWeChatUser.isChecked() ? "2" : ""
                        , mIsPendingTrial.isChecked() ? "3" : ""
                        , mIsResident.isChecked() ? "1" : "");
            }
        });

        mIsWeChatUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pageNum = 1;
                presenter.loadCustomerList(1, mSearchInputEt.getText().toString().trim()
                        , mIsBusinessUser.isChecked() ? "2" : ""
                        , mIsWeChatUser.isChecked() ? "2" : ""
                        , mIsPendingTrial.isChecked() ? "3" : ""
                        , mIsResident.isChecked() ? "1" : "");
            }
        });

        mIsPendingTrial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pageNum = 1;
                presenter.loadCustomerList(1, mSearchInputEt.getText().toString().trim()
                        , mIsBusinessUser.isChecked() ? "2" : ""
                        , mIsWeChatUser.isChecked() ? "2" : ""
                        , mIsPendingTrial.isChecked() ? "3" : ""
                        , mIsResident.isChecked() ? "1" : "");
            }
        });

        mIsResident.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pageNum = 1;
                presenter.loadCustomerList(1, mSearchInputEt.getText().toString().trim()
                        , mIsBusinessUser.isChecked() ? "2" : ""
                        , mIsWeChatUser.isChecked() ? "2" : ""
                        , mIsPendingTrial.isChecked() ? "3" : ""
                        , mIsResident.isChecked() ? "1" : "");
            }
        });

    }

    @Override
    public void initView() {
        // In pick mode (an "Activity_Name" extra is present), a row without an address list only
        // shows a toast. Otherwise the row is returned under "RowsBean_seUserBean" with result
        // code 10 and the screen closes. Outside pick mode the row's id opens
        // CustomerDetailsActivity. This uses customerAdapter, so it must run after initComponents
        // has created it.
        customerAdapter.setOnItemClickListener((OnItemClickListener<CustomerListBean.DataBean.RowsBean>) (position, customerInfoBean) -> {
            if (getIntent().getStringExtra("Activity_Name") != null) {
                if (customerInfoBean.getAddressListVO() == null) {
                    CustomerListActivity1.this.showToast("该客户未录入地址,无法交付");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("RowsBean_seUserBean", customerInfoBean);
                CustomerListActivity1.this.setResult(10, intent);
                CustomerListActivity1.this.finish();
                return;
            }
            Intent intent = new Intent(CustomerListActivity1.this, CustomerDetailsActivity.class);
            intent.putExtra("customerId", customerInfoBean.getId());
            CustomerListActivity1.this.startActivity(intent);
        });

        // Pull-to-refresh is off. Only the bottom load-more gesture fetches more data.
        mRefreshSv.setEnableRefresh(false);
        mRefreshSv.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The pre-increment means the request asks for the next page, and pageNum already
                // holds that page when showCustomerList checks pageNum != 1. From page 1, the
                // first swipe requests 2.
                presenter.loadCustomerList(++pageNum, mSearchInputEt.getText().toString().trim()
                        , mIsBusinessUser.isChecked() ? "2" : ""
                        , mIsWeChatUser.isChecked() ? "2" : ""
                        , mIsPendingTrial.isChecked() ? "3" : ""
                        , mIsResident.isChecked() ? "1" : "");
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("updateCustomerInfo", busSubscription);
    }

    @Override
    public void initComponents() {
        // Binding must come first because every following step reads the bound views.
        ButterKnife.bind(this);
        getIntent().getStringExtra("title");
        setActivityStatusBarColor(CustomerListActivity1.this, R.color.white);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here and installed before the first load, so showCustomerList
        // always has an adapter to update.
        customerAdapter = new CustomerListAdapter(this);
        mRv.setAdapter(customerAdapter);

        // The initial query uses page 1 (the field's starting value), an empty search text and the
        // checkboxes' current states.
        presenter.loadCustomerList(pageNum, ""
                , mIsBusinessUser.isChecked() ? "2" : ""
                , mIsWeChatUser.isChecked() ? "2" : ""
                , mIsPendingTrial.isChecked() ? "3" : ""
                , mIsResident.isChecked() ? "1" : "");
        showLoading("加载中.....");

        // Any "updateCustomerInfo" event reloads page 1 with an empty search text and ignores the
        // string payload. The returned observable is stored for unregistering in onDestroy.
        busSubscription = RxBus.getInstance().register("updateCustomerInfo", String.class);
        busSubscription.subscribe(new Action1<String>() {
            @Override
            public void call(String data) {
                pageNum = 1;
                presenter.loadCustomerList(pageNum, "", mIsBusinessUser.isChecked() ? "2" : ""
                        , mIsWeChatUser.isChecked() ? "2" : ""
                        , mIsPendingTrial.isChecked() ? "3" : ""
                        , mIsResident.isChecked() ? "1" : "");
                showLoading("加载中.....");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // The scanner's "code" extra is searched with a "QR:" prefix from page 1. A null
                // result intent does nothing.
                if (data != null) {
                    String code = data.getStringExtra("code");
                    showLoading("搜索中....");
                    pageNum = 1;
                    presenter.loadCustomerList(pageNum,
                            "QR:" + code
                            , mIsBusinessUser.isChecked() ? "2" : ""
                            , mIsWeChatUser.isChecked() ? "2" : ""
                            , mIsPendingTrial.isChecked() ? "3" : ""
                            , mIsResident.isChecked() ? "1" : "");
                }
                break;
            default:
                // Any other request code reloads the current pageNum with an empty search text.
                presenter.loadCustomerList(pageNum, ""
                        , mIsBusinessUser.isChecked() ? "2" : ""
                        , mIsWeChatUser.isChecked() ? "2" : ""
                        , mIsPendingTrial.isChecked() ? "3" : ""
                        , mIsResident.isChecked() ? "1" : "");
                break;
        }
    }

    @Override
    public CustomerListPresenter createPresenter() {
        // Returns the existing presenter when there is one, so repeated calls share a single
        // instance.
        if(presenter==null)
        {
            presenter=new CustomerListPresenter();
        }
        return presenter;
    }


}
