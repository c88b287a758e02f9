/*
 * Shows the logged-in account's orders for list type "5" in a paged, pull-to-refresh list and lets
 * the user void an order with a reason. refreshPage and loadNextPage set the shared page counter
 * and ask the presenter for that page. onOrderListLoaded then merges the rows into items, copies
 * them into displayItems and hands those to the adapter. Tapping an order's red button opens a
 * reason dialog whose choice flows through submitCancel to presenter.loadOrderByParams, and
 * onCancelResult answers by posting refresh events on RxBus. The "refreshOrderList" subscription
 * made in initData reloads the first page on each such event until onDestroy unregisters it.
 */
package app.order.list;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.DataCodeListDialog;
import com.zalviro.cloudapp.mvp.login.model.db.OrderReasonTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;
import com.zalviro.cloudapp.mvp.order.model.DataCodeBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.BaseDialog;
import app.listener.OnCancelReasonListener;
import app.res.listener.OnItemChildClickListener;
import app.res.base.BaseMvpFragment;
import app.base.BaseRecyclerAdapter;
import app.base.ApiResult;
import app.base.RxBus;
import app.util2.PrefsHelper;
import app.cloud.core.contract.order.OrderCancelView;
import app.cloud.core.contract.order.OrderListByDeliverContract;
import app.adapter2.OrderListAdapter;
import app.delivery.presenter.OrderListByDeliverPresenter;

