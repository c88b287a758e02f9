/*
 * Shows the logged-in account's orders for list type "6" in a paged, pull-to-refresh list whose
 * rows open details or a confirmation dialog. refreshPage and loadNextPage set the shared page
 * counter and request that page. onOrderListLoaded replaces or extends the rows and rolls page
 * back when a later page brings nothing. Confirming an order in the reused OrderRefundDialog calls
 * presenter.loadOrderById, and onActionResult posts "refreshOrderList" on success. The
 * subscription made in initData turns every such event into a reload of page 1 until onDestroy
 * unregisters it.
 */
package app.order.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.BaseDialog;
import app.res.listener.OnItemChildClickListener;
import app.res.listener.OnItemClickListener;
import app.res.base.BaseMvpFragment;
import app.base.BaseRecyclerAdapter;
import app.base.ApiResult;
import app.base.RxBus;
import app.util2.PrefsHelper;
import ui.dialog.OrderRefundDialog;
import app.cloud.core.contract.order.OrderListView;
import app.adapter2.OrderListAdapter;
import app.delivery.presenter.OrderListPresenter;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListView {

    public TextView orderNumTv;

    public SmartRefreshLayout refreshLayout;

    /**
     * 1-based number of the page last requested; raised before a pull-up and lowered whenever that
     * page yields nothing or fails.
     */
    public int page = 1;
    public OrderListAdapter adapter;

    public List<OrderListBean.DataBean.RowsBean> items = new ArrayList<>();
    public List<OrderListBean.DataBean.RowsBean> displayItems = new ArrayList<>();
    /**
     * Created on first use and then reused; its listener is replaced on each showing so it acts on
     * the latest row.
     */
    public OrderRefundDialog confirmDialog;
    public RecyclerView recyclerView;

    public Observable<String> refreshObserver;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView(View view) {
        orderNumTv = view.findViewById(R.id.order_list_list_num_tv);
        refreshLayout = view.findViewById(R.id.order_list_refresh_sv);
        recyclerView = view.findViewById(R.id.order_list_list_rv);
    }

    @Override
    public void onActionResult(ApiResult result) {
        // The server message is shown whether or not the action succeeded; only success triggers a
        // list reload.
        showToast(result.getMsg());
        if (result.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "");
        }
        ((BaseActivity) getActivity()).dismissLoading();
    }

    @Override
    public void onOrderListLoaded(OrderListBean response) {
        ((BaseActivity) getActivity()).dismissLoading();
        if (response.isSuccess()) {
            OrderListBean.DataBean data = response.getData();
            // A success without data undoes a pull-up's increment, while a refresh keeps page at
            // 1.
            if (data == null) {
                if (page > 1) {
                    page--;
                }
                return;
            }
            List<OrderListBean.DataBean.RowsBean> rows = data.getRows();
            // A null row list also disables further pull-ups.
            if (rows == null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (1 == page) {
                items.clear();
            }
            // A null or empty page beyond the first lowers page so the same page is asked for next
            // time; e.g. page 3 returning no rows sets page back to 2 while the first two pages
            // stay shown.
            if (rows != null && !rows.isEmpty()) {
                items.addAll(rows);
            } else if (page > 1) {
                page--;
            }
            displayItems.clear();
            displayItems.addAll(items);
            orderNumTv.setText(String.valueOf("订单数量:" + displayItems.size() + "个"));
            adapter.setData(displayItems);
        } else {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).dismissLoading();
            }
            // A failed first page empties the visible list; a failed later page only undoes the
            // increment.
            if (page == 1) {
                displayItems.clear();
            } else {
                page--;
            }
            adapter.setData(displayItems);

        }
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener<OrderListBean.DataBean.RowsBean>() {
            @Override
            public void onItemClick(int position, OrderListBean.DataBean.RowsBean item) {
                // -1 is handled as a request to reload page 1 with a loading indicator rather than
                // as a row.
                if (-1 == position) {
                    refreshPage();
                    ((BaseActivity) getActivity()).showLoading("加载中.....");
                } else {
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("orderListBean",item);
                    intent.putExtra("bottleDeliverSelectMethod",15);
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setOnRefreshListener(layout -> {
            refreshPage();
            refreshLayout.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            loadNextPage();
            refreshLayout.finishLoadMore(2000);
        });
        // Load-more fires on its own when the list is scrolled to the end, not only on a pull-up.
        refreshLayout.setEnableAutoLoadMore(true);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View childView, int childPosition) {
                // The cast below relies on the adapter holding order rows, which this check
                // guarantees.
                if (adapter instanceof OrderListAdapter) {
                    OrderListBean.DataBean.RowsBean item = (OrderListBean.DataBean.RowsBean) adapter.getData().get(childPosition);
                    switch (childView.getId()) {
                        case R.id.order_info_ll:
                            handleDetails(OrderListFragment.this, item);
                            break;
                        case R.id.orderDullRedBtn:
                            handleConfirm(OrderListFragment.this, item);
                            break;
                        case R.id.customer_phone_tv:
                            callPhone(item.getRecPhone());
                            break;
                    }
                }
            }
        });
    }

    public final void loadNextPage() {
        page++;
        presenter.loadOrderList(new PrefsHelper().getString("loginAccount"), "6", "", page);
    }

    public final void refreshPage() {
        page = 1;
        presenter.loadOrderList(new PrefsHelper().getString("loginAccount"), "6", "", page);
    }

    public final void showConfirmDialog(OrderListBean.DataBean.RowsBean item) {
        if (confirmDialog == null) {
            confirmDialog = new OrderRefundDialog(getActivity());
        }
        // The new listener captures this item, so the reused dialog acts on the order it was last
        // shown for.
        confirmDialog.setListener(new OrderRefundDialog.OrderActionListener() {
            @Override
            public void onAction(BaseDialog dialog, int position) {
                // The loading indicator stays up until a later callback calls dismissLoading.
                presenter.loadOrderById(item.getId());
                ((BaseActivity) getActivity()).showLoading("");
                dialog.dismiss();
            }
        });
        confirmDialog.bindOrder(item);
        confirmDialog.show();
    }

    public final void openOrderDetails(OrderListBean.DataBean.RowsBean bean) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderListBean", bean);
        intent.putExtra("bottleDeliverSelectMethod", 15);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reaching a destroyed fragment.
        RxBus.getInstance().unregister("refreshOrderList", refreshObserver);

    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The presenter is attached before refreshPage, which calls it at once.
        presenter = new OrderListPresenter();
        presenter.attachView(this);
        refreshObserver = RxBus.getInstance().register("refreshOrderList", String.class);

        refreshPage();
        // Every event value, including the empty string posted by onActionResult, triggers a
        // reload.
        refreshObserver.subscribe(value -> refreshPage());
    }

    public static void handleConfirm(OrderListFragment a, OrderListBean.DataBean.RowsBean item) {
        a.showConfirmDialog(item);
    }

    public static void handleDetails(OrderListFragment a, OrderListBean.DataBean.RowsBean item) {
        a.openOrderDetails(item);
    }
}
