/*
 * Shows the paged empty-bottle rows for one shop or one customer, as opened from the escort record
 * detail screen. initComponents copies the intent extras into the presenter, then loads page 1.
 * Pull-to-refresh calls reloadFirstPage and load-more calls loadNextPage; both choose the
 * transfer-order query when a tranOrderId is set. onStoreBottlesLoaded reads pageNo to decide
 * whether to replace or extend rowsList, so the two fields together track what is on screen.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.adapter.EmptyStoreBottleAdapter;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyBottleDetailBean;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyStoreBottleDetailBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.transport.EmptyStoreContract;
import app.mvp.transport.EmptyStoreView;
import app.circulation.presenter.EmptyStorePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 空商店瓶包列表活动
 */
public class EmptyStoreBottleListActivity extends BaseActivity<EmptyStoreContract> implements EmptyStoreView {


    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public EmptyStoreBottleAdapter adapter;
    /**
     * Page numbers start at 1 and hold the page most recently requested, stepped back when a later page fails.
     */
    public int pageNo = 1;
    public List<ClEmptyStoreBottleDetailBean.DataBean.RowsBean> rowsList = new ArrayList<>();

    /**
     * 创建presenter
     *
     * @return presenter
     */
    @Override
    public EmptyStoreContract createPresenter() {
        if (presenter == null) {
            presenter = new EmptyStorePresenter();
        }
        return presenter;
    }

    /**
     * 加载下一页
     */
    public final void loadNextPage() {
        // pageNo is advanced before the request. For example, with pages 1 and 2 shown, load-more
        // asks for 3, and a failure moves pageNo back to 2.
        pageNo += 1;
        if (!TextUtils.isEmpty(presenter.getTranOrderId())) {
            presenter.loadBottleDetailsByTranOrder(pageNo);
        } else {
            presenter.loadBottleDetails(pageNo);
        }
    }

    /**
     * 重新加载第一页
     */
    public final void reloadFirstPage() {
        // Resetting to 1 makes the next successful response replace rowsList instead of appending
        // to it.
        pageNo = 1;
        if (!TextUtils.isEmpty(presenter.getTranOrderId())) {
            presenter.loadBottleDetailsByTranOrder(pageNo);
        } else {
            presenter.loadBottleDetails(pageNo);
        }
    }

    /**
     * 店铺空瓶加载完成
     *
     * @param bean 空瓶明细
     */
    @Override
    public void onStoreBottlesLoaded(ClEmptyStoreBottleDetailBean bean) {
        adapter.setShowEmpty(true);
        // Both indicators are finished whichever gesture started the load, so neither is left
        // spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (bean.isSuccess()) {
            if (pageNo == 1) {
                // Page 1 clears the list and any later page appends to it. A failed page 1 keeps
                // the old rows, and pageNo stays at 1.
                rowsList.clear();
            }
            List<ClEmptyStoreBottleDetailBean.DataBean.RowsBean> rowsBean = bean.getData().getRows();
            rowsList.addAll(rowsBean);
        } else if (pageNo > 1) {
            // A failed later page is requested again on the next load-more.
            pageNo -= 1;
        }
        // The adapter gets rowsList on failure too, so the previous rows stay visible.
        adapter.setData(rowsList);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        mRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage());
    }

    @Override
    public void initView() {

    }

    /**
     * 初始化组件
     */
    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        setActivityStatusBarColor(this, R.color.white);
        Intent intent = getIntent();
        // 从Intent中获取ShopListBean,从Intent中获取vehicleNo
        ClEmptyBottleDetailBean.DataBean.ShopListBean shopListBean = (ClEmptyBottleDetailBean.DataBean.ShopListBean) intent.getSerializableExtra("ShopListBean");
        String vehicleNo = intent.getStringExtra("vehicleNo");
        // 根据vehicleNo的值,设置presenter的vehicleNo
        if (!TextUtils.isEmpty(vehicleNo)) {
            // These presenter fields are set before reloadFirstPage at the end of this method,
            // which depends on them for its query.
            presenter.setVehicleNo(vehicleNo);
        }
        if (shopListBean != null) {
            // opType 1 marks a shop query keyed by shop code, and the shop name becomes the title.
            presenter.setOpType(1);
            presenter.setShopCode(shopListBean.getShopCode());
            mTitle.setText(shopListBean.getShopName());
        }

        ClEmptyBottleDetailBean.DataBean.CustomerListBean customerListBean = (ClEmptyBottleDetailBean.DataBean.CustomerListBean) intent.getSerializableExtra("CustomerListBean");
        if (customerListBean != null) {
            // A customer sets opType 0. A customer without an id is queried by shop code, and the
            // title falls back to the shop name when the customer name is empty. If both extras
            // were present, these customer values would override the shop values set above.
            presenter.setOpType(0);
            if (TextUtils.isEmpty(customerListBean.getCustomerId())) {
                presenter.setShopCode(customerListBean.getShopCode());
            } else {
                presenter.setCustomerId(customerListBean.getCustomerId());
            }
            if (TextUtils.isEmpty(customerListBean.getCustomerName())) {
                mTitle.setText(customerListBean.getShopName());
            } else {
                mTitle.setText(customerListBean.getCustomerName());
            }
        }
        String tranOrderId = intent.getStringExtra("tranOrderId");
        if (!TextUtils.isEmpty(tranOrderId)) {
            // A non-empty tranOrderId makes every page load use loadBottleDetailsByTranOrder.
            presenter.setTranOrderId(tranOrderId);
        }

        // 初始化rv
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // 初始化adapter
        adapter = new EmptyStoreBottleAdapter(this);
        // The adapter is in place before the first page is requested, because onStoreBottlesLoaded
        // writes to it.
        mRv.setAdapter(adapter);
        // 加载第一页
        reloadFirstPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_empty_bottle_escort_record;
    }

    @Override
    public void initView2() {
    }
}
