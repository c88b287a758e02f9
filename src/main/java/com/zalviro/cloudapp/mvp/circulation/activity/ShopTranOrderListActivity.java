/*
 * Lists the shop's transfer orders page by page. refreshPage and loadNextPage set pageIndex and
 * ask the presenter for that page. The reply arrives in showShopOrders, which replaces the list
 * when pageIndex is 1 and appends otherwise, so pageIndex is state shared between request and
 * response. Tapping a row opens the detail screen with request code 10, and coming back from it
 * reloads the first page. The title image opens the history screen.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderBean;
import com.zalviro.cloudapp.mvp.distribution2task.activity.HistoricalActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.report.adapter.ShopTranOrderAdapter;
import app.circulation.presenter.ShopOrderPresenter;
import app.mvp.business.ShopTranOrderResultView;
import app.mvp.business.ShopTranOrderView;
import app.res.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺运单接收列表
 */
public class ShopTranOrderListActivity extends BaseActivity<ShopTranOrderView> implements ShopTranOrderResultView {

    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public ShopTranOrderAdapter adapter;
    /**
     * 1-based page number; raised before a next-page request and lowered again if that request
     * fails.
     */
    public int pageIndex = 1;
    public List<ShopTranOrderBean.DataBean.RowsBean> orders = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.view_title_smart_rv;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        String stringExtra = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(stringExtra)) {
            mTitleTv.setText(stringExtra);
        } else {
            mTitleTv.setText("供应记录");
        }
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.scan_white);
    }

    @Override
    public void initView() {
        // The first page request; showShopOrders dismisses this loading dialog.
        refreshPage();
        showLoading("");
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshPage());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage());
    }

    @Override
    public ShopTranOrderView createPresenter() {
        if (presenter == null) {
            presenter = new ShopOrderPresenter();
        }
        return presenter;
    }

    @OnClick({R.id.left_break_tv, R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:
                openHistory();
                break;
        }
    }

    public final void openHistory() {
        Intent intent = new Intent(this, HistoricalActivity.class);
        intent.putExtra("ScanType", 1);
        intent.putExtra("title", "重瓶接收");
        startActivity(intent);
    }

    /**
     * Called from the first response, so the adapter exists before any rows are set. The tapped
     * row travels as a Serializable extra under the key the detail screen reads.
     */
    public final void initAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopTranOrderAdapter(this);
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<ShopTranOrderBean.DataBean.RowsBean>() {
            @Override
            public void onItemClick(int position, ShopTranOrderBean.DataBean.RowsBean bean) {
                Intent intent = new Intent(ShopTranOrderListActivity.this, ShopTranOrderDetailsActivity.class);
                intent.putExtra("ShopTranOrderBean", bean);
                startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * 加载下一页
     */
    public final void loadNextPage() {
        pageIndex++;
        presenter.selectShopOrder(pageIndex);
    }

    /**
     * 加载第一页
     */
    public final void refreshPage() {
        // Old rows stay visible until the page 1 reply arrives, since the list is only cleared
        // there.
        pageIndex = 1;
        presenter.selectShopOrder(pageIndex);
    }

    @Override
    public void showShopOrders(ShopTranOrderBean bean) {
        dismissLoading();

        // Both indicators are stopped on every reply, whichever gesture started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (adapter == null) {
            initAdapter();
        }

        // A first-page reply replaces the list even on failure, leaving it empty then. It also
        // re-enables load-more, which an earlier full load may have turned off.
        if (pageIndex == 1) {
            orders.clear();
            mRefreshLayout.setEnableLoadMore(true);
        }

        if (bean.isSuccess()) {
            ShopTranOrderBean.DataBean data = bean.getData();
            List<ShopTranOrderBean.DataBean.RowsBean> rows = data.getRows();
            orders.addAll(rows);

            // Load-more stops once the rows held reach the server total, parsed from a string. If
            // the total is "25" and each page holds 10 rows, page 3 brings the count to 25 and
            // disables it.
            if (orders.size() >= Integer.parseInt(data.getTotal())) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else if (pageIndex > 1) {
            pageIndex--;
        }

        adapter.setData(orders);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads on any result code, so changes made from the detail screen show up in the list.
        if (requestCode == 10) {
            refreshPage();
            showLoading("同步中...");
        }
    }

}
