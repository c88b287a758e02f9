/*
 * Shows a paged list of orders for the logged-in account, with pull-to-refresh, load-more, opening
 * an order's details, calling the customer and voiding an order with a chosen reason. initView
 * binds the views, initData creates the adapter and presenter and loads page 1, and initListener
 * wires callbacks onto that adapter, so initData must run first. The presenter answers each load
 * through onOrderListLoaded, which merges rows into the shared lists. pageNum is shared state:
 * reloadFirstPage resets it, loadNextPage raises it and a failed load rolls it back. A successful
 * void posts "refreshOrderList", which reaches this fragment's own subscription and reloads page
 * 1.
 */
package app.order.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.base.widget.dialog.DataCodeListDialog;
import com.zalviro.cloudapp.mvp.login.model.db.OrderReasonTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;
import com.zalviro.cloudapp.mvp.order.model.DataCodeBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.BaseDialog;
import app.base.ApiResult;
import app.base.ResultListener;
import app.base.RxBus;
import app.util2.PrefsHelper;
import app.api.impl.OrderModel;
import app.common.view.OrderListView2;
import app.adapter2.OrderListAdapter;
import app.delivery.presenter.PendingOrderPresenter;
import app.listener.OnCancelReasonListener;
import app.res.listener.OnItemChildClickListener;
import app.res.listener.OnItemClickListener;
import app.res.base.BaseMvpFragment;
import app.base.BaseRecyclerAdapter;

