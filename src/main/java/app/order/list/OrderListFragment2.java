/*
 * Shows a paged list of delivery orders in a pull-to-refresh RecyclerView and lets the user open,
 * deliver, transfer, cancel, phone, locate or security-check each order. initData creates the
 * adapter and presenter, asks for check tables and page 1, and subscribes to the
 * "refreshOrderList" bus event. reloadFirstPage and loadNextPage set the shared page counter
 * before each request, and onOrderListLoaded reads that counter to decide whether to replace or
 * append rows. Cancel and transfer send the presenter a map holding a one-element "jsonArr" status
 * array, and a successful action result posts "refreshOrderList", which reloads page 1.
 * initListener needs the adapter that initData creates.
 */
package app.order.list;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.CheckTableListDialog;
import com.zalviro.cloudapp.base.widget.dialog.DataCodeListDialog;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.login.model.db.OrderReasonTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrgDeliverDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderLocationActivity;
import com.zalviro.cloudapp.mvp.order.activity.ReceiptOrderActivity;
import com.zalviro.cloudapp.mvp.order.model.DataCodeBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.ApiResult;
import app.base.OrgSession;
import app.base.RxBus;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import app.client.core.contract.order.OrderListView;
import app.adapter2.OrderListAdapter;
import app.delivery.presenter.AppRecordPresenter;
import app.dialog.BaseDialog;
import app.listener.OnCancelReasonListener;
import app.res.base.BaseMvpFragment;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment2 extends BaseMvpFragment<AppRecordPresenter> implements OrderListView {

    public static OrderListFragment2 newInstance() {
        return new OrderListFragment2();
    }
    
    public SmartRefreshLayout refreshLayout;
    
    public RecyclerView recyclerView;
    
    public OrderListAdapter adapter;
    
    /**
     * One-based page number: reloadFirstPage sets it to 1, loadNextPage increments it, and a
     * failed later page decrements it again.
     */
    public int page = 1;
    
    /**
     * Stream for the "refreshOrderList" bus event; it is registered in initData and unregistered
     * in onDestroy.
     */
    public Observable<String> refreshEvent;
    
    /**
     * Rows gathered across all loaded pages; cleared only when a successful page-1 response
     * arrives.
     */
    public List<OrderListBean.DataBean.RowsBean> orders = new ArrayList<>();
    
    /**
     * Copy of orders handed to the adapter, rebuilt after every successful response so the adapter
     * never holds the accumulating list itself.
     */
    public List<OrderListBean.DataBean.RowsBean> shownOrders = new ArrayList<>();

    public TextView orderListNumText;

    @Override
    public void initView(View mParentView) {
        orderListNumText = mParentView.findViewById(R.id.order_list_list_num_tv);
        refreshLayout = mParentView.findViewById(R.id.order_list_refresh_sv);
        recyclerView = mParentView.findViewById(R.id.order_list_list_rv);
    }

    @Override
    public void initListener() {
        // A null row triggers a page-1 reload; any other row opens details with the same extras as
        // openOrderDetails.
        adapter.setOnItemClickListener((position, rowsBean) -> {
            if (rowsBean == null) {
                reloadFirstPage();
            } else {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("orderListBean", rowsBean);
                intent.putExtra("bottleDeliverSelectMethod", 15);
                startActivity(intent);
            }
        });
        // The spinner is closed after 2000 ms whether or not the response has arrived yet.
        refreshLayout.setOnRefreshListener(layout -> {
            reloadFirstPage();
            refreshLayout.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            loadNextPage();
            refreshLayout.finishLoadMore(2000);
        });
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (baseAdapter instanceof OrderListAdapter) {
                OrderListBean.DataBean.RowsBean rowsBean = (OrderListBean.DataBean.RowsBean) baseAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.order_task_deliver: // 交付 or 转派
                        // Only type "1" orders with a valid role deliver here; every other order
                        // is transferred to another deliverer instead.
                        if ("1".equalsIgnoreCase(rowsBean.getDeliverytype()) && OrgSession.isValidRoleType()) {
                            // An order that already has a user check result is delivered directly;
                            // otherwise a customer who must be checked gets the check-table dialog
                            // for this customer and order instead of delivery.
                            if (rowsBean.getUserCheckResult() != null) {
                                deliverOrder(rowsBean);
                            } else if ("1".equalsIgnoreCase(rowsBean.getDeliverytype()) && OrgSession.isValidRoleType()) {
                                if (rowsBean.getCustomerIsMustCheck() == 1) {
                                    // The dialog is created only in onCheckTableLoaded, so until
                                    // check tables arrive this click does nothing.
                                    if (checkTableDialog == null)
                                        return;
                                    if (rowsBean.getCustomerId() != null) {
                                        checkTableDialog.setOrderUserCheck(rowsBean.getCustomerId());
                                        if (rowsBean.getId() != null)
                                            checkTableDialog.setOrderId(rowsBean.getId());
                                        if (!checkTableDialog.isShowing())
                                            checkTableDialog.show();
                                    }
                                } else
                                    deliverOrder(rowsBean);
                            }
                            break;
                        } else {

                            // 订单转派
                            transferOrder(rowsBean);
                        }
                        break;
                    case R.id.orderRedBtn:
                        cancelOrder(rowsBean); // 订单作废
                        break;
                    case R.id.customer_phone_tv: // 拨打电话
                        callPhone(rowsBean.getRecPhone());
                        break;
                    case R.id.order_info_ll:
                        openOrderDetails(rowsBean);
                        break;
                    case R.id.order_distribution_name: // 查看配送点
                        // The delivery point is opened only for type "1" orders when the role
                        // check fails.
                        if ("1".equalsIgnoreCase(rowsBean.getDeliverytype()) && !OrgSession.isValidRoleType()) {
                            openLocation(rowsBean);
                        }
                        break;
                    case R.id.securityCheck:
                        // A valid role with a type "1" order opens the check-table dialog; all
                        // other cases open the receipt screen.
                        if ("1".equalsIgnoreCase(rowsBean.getDeliverytype()) && OrgSession.isValidRoleType()) {
                            if (checkTableDialog == null)
                                return;
                            if (rowsBean.getCustomerId() != null) {
                                checkTableDialog.setOrderUserCheck(rowsBean.getCustomerId());
                                if (rowsBean.getId() != null)
                                    checkTableDialog.setOrderId(rowsBean.getId());
                                if (!checkTableDialog.isShowing())
                                    checkTableDialog.show();
                            }
                        } else
                            openReceipt(rowsBean);
                        break;
                }
            }
        });
    }

    /**
     * Reasons come from local OrderReasonTable rows and are mapped in the same order, so the
     * dialog position indexes dataCodeBeanList directly.
     */
    public final void cancelOrder(OrderListBean.DataBean.RowsBean rows) {
        DataCodeListDialog dataCodeListDialog = new DataCodeListDialog(getActivity());
        List<DataCodeBean> dataCodeBeanList = new ArrayList<>();

        dataCodeListDialog.setTitle("订单作废");
        List<OrderReasonTable> orderReasonTables = OrderReasonTableDaoOpen.queryAll("/cloudApp/order/orderCancelDisplay");

        for (int i = 0; i < orderReasonTables.size(); i++) {
            OrderReasonTable orderReasonTable = orderReasonTables.get(i);
            DataCodeBean dataCode = new DataCodeBean(orderReasonTable.getCode(), orderReasonTable.getName());
            dataCodeBeanList.add(dataCode);
        }

        dataCodeListDialog.setDataList(dataCodeBeanList);
        dataCodeListDialog.setListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog dialog, int position) {
                // Position -1 means no reason was picked; the dialog stays open after the toast.
                if (-1 == position) {
                    showToast("请选择作废原因");
                    return;
                }
                // The free-text input is sent only while the "other" field is visible; otherwise
                // the reason is an empty string.
                boolean otherVisible = dataCodeListDialog.isOtherVisible();
                if ("2".equalsIgnoreCase(rows.getOrderSource())) {
                    sendConfirmOrder(rows, dataCodeBeanList.get(position).getCode(), otherVisible ? dataCodeListDialog.getInputText()
                        : "");
                } else {
                    sendConfirmOrder(rows, dataCodeBeanList.get(position).getCode(), otherVisible ? dataCodeListDialog.getInputText()
                        : "");
                }
                dataCodeListDialog.dismiss();
            }
        });
        dataCodeListDialog.show();
    }

    /**
     * Builds the cancel request: "jsonArr" is a JSON array holding one object with this order's
     * type code, status code, status change id and id, plus optCode "9" and the reason. For
     * example, order 42 yields a one-element array whose orderId is "42".
     */
    public final void sendConfirmOrder(OrderListBean.DataBean.RowsBean rowsBean, String code, String reason) {
        Map<String, String> paramsMap = new HashMap<>(16);
        List<Map<String, String>> lParams = new ArrayList<>();

        Map<String, String> params = new HashMap<>(16);
        // getCurrentStatus() must not be null here, or building the parameters throws.
        params.put("orderTypeCode", String.valueOf(rowsBean.getCurrentStatus().getOrderTypeCode()));
        params.put("statusCode", String.valueOf(rowsBean.getCurrentStatus().getStatusCode()));
        params.put("statusChangeId", String.valueOf(rowsBean.getCurrentStatus().getStatusChangeId()));
        params.put("orderId", String.valueOf(rowsBean.getId()));
        lParams.add(params);
        paramsMap.put("jsonArr", new Gson().toJson(lParams));

        // reasonCode is left out when code is null, while reason is always present.
        if (code != null)
            paramsMap.put("reasonCode", code);
        paramsMap.put("reason", reason);
        paramsMap.put("optCode", "9");
        Logger.d("批量订单确认参数提交" + new Gson().toJson(paramsMap));
        presenter.loadOrderResult(paramsMap); // 提交服务端
    }

    public final void transferOrder(OrderListBean.DataBean.RowsBean rowsBean) {
        DataCodeListDialog dialog = new DataCodeListDialog(getActivity());
        dialog.setTitle("订单转派");
        
        // Lists the organisation's deliverers other than the one currently assigned to this order.
        List<OrgDeliverTable> delivers = OrgDeliverDaoOpen.queryNotCurrentDeliver(OrgSession.getOrgCode(), rowsBean.getDeliverCode());
        // A null result shows a toast and returns without opening the dialog; an empty list still
        // opens an empty dialog.
        if (delivers != null) {
            List<DataCodeBean> items = new ArrayList<>();
            for (int i = 0; i < delivers.size(); i++) {
                OrgDeliverTable deliverTable = delivers.get(i);
                items.add(new DataCodeBean(deliverTable.getUserCode(), deliverTable.getDeliverName()));
            }
            dialog.setDataList(items);
        } else {
            showToast("未获取到送气工");
            return;
        }
        
        dialog.show();
        
        // The listener is attached after show(), which works because a choice can only be made
        // after the dialog is visible.
        dialog.setListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog dialog, int position) {
                // Position -1 means no deliverer was chosen; the dialog stays open.
                if (-1 == position) {
                    showToast("请选择送气工");
                    return;
                }
                Map<String, String> paramsMap = buildTransferParams(rowsBean, position, delivers);
                presenter.loadOrderStatus(paramsMap);
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the transfer request in the same "jsonArr" shape as sendConfirmOrder, plus the chosen
     * deliverer's user code and type code and optCode "6". position must be a valid index into
     * delivers, which holds because the dialog items were built from delivers in the same order.
     */
    public final Map<String, String> buildTransferParams(OrderListBean.DataBean.RowsBean rowsBean, int position, List<OrgDeliverTable> delivers) {
        Map<String, String> paramsMap = new HashMap<>();
        
        List<Map<String, String>> lParams = new ArrayList<>();
        
        Map<String, String> params = new HashMap<>();
        params.put("orderTypeCode", String.valueOf(rowsBean.getCurrentStatus().getOrderTypeCode()));
        params.put("statusCode", String.valueOf(rowsBean.getCurrentStatus().getStatusCode()));
        params.put("statusChangeId", String.valueOf(rowsBean.getCurrentStatus().getStatusChangeId()));
        params.put("orderId", String.valueOf(rowsBean.getId()));
        lParams.add(params);
        paramsMap.put("jsonArr", new Gson().toJson(lParams));

        paramsMap.put("delworkercode", delivers.get(position).getUserCode());
        paramsMap.put("dwtypecode", delivers.get(position).getTypeCode());

        paramsMap.put("optCode", "6");
        Logger.d("批量订单确认参数提交" + new Gson().toJson(paramsMap));
        return paramsMap;
    }

    /**
     * Created lazily by onCheckTableLoaded; click handlers return early while it is still null.
     */
    public CheckTableListDialog checkTableDialog = null;

    @Override
    public void initData() {
        // The adapter must exist before initListener attaches its click listeners.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderListAdapter(context);
        recyclerView.setAdapter(adapter);
        presenter = new AppRecordPresenter();
        presenter.attachView(this);
        presenter.loadCheckTables();
        // Registration happens before reloadFirstPage, and the subscription makes every later
        // "refreshOrderList" post reload page 1.
        refreshEvent = RxBus.getInstance().register("refreshOrderList", String.class);
        reloadFirstPage();
        refreshEvent.subscribe(e -> reloadFirstPage());

        ((BaseActivity) getActivity()).showLoading("加载中......");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onOrderListLoaded(OrderListBean orderListBean) {
        ((BaseActivity) getActivity()).dismissLoading();
        // On success getData() is assumed non-null. Null rows mark no more data but the list is
        // still rebuilt. Example: on page 2, 10 existing rows plus 5 new ones give 15 shown rows
        // and a count text of 15.
        if (orderListBean.isSuccess()) {
            List<OrderListBean.DataBean.RowsBean> tempRows = orderListBean.getData().getRows();
            if (tempRows == null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (1 == page) {
                orders.clear();
            }
            if (tempRows != null) {
                orders.addAll(tempRows);
            }
            shownOrders.clear();
            shownOrders.addAll(orders);

            orderListNumText.setText(String.valueOf("订单数量:" + shownOrders.size() + "个"));
            adapter.setData(shownOrders);
        } else {
            // A failed first page empties the shown list. A failed later page steps page back, so
            // a failure on page 3 leaves page at 2 and the next load-more asks for page 3 again.
            if (page == 1) {
                shownOrders.clear();

                orderListNumText.setText(String.valueOf("订单数量:" + shownOrders.size() + "个"));
            } else {
                page--;
            }
            adapter.setData(shownOrders);
        }
    }

    @Override
    public void onCheckTableLoaded(CheckTableConditionsBean dataBean) {
        if (checkTableDialog == null) {
            checkTableDialog = new CheckTableListDialog(getActivity());
            checkTableDialog.setTitle("请选择检查表");
        }
        CheckTableConditionsBean.DataBean dataList = dataBean.getData();
        if (dataList != null) {
            List<CheckTableConditionsBean.DataBean.RowsBean> checkTables = dataList.getRows();
            checkTableDialog.updateRows(checkTables);
        }
    }

    @Override
    public void onOrderActionResult(ApiResult apiResult) {
        showToast(apiResult.getMsg());
        if (apiResult.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "");
        }
    }

    @Override
    public void onOrderActionError(ApiResult apiResult) {
        showToast(apiResult.getMsg());
        if (apiResult.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "");
        }
    }

    /**
     * For a valid role and an order in the delivering status, a customer who must be checked but
     * has no checkResultId is blocked with a toast. Orders with isCode 0 open OrderDeliverActivity
     * with ScanType 3 and selection method 15. All other orders get a confirm dialog whose two
     * buttons only show toasts.
     */
    public final void deliverOrder(OrderListBean.DataBean.RowsBean rowsBean) {
        // 需要安检但未安检的订单不可交付
        if (OrgSession.isValidRoleType()
            && "配送中".equalsIgnoreCase(rowsBean.getCurrentStatus().getStatusName())) {
            if (1 == rowsBean.getCustomerIsMustCheck() && rowsBean.getCheckResultId() == null) {
                showToast("请安检后再交付");
                return; // 需要安检,且未安检,提示不可交付
            }
        }

        if (rowsBean.getIsCode() == 0) {
            Intent intent = new Intent(getActivity(), OrderDeliverActivity.class);
            intent.putExtra("orderId", rowsBean.getId());
            intent.putExtra("ScanType", 3);
            intent.putExtra("bottleDeliverSelectMethod", 15);
            intent.putExtra("isBuyIns", rowsBean.getIsBuyIns());
            startActivity(intent);
        } else {

            DialogUtils.showDialog(getActivity(), "确定", "取消", "是否确定交付", (dialog, which) -> {
                showToast("确定");
            }, (dialog, which) -> {
                showToast("取消");
            });

        }
    }


    /**
     * page is set to 1 before the request so that onOrderListLoaded clears the old rows; the login
     * account is read from preferences on every call.
     */
    public final void reloadFirstPage() {
        page = 1;
        presenter.loadDeliverOrders(new PrefsHelper().getString("loginAccount"), "3", "1", page);
    }

    /**
     * page is incremented before the request; onOrderListLoaded decrements it again if that page
     * fails.
     */
    public final void loadNextPage() {
        page++;
        presenter.loadDeliverOrders(new PrefsHelper().getString("loginAccount"), "3", "1", page);
    }

    /**
     * 接收安检
     */
    public final void openReceipt(OrderListBean.DataBean.RowsBean rowsBean) {
        Intent intent = new Intent(getActivity(), ReceiptOrderActivity.class);
        intent.putExtra("orderRowsBean", rowsBean);
        startActivity(intent);
    }

    public final void openLocation(OrderListBean.DataBean.RowsBean rowsBean) {
        Intent intent = new Intent(getActivity(), OrderLocationActivity.class);
        intent.putExtra("orderRowsBean", rowsBean);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the bus stream so a later "refreshOrderList" post no longer calls
        // reloadFirstPage on this destroyed fragment.
        RxBus.getInstance().unregister("refreshOrderList", refreshEvent);
    }

    public final void openOrderDetails(OrderListBean.DataBean.RowsBean rowsBean) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderListBean", rowsBean);
        intent.putExtra("bottleDeliverSelectMethod", 15);
        startActivity(intent);
    }
}
