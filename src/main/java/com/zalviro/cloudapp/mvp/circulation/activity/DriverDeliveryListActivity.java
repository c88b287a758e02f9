/*
 * Shows a driver's delivery orders in a pull-to-refresh list that loads pages of up to 15 rows.
 * initComponents binds the views, sets the title and creates the adapter, and initView requests
 * page 1. initData wires pull-to-refresh, load-more, an RxBus reload event and the row button
 * clicks, and it dereferences adapter, so initComponents must already have run. Every request goes
 * through loadPage, which sends the session employee id and the page number to the presenter. The
 * presenter answers through showDeliveryList, which either replaces or appends rows using the
 * shared page counter and dataList.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseRecyclerAdapter;
import app.res.listener.OnItemChildClickListener;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import app.base.RxBus;
import app.base.UserSession;
import app.common.contract.DeliveryListPresenter;
import app.common.contract.DeliveryListView;
import com.zalviro.cloudapp.mvp.circulation.adapter.DriverDeliveryListAdapter;
import com.zalviro.cloudapp.mvp.circulation.model.SupplyCustomerTranOrdersBean;
import app.circulation.presenter.SupplyCustomerTranOrdersPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/** 司机配送任务列表，支持刷新、分页和点击打开车辆交付详情。 */
public class DriverDeliveryListActivity extends BaseActivity<DeliveryListPresenter> implements DeliveryListView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initComponents; initData registers the row button listener on it.
     */
    public DriverDeliveryListAdapter adapter;
    /**
     * Bus stream registered under the key "DriverDeliveryListActivity"; it is kept so onDestroy
     * can unregister the same stream.
     */
    public Observable<String> subscription;

    /**
     * One-based number of the page last requested; 1 means a full reload that replaces the list.
     */
    public int page = 1;
    /**
     * Rows accumulated across pages so that load-more can append to them; it is a raw list.
     */
    public List dataList = new ArrayList();

    /**
     * The loading indicator shown here is dismissed by showDeliveryList, whichever path the
     * response takes.
     */
    public final void loadPage(int page){
        showLoading("加载中..");
        presenter.loadTranOrders(String.valueOf(UserSession.getUserEmpId()),page);
    }

    @Override
    public DeliveryListPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new SupplyCustomerTranOrdersPresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {
        loadPage(page);
    }

    @Override
    public void initData() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showDeliveryList replace the list instead of appending
                // to it.
                page = 1;
                loadPage(page);
            }
        });

        // The page number advances before the request; a null response steps it back.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadPage(++page));

        // Any String posted under this key reloads page 1; the string's content is ignored.
        subscription = RxBus.getInstance().register("DriverDeliveryListActivity", String.class);
        subscription.subscribe(new Action1<String>() {
            @Override
            public void call(String x) {
                page = 1;
                loadPage(page);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Only the deliver button of the first row opens the delivery screen, and it
                // always passes row 0 of the adapter data; buttons on other rows do nothing.
                if (position == 0 && view.getId() == R.id.deliver_btn) {
                    openVehicleDeliver((SupplyCustomerTranOrdersBean.DataBean.RowsBean) adapter.getData().get(0));
                }
            }
        });
    }

    @Override
    public void initComponents() {

        ButterKnife.bind(this);

        // A missing or empty title extra falls back to the default title.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)){
            mTitleTv.setText("重瓶交付");
        }else {
            mTitleTv.setText(title);
        }
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DriverDeliveryListAdapter(this);
        mRv.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_smart_rv;
    }

    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        DriverDeliveryListActivity.this.finish();
    }

    @Override
    public void showDeliveryList(SupplyCustomerTranOrdersBean dataBeanCall) {
        dismissLoading();

        // A null response shows an empty list, finishes the indicators, steps a load-more page back
        // and returns.
        if (dataBeanCall == null){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
            // Only the adapter is emptied here; dataList keeps its rows.
            adapter.setData(new ArrayList());
            return;
        }

        mRefreshLayout.finishRefresh();
        if (dataBeanCall.isSuccess()) {
            // A first-page response turns load-more back on, because an earlier short page may
            // have turned it off, and it resets dataList to just these rows.
            if (page == 1) {
                mRefreshLayout.setEnableLoadMore(true);
                dataList.clear();
                // The adapter receives the response's own list, while dataList receives a copy of
                // its elements.
                adapter.setData(dataBeanCall.getData().getRows());
                dataList.addAll(dataBeanCall.getData().getRows());

            } else {
                mRefreshLayout.finishLoadMore();
                // Later pages are appended, and the whole accumulated list goes to the adapter;
                // for example, 15 rows on page 1 and 15 on page 2 show 30.
                dataList.addAll(dataBeanCall.getData().getRows());
                adapter.setData(dataList);
            }

            // 返回不足一页时不再加载更多
            if (dataBeanCall.getData().getRows().size() < 15) {

                // For example, a page of 8 rows turns load-more off, while exactly 15 rows keep it
                // on, so one more request can come back empty.
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {

            // The refresh indicator was already finished above, so only a load-more request still
            // needs finishing here; the page number is not stepped back on this path.
            if (page > 1) {
                mRefreshLayout.finishLoadMore();
            }
            adapter.setData(new ArrayList());
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    public final void openVehicleDeliver(SupplyCustomerTranOrdersBean.DataBean.RowsBean rowsBean){
        Intent intent = new Intent(DriverDeliveryListActivity.this, VehicleDeliverActivity.class);
        // The row travels under the key "SupplyCustomerTranOrdersBean", and the receiving activity
        // has to use the same key to read it.
        intent.putExtra("SupplyCustomerTranOrdersBean",rowsBean);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Uses the same key as the registration in initData, so the bus stops sending reload
        // events to this destroyed activity.
        RxBus.getInstance().unregister("DriverDeliveryListActivity",subscription);
    }
}