import rx.Observable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment3 extends BaseMvpFragment<PendingOrderPresenter>
        implements OrderListView2 {

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public OrderListAdapter adapter;

    /**
     * Page most recently requested, starting at 1; onOrderListLoaded reads it to decide whether to
     * replace or append rows.
     */
    public int pageNum = 1;
    /**
     * Rows collected across every loaded page; cleared only when a page-1 reply succeeds.
     */
    public List<OrderListBean.DataBean.RowsBean> allRows = new ArrayList<>();
    /**
     * Copy of allRows handed to the adapter, so item positions in the click handlers index this
     * list.
     */
    public List<OrderListBean.DataBean.RowsBean> showRows = new ArrayList<>();
    //订单列表总数
    public TextView orderNumTv;


    /**
     * Kept in a field so onDestroy can unregister the same observable under the same key.
     */
    public Observable<String> refreshSubject;

    public OrderListFragment3() {
    }

    public static OrderListFragment3 newInstance() {
        OrderListFragment3 fragment = new OrderListFragment3();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.zalviro.cloudapp.R.layout.fragment_order_list;
    }

    @Override
    public void initView(View view) {
        final RelativeLayout titleLayout = view.findViewById(R.id.title);
        final TextView leftBreakTv = view.findViewById(com.zalviro.cloudapp.R.id.left_break_tv);
        final TextView titleTv = view.findViewById(com.zalviro.cloudapp.R.id.title_tv);
        final ImageView searchIv = view.findViewById(com.zalviro.cloudapp.R.id.title_search_iv);
        final LinearLayout searchLayout = view.findViewById(com.zalviro.cloudapp.R.id.search_ll);
        final EditText searchEt = view.findViewById(com.zalviro.cloudapp.R.id.order_list_search_et);
        final TextView searchTv = view.findViewById(com.zalviro.cloudapp.R.id.order_list_search_tv);
        orderNumTv = view.findViewById(com.zalviro.cloudapp.R.id.order_list_list_num_tv);
        refreshLayout = view.findViewById(com.zalviro.cloudapp.R.id.order_list_refresh_sv);
        recyclerView = view.findViewById(com.zalviro.cloudapp.R.id.order_list_list_rv);
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // The presenter must be attached before reloadFirstPage, which calls it straight away.
        presenter = new PendingOrderPresenter();
        presenter.attachView(this);
        //刷新订单列表观察者
        refreshSubject = RxBus.getInstance().register("refreshOrderList", String.class);
        reloadFirstPage();
        // The initial load is sent before subscribing; each later "refreshOrderList" post starts
        // another page-1 load.
        refreshSubject.subscribe(s -> reloadFirstPage());
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener<OrderListBean.DataBean.RowsBean>() {
            @Override
            public void onItemClick(int position, OrderListBean.DataBean.RowsBean rowsBean) {
                // Position -1 is treated as a reload request rather than a row, and it also shows
                // the loading indicator.
                if (-1 == position) {
                    reloadFirstPage();
                    ((BaseActivity) getActivity()).showLoading("加载中.....");
                } else {
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("orderListBean", rowsBean);
                    intent.putExtra("bottleDeliverSelectMethod", 15);
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            reloadFirstPage();
            // The spinner is closed after a fixed 2000 ms delay, not when the reply arrives.
            refreshLayout.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            loadNextPage();
            refreshLayout.finishLoadMore(2000);
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter baseAdapter, View view, int position) {
                if (baseAdapter instanceof OrderListAdapter) {
                    // Reads the row from the adapter's data, which is showRows as last set in
                    // onOrderListLoaded.
                    OrderListBean.DataBean.RowsBean rowsBean = ((OrderListAdapter) baseAdapter).getData().get(position);
                    switch (view.getId()) {
                        case com.zalviro.cloudapp.R.id.customer_phone_tv:
                            callPhone(rowsBean.getRecPhone());
                            break;
                        case com.zalviro.cloudapp.R.id.order_info_ll:
                            openOrderDetails(rowsBean);
                            break;
                        case com.zalviro.cloudapp.R.id.orderRedBtn:
                            showCancelDialog(rowsBean);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onOrderListLoaded(OrderListBean response) {
        ((BaseActivity) getActivity()).dismissLoading();
        if (response.isSuccess()) {
            OrderListBean.DataBean data = response.getData();
            // A success with no data returns early, leaving pageNum and the lists unchanged.
            if (null == data) {
                return;
            }
            List<OrderListBean.DataBean.RowsBean> rows = data.getRows();
            // Null rows mark the end of paging, but the code still falls through so page 1 can
            // clear the list.
            if (null == rows) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // With pages 1 and 2 of 10 rows each loaded, allRows holds 20; after a refresh, the
            // page-1 reply clears it and refills it with 10.
            if (1 == pageNum) {
                allRows.clear();
            }
            if (null != rows) {
                allRows.addAll(rows);
            }
            showRows.clear();
            showRows.addAll(allRows);

            // The count is the number of rows loaded so far, not a total reported by the server.
            orderNumTv.setText(String.valueOf("订单数量:" + showRows.size() + "个"));
            adapter.setData(showRows);
        } else {
            if (null != getActivity()) {
                ((BaseActivity) getActivity()).dismissLoading();
            }
            // On failure, page 1 empties the list, while a later page steps pageNum back; for
            // example, a failing page 3 returns it to 2, so the next load-more asks for 3 again.
            if (pageNum == 1) {
                showRows.clear();
            } else {
                pageNum--;
            }
            adapter.setData(showRows);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same key and observable as in initData, so bus posts stop reaching this fragment once it
        // is destroyed.
        RxBus.getInstance().unregister("refreshOrderList", refreshSubject);
    }

    public final void loadNextPage() {
        // The page number is raised before the request, so the reply handler sees the page that
        // was asked for.
        pageNum++;
        String loginAccount = new PrefsHelper().getString("loginAccount");
        presenter.loadOrderList(loginAccount, "", "2", pageNum);
    }

    public final void reloadFirstPage() {
        // Resetting to 1 makes the reply replace allRows instead of appending to it.
        pageNum = 1;
        String loginAccount = new PrefsHelper().getString("loginAccount");
        presenter.loadOrderList(loginAccount, "", "2", pageNum);
    }


    public final void showCancelDialog(OrderListBean.DataBean.RowsBean bean) {
        DataCodeListDialog dialog = new DataCodeListDialog(getActivity());
        dialog.setTitle("订单作废");
        // Cancel reasons come from a local table queried by this path; their order sets the
        // dialog's item positions.
        final List<OrderReasonTable> reasons = OrderReasonTableDaoOpen.queryAll("/cloudApp/order/orderCancelDisplay");
        List<DataCodeBean> dataCodeList = new ArrayList<>();
        // With no stored reasons, the dialog offers one fallback entry with an empty code.
        if (reasons.size() == 0) {
            dataCodeList.add(new DataCodeBean("", "其他原因"));
        } else {
            for (int i = 0; i < reasons.size(); i++) {
                OrderReasonTable table = reasons.get(i);
                dataCodeList.add(new DataCodeBean(table.getCode(), table.getName()));
            }
        }
        dialog.setDataList(dataCodeList);
        dialog.show();
        dialog.setListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog baseDialog, int position) {
                // -1 means nothing was selected, so the dialog stays open and only a toast is
                // shown.
                if (-1 == position) {
                    showToast("请选择作废原因");
                    return;
                }
                boolean otherVisible = dialog.isOtherVisible();
                // Typed text is sent only when the dialog's free-text field is visible; otherwise
                // the reason is an empty string.
                submitBatchCancel(bean, reasons, position, otherVisible ? dialog.getInputText() : "", baseDialog);
            }
        });

    }

    public final void openOrderDetails(OrderListBean.DataBean.RowsBean rowsBean) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderListBean", rowsBean);
        intent.putExtra("bottleDeliverSelectMethod", 15);
        startActivity(intent);
    }

    public final void submitBatchCancel(OrderListBean.DataBean.RowsBean bean, List<OrderReasonTable> reasons, int position, String reason, BaseDialog dialog) {
        Map<String, String> params = new HashMap<>();
        // The request takes an array of orders, even though this path sends just one.
        List<Map<String, String>> orderArr = new ArrayList<>();
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("orderTypeCode", String.valueOf(bean.getCurrentStatus().getOrderTypeCode()));
        orderMap.put("statusCode", String.valueOf(bean.getCurrentStatus().getStatusCode()));
        orderMap.put("statusChangeId", String.valueOf(bean.getCurrentStatus().getStatusChangeId()));
        orderMap.put("orderId", String.valueOf(bean.getId()));
        orderArr.add(orderMap);
        // The array is sent as a JSON string under a single form key.
        params.put("jsonArr", new Gson().toJson(orderArr));
        // The reason code is added only when stored reasons exist; in the fallback case, position
        // 0 has no row in reasons, so the code is left out.
        if (null != reasons && !reasons.isEmpty()) {
            params.put("reasonCode", reasons.get(position).getCode());
        }

        params.put("reason", reason);
        // Fixed operation code for this request.
        params.put("optCode", "9");

        Logger.d("批量订单确认参数提交" + new Gson().toJson(params));
        ((BaseActivity) getActivity()).showLoading("");
        new OrderModel().confirmOrder(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                ((BaseActivity) getActivity()).dismissLoading();
                // Posts both refresh events; the first reloads page 1 here through the
                // subscription made in initData.
                RxBus.getInstance().post("refreshOrderList", "");
                RxBus.getInstance().post("refreshSearchOrderList", "");

                dialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                ((BaseActivity) getActivity()).dismissLoading();
                showToast(msg);
                // The dialog closes on error too, so retrying means opening it again.
                dialog.dismiss();
            }
        });
    }
}