import com.orhanobut.logger.Logger;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCancelFragment extends BaseMvpFragment<OrderListByDeliverContract> implements OrderCancelView {

    public TextView orderNumTv;

    public SmartRefreshLayout refreshLayout;

    /**
     * 1-based number of the page last requested; it is raised before a pull-up request and lowered
     * again if that request fails.
     */
    public int page = 1;
    public OrderListAdapter adapter;

    /**
     * items accumulates every loaded page; displayItems is rebuilt from it on each successful
     * response and is the list the adapter shows.
     */
    public List<OrderListBean.DataBean.RowsBean> items = new ArrayList<>();
    public List<OrderListBean.DataBean.RowsBean> displayItems = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Kept so onDestroy can unregister the same observable that initData registered.
     */
    public Observable<String> refreshObserver;

    public static OrderCancelFragment newInstance() {
        return new OrderCancelFragment();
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
    public void onOrderListLoaded(OrderListBean response) {
        ((BaseActivity) getActivity()).dismissLoading();
        if (response.isSuccess()) {
            OrderListBean.DataBean data = response.getData();
            // A success without a data block leaves the list and the page counter untouched.
            if (data == null) {
                return;
            }
            List<OrderListBean.DataBean.RowsBean> rows = data.getRows();
            // A null row list marks the end of paging, so further pull-ups are disabled; the list
            // is still rebuilt below.
            if (rows == null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Page 1 means a refresh, so older rows are dropped before the new ones are appended;
            // later pages only append.
            if (1 == page) {
                items.clear();
            }
            if (rows != null) {
                items.addAll(rows);
            }
            displayItems.clear();
            displayItems.addAll(items);
            // The label counts the rows loaded so far across all pages.
            orderNumTv.setText(String.valueOf("订单数量:" + displayItems.size() + "个"));
            adapter.setData(displayItems);
        } else {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).dismissLoading();
            }
            // On failure a first-page request empties the visible list, while a later page undoes
            // the increment from loadNextPage so the next pull-up asks for the same page; e.g. a
            // failed page 3 leaves page at 2.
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
        // Both gestures end their animation after a fixed 2000 ms delay rather than when the
        // response arrives.
        refreshLayout.setOnRefreshListener(layout -> {
            refreshPage();
            refreshLayout.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            loadNextPage();
            refreshLayout.finishLoadMore(2000);
        });
        // adapter is created in initData, so this registration needs initData to have run first.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View childView, int childPosition) {
                // childPosition indexes the adapter's current data, which is displayItems.
                OrderListBean.DataBean.RowsBean item = (OrderListBean.DataBean.RowsBean) adapter.getData().get(childPosition);
                switch (childView.getId()) {
                    case R.id.order_info_ll:
                        handleDetails(OrderCancelFragment.this, item);
                        break;
                    case R.id.orderRedBtn:
                        handleCancel(OrderCancelFragment.this, item);
                        break;
                    case R.id.customer_phone_tv:
                        callPhone(item.getRecPhone());
                        break;
                }
            }
        });
    }

    @Override
    public void onCancelResult(ApiResult result) {
        ((BaseActivity) getActivity()).dismissLoading();
        if (result.isSuccess()) {
            // Both order lists are told to reload; this fragment's own "refreshOrderList"
            // subscription then calls refreshPage.
            RxBus.getInstance().post("refreshOrderList", "");
            RxBus.getInstance().post("refreshSearchOrderList", "");
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * The increment happens before the request; onOrderListLoaded rolls it back if the request
     * fails.
     */
    public final void loadNextPage() {
        page++;
        // The account name is read from preferences on every request.
        presenter.loadOrderList(new PrefsHelper().getString("loginAccount"), "5", "", page);
    }

    /**
     * Resetting to 1 makes onOrderListLoaded replace items instead of appending to them.
     */
    public final void refreshPage() {
        page = 1;
        presenter.loadOrderList(new PrefsHelper().getString("loginAccount"), "5", "",  page);
    }

    public final void showCancelDialog(OrderListBean.DataBean.RowsBean bean) {
        final DataCodeListDialog dialog = new DataCodeListDialog(getActivity());
        dialog.setTitle("订单作废");
        // This local list holds reason rows and shadows the order field of the same name; it is
        // passed on so submitCancel can map the chosen position back to a code.
        final List<OrderReasonTable> items = OrderReasonTableDaoOpen.queryAll("/cloudApp/order/orderCancelDisplay");
        List<DataCodeBean> dataList = new ArrayList<>();
        // With no stored reasons, a single entry with an empty code is offered so the user can
        // still enter free text.
        if (items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                OrderReasonTable table = items.get(i);
                dataList.add(new DataCodeBean(table.getCode(), table.getName()));
            }
        } else {
            dataList.add(new DataCodeBean("", "其他原因"));
        }
        dialog.setDataList(dataList);
        dialog.show();
        dialog.setListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog baseDialog, int position) {
                // -1 is the position given when no reason is selected, and nothing is submitted in
                // that case.
                if (-1 == position) {
                    showToast(("请选择作废原因"));
                } else {
                    // Free text is sent only while the dialog's other-reason input is visible;
                    // otherwise the reason is an empty string.
                    boolean otherVisible = dialog.isOtherVisible();
                    String input = "";
                    if (otherVisible) {
                        input = dialog.getInputText();
                    }
                    handleSubmitCancel(OrderCancelFragment.this, bean, items, position, input, baseDialog);
                }
            }
        });


    }

    /**
     * 订单作废
     */
    public final void submitCancel(OrderListBean.DataBean.RowsBean bean, List<OrderReasonTable> items, int position, String reasonContent, BaseDialog dialog) {
        // The request carries one order in jsonArr, a JSON array holding its current status fields
        // and id, plus the reason text and the operation code.
        Map<String, String> map = new HashMap<>(16);
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> orderStatus = new HashMap<>();
        orderStatus.put("orderTypeCode", String.valueOf(bean.getCurrentStatus().getOrderTypeCode()));
        orderStatus.put("statusCode", String.valueOf(bean.getCurrentStatus().getStatusCode()));
        orderStatus.put("statusChangeId", String.valueOf(bean.getCurrentStatus().getStatusChangeId()));
        orderStatus.put("orderId", String.valueOf(bean.getId()));
        list.add(orderStatus);

        map.put("jsonArr", new Gson().toJson(list));
        // The code is looked up only when the position falls inside the stored reasons; with the
        // fallback entry, items is empty and position 0 is not below size 0, so reasonCode is left
        // out.
        if (items != null && position < items.size()) {
            map.put("reasonCode", items.get(position).getCode());
        }
        map.put("reason", reasonContent);
        map.put("optCode", "9");
        Logger.d("批量订单确认参数提交" + new Gson().toJson(map));
        ((BaseActivity) getActivity()).showLoading("");
        presenter.loadOrderByParams(map);
    }

    /**
     * Static helpers let the anonymous listener reach the instance methods through the fragment
     * passed in.
     */
    public static void handleDetails(OrderCancelFragment a, OrderListBean.DataBean.RowsBean item) {
        a.openOrderDetails(item);
    }

    public static void handleCancel(OrderCancelFragment a, OrderListBean.DataBean.RowsBean item) {
        a.showCancelDialog(item);
    }

    public final void openOrderDetails(OrderListBean.DataBean.RowsBean bean) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderListBean", bean);
        // The whole row is passed to the details screen together with a fixed select-method value
        // of 15.
        intent.putExtra("bottleDeliverSelectMethod", 15);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reaching a destroyed fragment.
        RxBus.getInstance().unregister("refreshOrderList", refreshObserver);
    }

    @Override
    public void initData() {
        // The adapter and presenter are set up before refreshPage, because both the request and
        // its response use them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        presenter = new OrderListByDeliverPresenter();
        presenter.attachView(this);
        refreshObserver = RxBus.getInstance().register("refreshOrderList", String.class);

        // The first page is requested directly, so the initial load does not wait for any event.
        refreshPage();
        refreshObserver.subscribe(value -> {
            // 比较结果未被使用，任何刷新事件都会重新加载第一页
            "3".equalsIgnoreCase(value);
            refreshPage();
        });
    }

    public static void handleSubmitCancel(OrderCancelFragment a, OrderListBean.DataBean.RowsBean bean, List<OrderReasonTable> items, int position, String content, BaseDialog dialog) {
        a.submitCancel(bean, items, position, content, dialog);
    }
}
