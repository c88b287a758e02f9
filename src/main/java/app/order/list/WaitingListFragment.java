/*
 * Shows a paged list of waiting orders and lets the user tick rows and give them to a delivery
 * worker, move one order to a shop, cancel one order with a reason, or open its details. The
 * fragment is the view for ShippedOrderPresenter. refreshList and loadMore set pageIndex and ask
 * the presenter for a page, and onOrderListLoaded merges the rows into orderRows and copies them
 * into displayOrders, which backs the adapter and the tick boxes. Each submit path builds a map
 * whose "jsonArr" entry is Gson JSON of per-order status fields. A successful submit posts
 * "refreshOrderList" on RxBus, which this fragment also listens to, so the list reloads from page
 * 1. initListener uses adapter, which initData creates, so initData has to run first.
 */
package app.order.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.AllocateOrderDialog;
import com.zalviro.cloudapp.base.widget.dialog.DataCodeListDialog;
import com.zalviro.cloudapp.mvp.login.model.db.CurrentOrgShopsDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrderReasonTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrgDeliverDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;
import com.zalviro.cloudapp.mvp.order.activity.OrderAssignmentActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;
import com.zalviro.cloudapp.mvp.order.model.DataCodeBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.dialog.OrderInfoDialog;
import app.base.ApiResult;
import app.base.OrgSession;
import app.base.RxBus;
import app.base.UserSession;
import app.adapter2.OrderListAdapter3;
import app.delivery.presenter.ShippedOrderPresenter;
import app.util2.PrefsHelper;

import app.listener.ConfirmListener2;
import app.listener.OnCancelReasonListener;
import app.res.base.BaseMvpFragment;
import app.client.main.contract.order.OrderListView3;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待处理订单列表
 */
public class WaitingListFragment extends BaseMvpFragment<ShippedOrderPresenter> implements OrderListView3 {
    //下拉刷新
    public SmartRefreshLayout refreshLayout;
    /**
     * Stream registered under "refreshOrderList" in initData, where every emission reloads page 1.
     * onDestroy unregisters it under the same key.
     */
    public Observable<String> refreshEvent;
    /**
     * Created on first use and then reused, so each showAllocateDialog call replaces its shop list
     * and its listener.
     */
    public AllocateOrderDialog allocateDialog;
    /**
     * Shared by every cancel confirmation and created once. onConfirmResult dismisses it if it is
     * still showing.
     */
    public ConfirmDialog confirmDialog;
    //订单列表
    public RecyclerView orderListView;
    /**
     * The 1-based page asked for last. refreshList resets it to 1, loadMore raises it, and a
     * failed later page lowers it again.
     */
    public int pageIndex = 1;
    public OrderListAdapter3 adapter;
    /**
     * Holds the rows of every page loaded since the last page-1 response, in arrival order.
     */
    public List<OrderListBean.DataBean.RowsBean> orderRows = new ArrayList<>();
    /**
     * A copy of orderRows handed to the adapter. Select-all and the confirm button read and write
     * the selection flags on these rows.
     */
    public List<OrderListBean.DataBean.RowsBean> displayOrders = new ArrayList<>();
    /**
     * Rebuilt on every confirm press. buildDeliverParams and showSingleConfirmDialog read only
     * from it.
     */
    public List<OrderListBean.DataBean.RowsBean> selectedOrders = new ArrayList<>();
    public CheckBox selectAllBox;
    public LinearLayout selectAllLayout;
    public Button confirmButton;

