/*
 * Lets the user pick either a customer or a store from a searchable list and returns the pick to
 * the calling screen. The `requestType` extra chooses the mode, and `initComponents` builds the
 * matching adapter. Search text, pull-to-refresh, load-more, a QR scan and `onResume` all ask
 * `CustomerPresenter` for data. The presenter answers through `showCustomerListItems` or
 * `showShopItems`, which fill the shared lists. The `pageNum` and `scanResultPending` fields set
 * whether an answer replaces or extends the list, and whether a resume reloads it.
 * `submitSelection` reads the adapter's selected index back out of the same list it filled.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.AddCustomerActivity;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util2.CodeDecodeUtil;
import app.bottle.adapter2.CustomerSelectAdapter;
import app.bottle.adapter2.CustomerSelectAdapter2;
import app.bottle.register.presenter.CustomerPresenter;
import app.main.view.CustomerShopView;
import app.main.view.IndexCallback;

import java.util.ArrayList;
import java.util.List;

public class InputSearchActivity extends BaseActivity<CustomerPresenter> implements CustomerShopView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;

    @BindView(R.id.root_layout)
    public LinearLayout mRootLayout;

    @BindView(R.id.title_tv)
    public TextView mTitleTv;

    @BindView(R.id.iv_search_back)
    public ImageView mIvSearchBack;

    @BindView(R.id.et_search_keyword)
    public ClearEditTextView mEtSearchKeyword;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv)
    public RecyclerView mRv;

    @BindView(R.id.scan_user_card)
    public ImageView mScanUserCard;

    @BindView(R.id.submit_btn)
    public Button mSubmitBtn;

    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;


    /**
     * Organisation code taken from the launching intent in `initComponents`; this class only
     * stores it and exposes it through `getUserOrgCode`.
     */
    public String userOrgCode;

    /**
     * One-based page counter for the customer list. It is set back to 1 before every fresh query,
     * and only load-more increases it, so a value of 1 means the next answer replaces the list.
     */
    public int pageNum = 1;

    /**
     * Set when a scan result starts its own search, and cleared by the next `onResume` so that
     * resume does not send a second, keyword-free query over it.
     */
    private boolean scanResultPending;

    /**
     * 0 selects customer mode; any other value selects store mode. It also becomes the result code
     * passed to `setResult`.
     */
    public int requestType;
    //客户
    public CustomerSelectAdapter customerAdapter;
    /**
     * Holds every customer row loaded so far, across pages. Adapter indices point into this list,
     * so it must stay in the same order the adapter shows.
     */
    public List<CustomerListBean.DataBean.RowsBean> customerList = new ArrayList<>();

    //门店
    public CustomerSelectAdapter2 shopAdapter;
    /**
     * Store rows backing `shopAdapter`; store mode loads them in one query with no paging.
     */
    public List<ShopListBean.DataBean.RowsBean> shopList = new ArrayList<>();

    public String getUserOrgCode() {
        return userOrgCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_input_title_rv;
    }

    @Override
    public CustomerPresenter createPresenter() {
        // Keeps any presenter that already exists, so repeated calls share one instance instead of
        // replacing it.
        if (presenter == null)
            presenter = new CustomerPresenter();
        return presenter;
    }

    @Override
    public void initView() {
    }

    /**
     * 打开扫描二维码
     */
    public final void openScanner() {
        // Starts the scanner with request code 10; `onActivityResult` only reacts when both the
        // request code and the result code are 10.
        Intent intent = new Intent(this, ScannerContainerActivity.class);
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 10);
    }

    //提交数据
    public final void submitSelection() {
        // The chosen row goes back under the key "CustomerInfoBean" in both modes, so the caller
        // tells the modes apart by the result code.
        Intent intent = new Intent();
        //客户
        if (requestType == 0) {
            if (customerAdapter.getSelectedPosition() == -1) {
                showToast("请选择客户");
                return;
            }
            // A customer with no address list is refused here, before the screen closes, so the
            // caller never gets a customer it cannot place an order for.
            if (customerList.get(customerAdapter.getSelectedPosition()).getAddressListVO() == null) {
                showToast("该客户无收货地址,无法下单");
                return;
            }

            intent.putExtra("CustomerInfoBean", customerList.get(customerAdapter.getSelectedPosition()));
        } else {
            if (shopAdapter.getSelectedPosition() == -1) {
                showToast("请选择门店");
                return;
            }
            intent.putExtra("CustomerInfoBean", shopList.get(shopAdapter.getSelectedPosition()));
        }
        // The result code is `requestType`, so customer mode returns 0.
        setResult(requestType, intent);
        finish();
    }

    @Override
    public void showCustomerListItems(CustomerListBean paramCustomerListBean) {
        dismissLoading();
        // On failure, the list and the button stay as they were and only the server message is
        // shown.
        if (paramCustomerListBean.isSuccess()) {
            // Page 1 replaces the list and reveals the hidden submit button; later pages append.
            // For example, 20 rows from page 1 give 20 rows, and page 2 with 20 more gives 40.
            if (pageNum == 1) {
                mSubmitBtn.setVisibility(View.VISIBLE);
                customerList.clear();
            }
            customerList.addAll(paramCustomerListBean.getData().getRows());
            customerAdapter.setData(customerList);
        } else {
            showToast(paramCustomerListBean.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 10 && resultCode == 10) {
            String s = data.getStringExtra("code");
            // If decoding yields an empty string, the raw scanned text is used as the search value
            // instead.
            String result = CodeDecodeUtil.decode(s);
            if ("".equalsIgnoreCase(result)) {
                result = s;
            }
            // The scan search asks for page 1 and sets pageNum to 1, so showCustomerListItems
            // replaces the list. The following onResume skips its reload.
            pageNum = 1;
            scanResultPending = true;
            presenter.loadCustomerListPage(1, "", result);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The customer list reloads on every resume, including after returning from
        // AddCustomerActivity, except right after a scan result. It restarts at page 1 with no keyword.
        if (scanResultPending) {
            scanResultPending = false;
        } else if (requestType == 0) {
            pageNum = 1;
            presenter.loadCustomerList(pageNum, "");
        }
    }

    @Override
    public void initData() {
        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts at page 1, so the answer replaces the list rather than adding
                // to it.
                pageNum = 1;
                //客户--请求客户列表
                if (requestType == 0) {
                    if (!"".equalsIgnoreCase(mEtSearchKeyword.getText().toString().trim())) {
                        // A non-empty keyword searches with that keyword. An empty keyword always
                        // reloads the full list.
                        presenter.loadCustomerList(pageNum, mEtSearchKeyword.getText().toString().trim());
                    } else {
                        presenter.loadCustomerList(pageNum, "");
                    }
                    //门店
                } else {
                    // Store search sends the trimmed text with no page number, and `showShopItems`
                    // replaces or appends according to the current `pageNum`.
                    if (!"".equalsIgnoreCase(mEtSearchKeyword.getText().toString().trim())) {
                        presenter.loadShopList(mEtSearchKeyword.getText().toString().trim());
                    } else {
                        presenter.loadShopList("");
                    }
                }
            }
        });

        // Only the adapter built for the current mode exists, so only one of these two listeners
        // gets attached.
        if (customerAdapter != null) {
            customerAdapter.setListener(new IndexCallback() {
                @Override
                public void onIndexChanged(int index) {
                    // Tapping the selected row clears the selection (-1), and tapping any other
                    // row moves it there. For example, selected 2, tapping 2 gives -1, and tapping
                    // 4 gives 4.
                    if (customerAdapter.getSelectedPosition() == index) {
                        customerAdapter.setSelectedPosition(-1);
                    } else {
                        customerAdapter.setSelectedPosition(index);
                    }
                    // Brings every row's check flag in line with the single selected index, so at
                    // most one row shows as checked before the redraw.
                    for (int i = 0; i < customerList.size(); i++) {
                        if (customerAdapter.getSelectedPosition() == i) {
                            customerList.get(i).setCheck(true);
                        } else {
                            customerList.get(i).setCheck(false);
                        }
                    }
                    customerAdapter.notifyDataSetChanged();
                }
            });
        }

        if (shopAdapter != null) {
            shopAdapter.setSelectionListener(new IndexCallback() {
                @Override
                public void onIndexChanged(int index) {
                    if (shopAdapter.getSelectedPosition() == index) {
                        shopAdapter.setSelectedPosition(-1);
                    } else {
                        shopAdapter.setSelectedPosition(index);
                    }
                    for (int i = 0; i < shopList.size(); i++) {
                        if (shopAdapter.getSelectedPosition() == i) {
                            shopList.get(i).setCheck(true);
                        } else {
                            shopList.get(i).setCheck(false);
                        }
                    }
                    shopAdapter.notifyDataSetChanged();
                }
            });
        }

        //刷新界面
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always reloads customers with no keyword. It is only reachable in
                // customer mode because store mode turns refresh off.
                pageNum = 1;
                presenter.loadCustomerList(pageNum, "");
                // The spinner stops after 1200 ms whether or not the reply has come back.
                mRefreshLayout.finishRefresh(1200);
            }
        });

        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment asks for the next page, such as 2 after page 1, and keeps the
                // current trimmed keyword so the appended rows match the search.
                presenter.loadCustomerList(++pageNum, mEtSearchKeyword.getText().toString().trim());
                mRefreshLayout.finishLoadMore(1200);
            }
        });
    }

    @Override
    public void initComponents() {
        // Binding must run first, because every view field used below is null until
        // `ButterKnife.bind` fills it.
        ButterKnife.bind(this);

        mRootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mRv.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        requestType = intent.getIntExtra("requestType", 0);
        userOrgCode = intent.getStringExtra("userOrgCode");
        // The submit button stays hidden until the first page of results arrives, which makes it
        // visible.
        mSubmitBtn.setVisibility(View.GONE);
        //客户
        if (requestType == 0) {
            mTitleTv.setText("客户列表");
            customerAdapter = new CustomerSelectAdapter(this);
            mRv.setAdapter(customerAdapter);
            mScanUserCard.setVisibility(View.VISIBLE);
            mTitleRightIv.setVisibility(View.VISIBLE);
        } else {
            mTitleTv.setText("门店列表");
            shopAdapter = new CustomerSelectAdapter2(this);
            mRv.setAdapter(shopAdapter);
            // Store mode starts its only load here and turns off refresh and load-more, since
            // store results have no pages. Customer mode waits for `onResume` to load.
            presenter.loadShopList("");
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
            mScanUserCard.setVisibility(View.GONE);
            mTitleRightIv.setVisibility(View.GONE);
        }
        // The loading indicator is dismissed by whichever result callback runs first.
        showLoading("加载中...");
    }

    /**
     * One handler serves all four clickable views and branches on the view id.
     */
    @OnClick({R.id.left_break_tv, R.id.scan_user_card, R.id.submit_btn,  R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.scan_user_card://扫描客户
                openScanner();
                break;
            case R.id.submit_btn://提交数据
                submitSelection();
                break;
            case R.id.title_right_iv://跳转到新增客户界面
                // Opens the add-customer screen without waiting for a result; the list comes back
                // up to date through the reload in `onResume`.
                startActivity(new Intent(InputSearchActivity.this, AddCustomerActivity.class));
                break;
        }
    }

    @Override
    public void showShopItems(ShopListBean paramShopListBean) {
        // Works like `showCustomerListItems`, but fills the store list and adapter.
        dismissLoading();
        if (paramShopListBean.isSuccess()) {
            if (pageNum == 1) {
                mSubmitBtn.setVisibility(View.VISIBLE);
                shopList.clear();
            }
            shopList.addAll(paramShopListBean.getData().getRows());
            shopAdapter.setData(shopList);
        } else {
            showToast(paramShopListBean.getMsg());
        }
    }
}
