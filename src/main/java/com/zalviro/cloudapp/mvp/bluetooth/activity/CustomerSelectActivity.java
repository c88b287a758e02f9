/*
 * Lets the user search customers by name and pick one, returning the chosen bean to the caller as
 * the activity result. Typing, the search button, pull-to-refresh and the next-page link all call
 * presenter.searchCustomers with the field's text and the shared page field. The presenter answers
 * through showCustomers or showSearchError, which read page to replace or append rows and hide the
 * spinners. initData uses the views and adapter that initComponents looks up, so it must run after
 * it.
 */
package com.zalviro.cloudapp.mvp.bluetooth.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;

import app.device.adapter.CustomerAdapter;
import app.mvp.presenter.SearchCustomerPresenter;
import app.mvp.view.contract.SearchCustomerView;
import app.util2.DialogUtils;

import java.util.List;

public class CustomerSelectActivity extends BaseActivity<SearchCustomerPresenter> implements SearchCustomerView {

    /**
     * Looked up by id in initComponents and null until then.
     */
    public TextView leftBreakTv;
    public EditText searchNameEt;
    public Button startSearchBtn;
    public SwipeRefreshLayout swipeRefresh;

    public ProgressBar loadingBar;
    /**
     * Created in initComponents; the page field decides whether a response replaces or extends its
     * rows.
     */
    public CustomerAdapter customerAdapter;
    public TextView nextPagerTv;

    /**
     * Page numbers start at 1. Text edits, the search button and pull-to-refresh reset this to 1,
     * and loadNextPage increments it.
     */
    public int page = 1;

    @Override
    public void showCustomers(SearchCustomerBean bean) {

        // Stops the pull-to-refresh spinner when this response answers a swipe.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        dismissLoading();
        List<SearchCustomerBean.DataBean.RowsBean> list = bean.getData().getRows();
        // Page 1 replaces the rows, so a new search drops old results; later pages append, e.g.
        // page 2's rows follow page 1's.
        if (page == 1) {
            customerAdapter.setData(list);
        } else {
            customerAdapter.addData(list);
        }

        // total arrives as a String; a non-numeric value throws NumberFormatException here. The
        // link shows while page is below it, e.g. page 2 with total 5 shows it, page 5 hides it.
        int total = Integer.parseInt(bean.getData().getTotal());
        if (page < total) {
            nextPagerTv.setVisibility(View.VISIBLE);
        } else {
            nextPagerTv.setVisibility(View.GONE);
        }

        loadingBar.setVisibility(View.GONE);

    }

    @Override
    public SearchCustomerPresenter createPresenter() {
        // Keeps an existing presenter rather than building a second one.
        if (presenter == null) {
            presenter = new SearchCustomerPresenter();
        }
        return presenter;

    }

    @Override
    public void showSearchError(String errorMsg) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // A failed first page empties the list; a failed later page keeps the rows already shown.
        if (page == 1) {
            customerAdapter.setData(null);
        }
        loadingBar.setVisibility(View.GONE);
        // Only showCustomers makes the link visible again, so paging resumes only after a later
        // successful response.
        nextPagerTv.setVisibility(View.GONE);
        dismissLoading();
        showToast(errorMsg);
    }

    @Override
    public void initView() {
    }

    public final void loadNextPage() {
        // Hiding the link at once stops a second tap from requesting another page while this one
        // loads; loadingBar stays up until a callback hides it.
        nextPagerTv.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        String searchName = searchNameEt.getText().toString().trim();
        // Pre-increment: with page 1 this requests page 2 and leaves page at 2, which
        // showCustomers then reads to append.
        presenter.searchCustomers(searchName, ++page);

    }

    public final void startSearch() {
        String searchName = searchNameEt.getText().toString().trim();
        // Empty or whitespace-only input shows a prompt and sends no request.
        if (!TextUtils.isEmpty(searchName)) {
            page = 1;
            presenter.searchCustomers(searchName, page);
            // Both callbacks call dismissLoading to close this.
            showLoading("");
        } else {
            showToast("请输入搜索内容");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.start_search:
                startSearch();
                break;
            case R.id.next_pager:
                loadNextPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

        leftBreakTv.setOnClickListener(this);
        startSearchBtn.setOnClickListener(this);

        // A customer without an address list object is refused before any confirm dialog opens.
        customerAdapter.setOnItemClickListener((position, bean) -> {
            if (bean.getAddressListVO() == null) {
                showToast("该用户没有默认地址，无法下单");
                return;
            }
            DialogUtils.showDialog(CustomerSelectActivity.this, "确定", "取消", "是否选择" + bean.getName(), (dialog, which) -> {
                Intent intent = new Intent();
                // The bean goes back under the key SearchCustomerBean with result code 0, and the
                // screen closes.
                intent.putExtra("SearchCustomerBean", bean);
                setResult(0, intent);
                finish();
            }, (dialog, which) -> {
                dialog.dismiss();
            });

        });

        nextPagerTv.setOnClickListener(this);

        searchNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Uses the untrimmed text, unlike the button and refresh paths, and sends a page-1
                // request on every edit that leaves text; clearing the field sends nothing and
                // keeps the current list.
                String name = s.toString();
                if (!TextUtils.isEmpty(name)) {

                    page = 1;
                    presenter.searchCustomers(name, page);
                }
            }
        });

        // page is reset even when the trimmed text is empty and no request goes out.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            String name = searchNameEt.getText().toString().trim();
            if (!TextUtils.isEmpty(name)) {
                presenter.searchCustomers(name, page);
            }
        });

    }

    @Override
    public void initComponents() {
        leftBreakTv = findViewById(R.id.left_break_tv);
        searchNameEt = findViewById(R.id.search_name);
        startSearchBtn = findViewById(R.id.start_search);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        nextPagerTv = findViewById(R.id.next_pager);
        loadingBar = findViewById(R.id.loading);

        // Set once here and kept local because nothing else changes it.
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("快速搜索");

        RecyclerView recyclerView = findViewById(R.id.rv_customer);

        // Vertical list; the adapter is kept in a field because both callbacks and the item
        // listener use it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        customerAdapter = new CustomerAdapter(this);
        recyclerView.setAdapter(customerAdapter);

    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in initComponents, since findViewById
        // returns null for a missing one.
        return R.layout.act_fast_search;
    }
}