    public static WaitingListFragment newInstance() {
        return new WaitingListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waiting_list;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.order_list_refresh_sv);
        orderListView = view.findViewById(R.id.order_list_list_rv);
        selectAllBox = view.findViewById(R.id.is_all_select);
        selectAllLayout = view.findViewById(R.id.is_select_ll);
        confirmButton = view.findViewById(R.id.confirm_select);
    }

    @Override
    public void initListener() {
        // Opens details with the same extras as openOrderDetails, but builds the intent from
        // getActivity().
        adapter.setOnItemClickListener((position, rowsBean) -> {
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            intent.putExtra("orderListBean", rowsBean);
            intent.putExtra("bottleDeliverSelectMethod", 15);
            startActivity(intent);
        });
        // Child clicks are routed by view id, and the row is looked up by position in the
        // adapter's current data.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (adapter instanceof OrderListAdapter3) {
                OrderListBean.DataBean.RowsBean rowsBean = (OrderListBean.DataBean.RowsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.customer_phone_tv:       //客户电话
                        callPhone(rowsBean.getRecPhone());
                        break;
                    case R.id.order_task_deliver:       //指定送气工
                        openAssignment(rowsBean);
                        break;
                    case R.id.allocate:
                        allocateOrderFor(((OrderListBean.DataBean.RowsBean) adapter.getData().get(position)));
                        break;
                    case R.id.orderRedBtn:
                        //取消
                        showCancelDialog(rowsBean);
                        break;
                    case R.id.order_info_ll:
                        openOrderDetails(((OrderListBean.DataBean.RowsBean) adapter.getData().get(position)));
                        break;
                    default:
                        break;
                }
            }
        });

        //全选
        selectAllBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // With nothing displayed the listener returns at once. Otherwise it sets the flag on
            // every displayed row and redraws the whole list.
            if (displayOrders == null || displayOrders.size() <= 0) {
                return;
            }
            for (int i = 0; i < displayOrders.size(); i++) {
                displayOrders.get(i).setSelect(isChecked);
            }
            adapter.notifyDataSetChanged();
            selectAllBox.setChecked(isChecked);
        });
        //确认
        confirmButton.setOnClickListener(view -> {
            // Clearing first drops rows that were unticked since the last press. For example, 3 of
            // 5 ticked opens the batch dialog, 1 ticked opens the single dialog, and 0 does
            // nothing.
            selectedOrders.clear();
            for (int i = 0; i < displayOrders.size(); i++) {
                if (displayOrders.get(i).isSelect()) {
                    selectedOrders.add(displayOrders.get(i));
                }
            }
            if (selectedOrders.size() == 0) {
                return;
            }
            if (selectedOrders.size() == 1) {
                showSingleConfirmDialog();
            } else {
                showBatchDeliverDialog();
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(2000) closes the spinner after a fixed delay whether or not the
            // response has come back. The list itself changes only in onOrderListLoaded.
            refreshList();
            this.refreshLayout.finishRefresh(2000);
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Like refresh, the footer closes after a fixed delay, apart from when the rows
            // arrive.
            loadMore();
            this.refreshLayout.finishLoadMore(2000);
        });
    }

    @Override
    public void initData() {
        orderListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter has to exist before initListener attaches its click listeners.
        adapter = new OrderListAdapter3(getActivity());
        orderListView.setAdapter(adapter);
        // The presenter is attached before refreshList, which calls it.
        presenter = new ShippedOrderPresenter();
        presenter.attachView(this);
        //监听刷新页面事件
        refreshEvent = RxBus.getInstance().register("refreshOrderList", String.class);
        refreshList();
        ((BaseActivity) getActivity()).showLoading("加载中...");
        // The bus subscription starts after the first request. Later posts, including those from
        // this fragment's own submit callbacks, each restart at page 1.
        refreshEvent.subscribe(s -> refreshList());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Posts "isGetLocationInfo" with "1" each time the fragment attaches to a context.
        RxBus.getInstance().post("isGetLocationInfo", "1");
    }

    @Override
    public void onRefreshResult(ApiResult data) {
        // On success, reloads from page 1. On failure, only the server message is shown.
        if (data.isSuccess()) {
            refreshList();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onOrderListLoaded(OrderListBean data) {
        if (data.isSuccess()) {
            ((BaseActivity) getActivity()).dismissLoading();
            // Only a null row list marks the end of the data. It closes load-more with
            // no-more-data and, on page 1, hides the select-all bar. An empty but non-null list
            // does neither.
            if (data.getData().getRows() == null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Page 1 replaces the rows and later pages append. For example, 10 rows on page 1 plus
            // 4 on page 2 leaves 14 in orderRows.
            if (1 == pageIndex) {
                orderRows.clear();
                if (data.getData().getRows() == null) {
                    selectAllLayout.setVisibility(View.GONE);
                } else {
                    selectAllLayout.setVisibility(View.VISIBLE);
                }
            }
            if (data.getData().getRows() != null) {
                orderRows.addAll(data.getData().getRows());
            }
            // displayOrders is refilled from orderRows each time. The row objects are the same
            // ones, so ticks on earlier pages survive a load-more, while a page-1 reload brings
            // new objects.
            displayOrders.clear();
            displayOrders.addAll(orderRows);
            adapter.setData(displayOrders);
        } else {
            ((BaseActivity) getActivity()).dismissLoading();
            // A failed page 1 empties the list on screen. A failed later page keeps the rows
            // already shown and steps back so that the same page is asked for again.
            if (pageIndex == 1) {
                displayOrders.clear();
            } else {
                pageIndex--;
            }
            adapter.setData(displayOrders);
        }
    }

    @Override
    public void onSubmitResult(ApiResult data) {
        // The message is shown on success and on failure. Only success posts the bus event that
        // reloads this list.
        showToast(data.getMsg());
        if (data.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "");
        }
        ((BaseActivity) getActivity()).dismissLoading();
    }

    @Override
    public void onConfirmResult(ApiResult data) {
        // Closes the shared cancel confirmation before the list reloads.
        showToast(data.getMsg());
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (data.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "");
        }
    }


    /**
     * 批量分配送气工
     */
    public final void showBatchDeliverDialog() {
        // Workers come from the local table for the current org code. Each one becomes a code and
        // name pair carrying its type code, in the same order as orgDelivers, so the chosen
        // position indexes back into that list.
        DataCodeListDialog dialog = new DataCodeListDialog(getActivity());
        dialog.setTitle("批量确认");
        List<OrgDeliverTable> orgDelivers = OrgDeliverDaoOpen.queryOrgAllDeliver(OrgSession.getOrgCode());
        if (orgDelivers != null) {
            List<DataCodeBean> dataCodes = new ArrayList<>();
            for (int i = 0; i < orgDelivers.size(); i++) {
                OrgDeliverTable orgDeliverTable = orgDelivers.get(i);
                DataCodeBean dataCode = new DataCodeBean(orgDeliverTable.getUserCode(), orgDeliverTable.getDeliverName());
                dataCode.setTypeCode(orgDeliverTable.getTypeCode());
                dataCodes.add(dataCode);
            }
            dialog.setDataList(dataCodes);
            dialog.show();
            dialog.setListener(new OnCancelReasonListener() {
                @Override
                public void onClick(BaseDialog dialog, int position) {
                    // The dialog reports -1 when no worker is chosen. The request is then not sent
                    // and the dialog stays open.
                    if (-1 == position) {
                        showToast("请选择送气工");
                        return;
                    }
                    Map<String, String> params = buildDeliverParams(position, orgDelivers);
                    presenter.loadOrderSummary(params);
                    dialog.dismiss();
                }
            });
        } else {
            showToast("未获取到送气工");
        }
    }

    public final Map<String, String> buildDeliverParams(final int position, List<OrgDeliverTable> orgDelivers) {
        // Adds one object per selected order, holding its order type, status, status-change id and
        // order id as strings. For example, two ticked orders give a two-element JSON array. The
        // worker code and type code come from orgDelivers at position, so position must lie within
        // that list.
        Map<String, String> params = new HashMap<>(16);
        List<Map<String, String>> jsonArr = new ArrayList<>();
        for (int i = 0; i < selectedOrders.size(); i++) {
            Map<String, String> arr = new HashMap<>();
            OrderListBean.DataBean.RowsBean rowsBean = selectedOrders.get(i);
            arr.put("orderTypeCode", String.valueOf(rowsBean.getCurrentStatus().getOrderTypeCode()));
            arr.put("statusCode", String.valueOf(rowsBean.getCurrentStatus().getStatusCode()));
            arr.put("statusChangeId", String.valueOf(rowsBean.getCurrentStatus().getStatusChangeId()));
            arr.put("orderId", String.valueOf(rowsBean.getId()));
            jsonArr.add(arr);
        }
        params.put("jsonArr", new Gson().toJson(jsonArr));
        // Every order in the batch goes to the one worker chosen in the dialog.
        params.put("delworkercode", orgDelivers.get(position).getUserCode());
        params.put("dwtypecode", orgDelivers.get(position).getTypeCode());
        params.put("optCode", "3");
        Logger.d("批量订单确认参数提交" + new Gson().toJson(params));
        return params;
    }

    /**
     * The row travels to the assignment screen under "orderRowsBean".
     */
    public final void openAssignment(OrderListBean.DataBean.RowsBean rowsBean) {
        Intent intent = new Intent(getActivity(), OrderAssignmentActivity.class);
        intent.putExtra("orderRowsBean", rowsBean);
        startActivity(intent);
    }

    /**
     * 取消订单前的二次确认弹框
     */
    public final void showConfirmDialog(DataCodeListDialog dialog, OrderListBean.DataBean.RowsBean orderRows, List<DataCodeBean> dataList, final int position) {
        // The listener is replaced on each call, so it captures this call's reason dialog, order
        // and chosen position.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(getActivity());
        }
        confirmDialog.setContent("是否确认取消订单");
        confirmDialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog1) {
                // The typed text is sent only while the dialog's extra input is visible, otherwise
                // an empty string. The reason code is read from dataList at the chosen position.
                boolean isOtherVisible = dialog.isOtherVisible();
                if ("2".equalsIgnoreCase(orderRows.getOrderSource())) {
                    submitOrderConfirm(orderRows, dataList.get(position).getCode(), isOtherVisible ? dialog.getInputText() : "");
                } else {
                    orderRows.getCurrentStatus().getStatusCode();
                    submitOrderConfirm(orderRows, dataList.get(position).getCode(), isOtherVisible ? dialog.getInputText() : "");
                }
                // After submitting, both the reason list and the confirmation are closed.
                dialog.dismiss();
                dialog1.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 单个订单确认并选择送气工
     */
    public final void showSingleConfirmDialog() {
        // Called only when exactly one order is ticked, so index 0 is that order.
        OrderInfoDialog dialog = new OrderInfoDialog(getActivity());
        dialog.setAddress(selectedOrders.get(0).getCustAddr());
        dialog.setOrderNo(selectedOrders.get(0).getOrderCode());
        dialog.setPrice(selectedOrders.get(0).getTotalFee());
        dialog.setSource(selectedOrders.get(0).getOrderSource());
        dialog.setUserInfo(selectedOrders.get(0).getCustomerName() + "  " + selectedOrders.get(0).getRecPhone());
        List<OrgDeliverTable> orgDelivers = OrgDeliverDaoOpen.queryOrgAllDeliver(OrgSession.getOrgCode());
        if (orgDelivers != null) {
            // Worker names keep the order of orgDelivers, so the position handed back by the
            // dialog maps to the same entry in buildDeliverParams.
            String[] workers = new String[orgDelivers.size()];
            for (int i = 0; i < orgDelivers.size(); i++) {
                workers[i] = orgDelivers.get(i).getDeliverName();
            }
            dialog.setWorkers(workers);
        }
        dialog.setTitle("订单确认");
        dialog.show();
        dialog.setWorkerListener(new OrderInfoDialog.OnWorkerSelectListener() {
            @Override
            public void onWorkerSelected(BaseDialog dialog, int position) {
                Map<String, String> params = buildDeliverParams(position, orgDelivers);
                presenter.loadOrderSummary(params);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same observable that initData registered under this key.
        RxBus.getInstance().unregister("refreshOrderList", refreshEvent);
    }

    public final void loadMore() {
        // The page number rises before the request. If it fails, onOrderListLoaded lowers it, so
        // from page 2 a failed request for 3 returns it to 2.
        pageIndex++;
        // The account is read from preferences on each request.
        presenter.loadOrderList(new PrefsHelper().getString("loginAccount"), "2", "1", pageIndex);
    }

    public final void refreshList() {
        // Resetting to 1 makes the response replace orderRows instead of appending to it.
        pageIndex = 1;
        presenter.loadOrderList(new PrefsHelper().getString("loginAccount"), "2", "1", pageIndex);
    }

    public final void showCancelDialog(OrderListBean.DataBean.RowsBean rowsBean) {
        DataCodeListDialog dialog = new DataCodeListDialog(getActivity());
        final List<DataCodeBean> list = new ArrayList<>();
        dialog.setTitle("订单作废");
        // Cancel reasons are read from the local table for this key. Each supplies a code and a
        // display name, in table order.
        List<OrderReasonTable> orderReasonTables = OrderReasonTableDaoOpen.queryAll("/cloudApp/order/orderCancelDisplay");
        for (int i = 0; i < orderReasonTables.size(); i++) {
            OrderReasonTable orderReasonTable = orderReasonTables.get(i);
            list.add(new DataCodeBean(orderReasonTable.getCode(), orderReasonTable.getName()));
        }
        dialog.setDataList(list);
        dialog.setListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog dialog1, int position) {
                // -1 means no reason was picked. The user is asked to pick one and the
                // confirmation step is not shown.
                if (-1 == position) {
                    showToast("请选择作废原因");
                    return;
                }
                // The reason list is passed along so the confirmation can look up the chosen
                // reason's code by position.
                showConfirmDialog(dialog, rowsBean, list, position);
            }
        });
        dialog.show();
    }

    /**
     * @Description 打开分配列表弹框
     */
    public final void showAllocateDialog(OrderListBean.DataBean.RowsBean data) {
        // Shops are looked up by the user's employee id and the org name stored in preferences.
        // The dialog opens only when at least one shop comes back.
        String orgName = PrefsHelper.getInstance().getString("currentOrgName");
        List<CurrentOrgShopsTable> orders = CurrentOrgShopsDaoOpen.queryShopsByEmpCard(UserSession.getUserEmpId(), orgName);
        if (orders != null && orders.size() > 0) {
            if (allocateDialog == null) {
                allocateDialog = new AllocateOrderDialog(getActivity());
            }
            allocateDialog.setOrders(orders);
            allocateDialog.setOnAllocateListener(new OnCancelReasonListener() {
                @Override
                public void onClick(BaseDialog dialog, int position) {
                    if (position == -1) {
                        showToast("请选择门店");
                        return;
                    }
                    Map<String, String> params = new HashMap<>(16);
                    List<Map<String, String>> jsonArr = new ArrayList<>();
                    Map<String, String> arr = new HashMap<>(16);
                    arr.put("orderTypeCode", String.valueOf(data.getCurrentStatus().getOrderTypeCode()));
                    arr.put("statusCode", String.valueOf(data.getCurrentStatus().getStatusCode()));
                    arr.put("statusChangeId", String.valueOf(data.getCurrentStatus().getStatusChangeId()));
                    arr.put("orderId", String.valueOf(data.getId()));
                    // Each request carries the one clicked order with the chosen shop's code
                    // added.
                    arr.put("shopCode", String.valueOf(orders.get(position).getCode()));
                    jsonArr.add(arr);
                    params.put("jsonArr", new Gson().toJson(jsonArr));
                    params.put("optCode", "1");
                    // Sends "1" when the dialog's move box is ticked and "0" otherwise.
                    params.put("isChangeShop", allocateDialog.isMoveChecked() ? "1" : "0");
                    ((BaseActivity) getActivity()).showLoading("分配中...");
                    presenter.loadOrdersByCode(params);
                    dialog.dismiss();
                }
            });
            // The instance is reused, so it is shown only if not already on screen.
            if (!allocateDialog.isShowing()) {
                allocateDialog.show();
            }
        } else
            showToast("无可分单门店");
    }

    /**
     * @Description 分配订单
     */
    public final void allocateOrderFor(OrderListBean.DataBean.RowsBean rowsBean) {
        // Hands straight on to the shop dialog for this one row.
        showAllocateDialog(rowsBean);
    }

    public final void openOrderDetails(OrderListBean.DataBean.RowsBean rowsBean) {

        // Same extras as the row click, so details open the same way from either tap.
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderListBean", rowsBean);
        intent.putExtra("bottleDeliverSelectMethod", 15);
        startActivity(intent);
    }

    /**
     * @Description 提交取消订单请求
     */
    public final void submitOrderConfirm(OrderListBean.DataBean.RowsBean bean, String reasonCode, String reason) {
        // Builds a one-order array with the same four status fields as the batch path.
        Map<String, String> params = new HashMap<>(16);
        List<Map<String, String>> jsonArr = new ArrayList<>();
        Map<String, String> arr = new HashMap<>(16);
        arr.put("orderTypeCode", String.valueOf(bean.getCurrentStatus().getOrderTypeCode()));
        arr.put("statusCode", String.valueOf(bean.getCurrentStatus().getStatusCode()));
        arr.put("statusChangeId", String.valueOf(bean.getCurrentStatus().getStatusChangeId()));
        arr.put("orderId", String.valueOf(bean.getId()));
        jsonArr.add(arr);
        params.put("jsonArr", new Gson().toJson(jsonArr));
        // The reason code is left out when null, but "reason" is always sent, as an empty string
        // when there is no typed text.
        if (reasonCode != null) {
            params.put("reasonCode", reasonCode);
        }
        params.put("reason", reason);
        params.put("optCode", "9");
        Logger.d("批量订单确认参数提交" + new Gson().toJson(params));
        // The map goes to the presenter as a submit request.
        presenter.submitOrder(params);
    }
}
