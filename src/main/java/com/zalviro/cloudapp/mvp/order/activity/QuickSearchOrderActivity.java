/*
 * Searches orders by keyword within one order status and delivery type, shows the results as a
 * paged list, and sends each row action to the presenter or to another screen. initView reads the
 * intent extras and asks the presenter for page 1. The presenter answers through the show*
 * callbacks, and showOrderList either replaces or extends orderRows. Every list query uses the
 * shared fields pageNum, orderStatus, deliverType and quickSearchStr. When an action succeeds, its
 * callback posts "refreshOrderList" on RxBus, and the subscription set up in initView then reloads
 * page 1.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import com.orhanobut.logger.Logger;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.AllocateOrderDialog;
import com.zalviro.cloudapp.base.widget.dialog.CheckTableListDialog;
import com.zalviro.cloudapp.base.widget.dialog.DataCodeListDialog;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.login.model.db.CurrentOrgShopsDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrderReasonTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrgDeliverDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;
import com.zalviro.cloudapp.mvp.order.model.DataCodeBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.gson.Gson;

import app.base.BaseRecyclerAdapter;
import app.dialog.BaseDialog;
import app.listener.OnCancelReasonListener;
import app.res.listener.OnItemChildClickListener;
import app.base.ApiResult;
import app.base.OrgSession;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import ui.dialog.OrderRefundDialog;
import app.adapter2.OrderListAdapter2;
import mvp.view.contract.OrderStatusView;
import app.delivery.presenter.DeliveryOrderPresenter;

import rx.Observable;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OrderStatusView so that DeliveryOrderPresenter can report query and action results
 * back through the show* callbacks below.
 */
public class QuickSearchOrderActivity extends BaseActivity<DeliveryOrderPresenter> implements OrderStatusView {
    @BindView(R.id.search_name_tv)
    public TextView mTitleTv;
    @BindView(R.id.input_order_tv)
    public ClearEditTextView mEtSearchKeyword;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.search_btn)
    public Button mSearchBtn;
    @BindView(R.id.discontinued_order_rv)
    public RecyclerView mRv;
    /**
     * Kept as a field so that onDestroy can unregister the same stream it registered.
     */
    public Observable<String> refreshSubscription;
    /**
     * Comes from the intent and may be null. A value of "3" also triggers the early check-table
     * conditions request in initView.
     */
    public String orderStatus;
    public String quickSearchStr;//搜索词
    /**
     * Defaults to "1" here, and initView applies the default again when the intent carries no
     * deliverType extra.
     */
    public String deliverType = "1";

    public DataCodeListDialog cancelReasonDialog;
    public OrderRefundDialog remindDialog;
    public AllocateOrderDialog allocateDialog;

    /**
     * The page is 1-based. Search, pull-to-refresh and the bus event reset it to 1, load-more
     * increments it, and showOrderList steps it back when a later page fails.
     */
    public int pageNum = 1;
    public OrderListAdapter2 adapter;
    /**
     * Holds every page loaded so far. The same list instance is handed to the adapter after each
     * response.
     */
    public List<OrderListBean.DataBean.RowsBean> orderRows = new ArrayList<>();

    /**
     * Created lazily in showCheckConditions. Until that callback runs it stays null, and a
     * security-check tap on a row then does nothing.
     */
    public CheckTableListDialog checkTableDialog = null;

    @Override
    public DeliveryOrderPresenter createPresenter() {
        if (presenter == null) {
            presenter = new DeliveryOrderPresenter();
        }
        return presenter;
    }

    @Override
    public void showOrderList(OrderListBean data) {
        dismissLoading();
        if (data.isSuccess()) {
            List<OrderListBean.DataBean.RowsBean> content = data.getData().getRows();
            // The adapter is created on the first response, whether it succeeded or failed.
            // initData runs at that point so the row click listener can be attached to an adapter
            // that exists.
            if (adapter == null) {
                adapter = new OrderListAdapter2(this);
                mRv.setAdapter(adapter);
                initData();
            }
            if (1 == pageNum) {
                orderRows.clear();
            }
            orderRows.addAll(content);
            adapter.setData(orderRows);
        } else {
            if (adapter == null) {
                adapter = new OrderListAdapter2(this);
                mRv.setAdapter(adapter);
                initData();
            }
            if (1 == pageNum) {
                orderRows.clear();
            } else {
                pageNum--;
            }
            adapter.setData(orderRows);
            showToast(data.getMsg());
        }
    }

    @Override
    public void showLeaveResult(ApiResult data) {
        showToast(data.getMsg());
        if (data.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "");
        }
        dismissLoading();
    }

    @Override
    public void showUpdateResult(ApiResult data) {
        showToast(data.getMsg());
        // 提交成功后刷新页面
        if (data.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "");
        }
        dismissLoading();
    }

    @Override
    public void showSaveResult(ApiResult data) {
        showToast(data.getMsg());
        // 提交成功后刷新页面
        if (data.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "");
        }
        dismissLoading();
    }

    @Override
    public void showCheckConditions(CheckTableConditionsBean data) {
        dismissLoading();
        if (null == checkTableDialog) {
            checkTableDialog = new CheckTableListDialog(this);
            checkTableDialog.setTitle("请选择检查表");
        }
        CheckTableConditionsBean.DataBean dataBean = data.getData();
        if (null != dataBean) {
            List<CheckTableConditionsBean.DataBean.RowsBean> rows = dataBean.getRows();
            checkTableDialog.updateRows(rows);
        }
    }

    @Override
    public void showChangeResult(ApiResult data) {
        showToast(data.getMsg());
        // 提交成功后刷新页面
        if (data.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_quick_search_order;
    }

    @Override
    public void initComponents() {
        // Binds the @BindView fields and the @OnClick handler. The bound views are null until this
        // has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.left_break_tv, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.search_btn:
                hideKeyboard();
                pageNum = 1;
                // This search uses the typed keyword, trimmed. It is kept in quickSearchStr so the
                // refresh, load-more and bus handlers query with the same keyword.
                quickSearchStr = mEtSearchKeyword.getText().toString().trim();
                presenter.queryOrdersByStatus(UserSession.getUserCode(), orderStatus, deliverType, quickSearchStr, pageNum);
                showLoading("搜索中...");
                break;
            default:
                break;
        }
    }

    public final void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard is hidden no matter which view has
        // focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void initView() {
        mTitleTv.setText("订单搜索");
        Intent intent = getIntent();
        orderStatus = intent.getStringExtra("orderStatus");//订单状态
        quickSearchStr = intent.getStringExtra("quickSearchStr");
        deliverType = intent.getStringExtra("deliverType");//送达类型
        if (null == deliverType) {
            deliverType = "1";
        }
        if ("3".equalsIgnoreCase(orderStatus)) {
            // Fetching the conditions up front lets the check-table dialog have rows before the
            // user taps security check.
            presenter.loadCheckTableConditions(1);
        }

        mRv.setLayoutManager(new LinearLayoutManager(this));

        presenter.queryOrdersByStatus(UserSession.getUserCode(), orderStatus, deliverType, quickSearchStr, pageNum);
        showLoading("搜索中...");
        // Only shows the incoming term in the box. Later edits take effect only when the search
        // button copies the text into quickSearchStr.
        mEtSearchKeyword.setText(quickSearchStr);

        // 收到刷新通知后从第一页重新查询
        refreshSubscription = RxBus.getInstance().register("refreshOrderList", String.class);
        refreshSubscription.subscribe(new Action1<String>() {
            @Override
            public void call(String param) {
                if (null != adapter) {
                    // Closes the adapter's image dialog before reloading, because the list under
                    // it is about to be replaced.
                    adapter.getImageDialog().dismiss();//若缓存不为空，先取消缓存
                }
                // The refresh resets to page 1 and re-queries, so the result replaces the list.
                pageNum = 1;
                presenter.queryOrdersByStatus(UserSession.getUserCode(), orderStatus, deliverType, quickSearchStr, pageNum);
                showLoading("");
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("refreshOrderList", refreshSubscription);
    }

    @Override
    public void initData() {
        //刷新 上拉加载
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            presenter.queryOrdersByStatus(UserSession.getUserCode(), orderStatus, deliverType, quickSearchStr, pageNum);
            showLoading("搜索中...");
            // Closes the refresh header after a fixed 1500 ms delay, without waiting for the
            // response; loading is dismissed separately by showOrderList.
            mRefreshLayout.finishRefresh(1500);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number goes up before the query is sent. If the query fails, showOrderList
            // steps it back down.
            pageNum++;
            presenter.queryOrdersByStatus(UserSession.getUserCode(), orderStatus, deliverType, quickSearchStr, pageNum);
            showLoading("搜索中...");
            mRefreshLayout.finishLoadMore(1500);
        });

        if (null != adapter) {
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseRecyclerAdapter baseAdapter, View view, int position) {
                    if (baseAdapter instanceof OrderListAdapter2) {
                        // Reads the row from the adapter's own data at the clicked position, so
                        // the row matches what is displayed.
                        OrderListBean.DataBean.RowsBean orderBean = (OrderListBean.DataBean.RowsBean) baseAdapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.order_info_ll:
                                startOrderDetails(orderBean);
                                break;
                            case R.id.order_return_tv:
                                showCancelDialog(orderBean);
                                break;
                            case R.id.order_task_deliver:
                                // Delivery type "1" with status "3" either delivers directly, when
                                // the saved role name contains 送气工, or opens the transfer dialog.
                                // Every other combination opens the assignment screen. For
                                // example, delivery type "1" with status "2" goes to
                                // OrderAssignmentActivity.
                                String statusCode = orderBean.getCurrentStatus().getStatusCode();
                                if ("1".equalsIgnoreCase(orderBean.getDeliverytype())) {
                                    if ("3".equalsIgnoreCase(statusCode)) {
                                        if (new PrefsHelper().getString("currentRoleName").contains("送气工")) {//送气工直接交付
                                            deliverOrder(orderBean);
                                        } else {
                                            showTransferDialog(orderBean);//选择送气工
                                        }
                                    } else {
                                        startOrderAssignment(orderBean);
                                    }
                                } else {
                                    startOrderAssignment(orderBean);
                                }
                                break;
                            case R.id.order_task_recovery:
                            // The recovery and allocate buttons share the shop allocation dialog.
                            case R.id.allocate:
                                showAllocateDialog(orderBean);
                                break;
                            case R.id.order_task_remind:
                                showRemindDialog(orderBean);
                                break;
                            case R.id.securityCheck:
                                // When all four conditions hold, the receipt screen opens.
                                // Otherwise, status "3" opens the check-table dialog, and any
                                // other status also opens the receipt screen.
                                if ("1".equalsIgnoreCase(orderBean.getDeliverytype())
                                        && "5".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())
                                        && "配送中".equalsIgnoreCase(orderBean.getCurrentStatus().getStatusName())
                                        && !OrgSession.isValidRoleType()) {
                                    startReceiptOrder(orderBean);
                                } else {
                                    if ("3".equalsIgnoreCase(orderBean.getCurrentStatus().getStatusCode())) {
                                        CheckTableListDialog dialog = getCheckTableDialog();
                                        // The dialog is null until the check-table conditions have
                                        // arrived, and in that case the tap is ignored.
                                        if (null == dialog) {
                                            return;
                                        }
                                        // The dialog is shown only when the order has a customer
                                        // id. The order id is passed only when it is non-null.
                                        if (null != orderBean.getCustomerId()) {
                                            dialog.setOrderUserCheck(orderBean.getCustomerId());
                                            if (null != orderBean.getId()) {
                                                dialog.setOrderId(orderBean.getId());
                                            }
                                            if (!dialog.isShowing()) {
                                                dialog.show();
                                            }
                                        }
                                    } else {
                                        startReceiptOrder(orderBean);
                                    }
                                }
                                break;
                            case R.id.orderRedBtn:
                                // This button opens the same cancel flow as order_return_tv.
                                showCancelDialog((OrderListBean.DataBean.RowsBean) baseAdapter.getData().get(position));
                                break;
                        }
                    }
                }
            });
        }
    }

    public CheckTableListDialog getCheckTableDialog() {
        return checkTableDialog;
    }

    public final void deliverOrder(OrderListBean.DataBean.RowsBean orderBean) {
        // The must-check gate applies only when isValidRoleType is true and the status name is
        // 配送中. For example, if customerIsMustCheck is 1 and checkResultId is null, delivery stops
        // with a toast.
        if (OrgSession.isValidRoleType()) {

            if ("配送中".equalsIgnoreCase(orderBean.getCurrentStatus().getStatusName())) {
                if (1 == orderBean.getCustomerIsMustCheck()) {//必须安检
                    if (null == orderBean.getCheckResultId()) {//未填写
                        showToast("请安检后再交付");
                        return;
                    }
                }
            }
        }

        // An isCode of 0 opens OrderDeliverActivity with the whole order and fixed scan and method
        // extras. Any other value asks for confirmation in a dialog, and each dialog button shows
        // a toast.
        if (0 == orderBean.getIsCode()) {
            Intent intent = new Intent(this, OrderDeliverActivity.class);
            intent.putExtra("orderRowsBean", orderBean);//整个订单
            intent.putExtra("orderId", orderBean.getId());
            intent.putExtra("ScanType", 3);
            intent.putExtra("bottleDeliverSelectMethod", 15);
            intent.putExtra("isBuyIns", orderBean.getIsBuyIns());//是否购买保险
            startActivity(intent);
        } else {
            DialogUtils.showDialog(this, "确定", "取消", "是否确定交付", (dialog, which) -> {
                showToast("确定");
            }, (dialog, which) -> {
                showToast("取消");
            });
        }
    }

    public final void startOrderAssignment(OrderListBean.DataBean.RowsBean orderBean) {
        Intent intent = new Intent(this, OrderAssignmentActivity.class);
        intent.putExtra("orderRowsBean", orderBean);
        startActivity(intent);
    }

    public final void startReceiptOrder(OrderListBean.DataBean.RowsBean orderBean) {
        Intent intent = new Intent(this, ReceiptOrderActivity.class);
        intent.putExtra("orderRowsBean", orderBean);
        startActivity(intent);
    }

    public final void startOrderDetails(OrderListBean.DataBean.RowsBean orderBean) {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        // This screen reads the order under the key "orderListBean", while the assignment, receipt
        // and deliver screens use "orderRowsBean".
        intent.putExtra("orderListBean", orderBean);
        intent.putExtra("bottleDeliverSelectMethod", 15);
        startActivity(intent);
    }


    /**
     * The dialog is reused, but the reasons list and the listener are rebuilt on each call, so the
     * listener always refers to the current order.
     */
    public final void showCancelDialog(OrderListBean.DataBean.RowsBean orderBean) {
        // 下拉选择作废原因（必选），若有其它则录入文本框（可不填）
        if (null == cancelReasonDialog) {
            cancelReasonDialog = new DataCodeListDialog(this);
        }
        final List<DataCodeBean> reasons = new ArrayList<>();
        cancelReasonDialog.setTitle("订单作废");

        // Reasons come from the local reason table for the given path, and their order sets the
        // indexes the dialog reports back.
        List<OrderReasonTable> cancels = OrderReasonTableDaoOpen.queryAll("/cloudApp/order/orderCancelDisplay");
        for (int i = 0; i < cancels.size(); i++) {
            OrderReasonTable reasonTable = cancels.get(i);
            reasons.add(new DataCodeBean(reasonTable.getCode(), reasonTable.getName()));
        }
        cancelReasonDialog.setDataList(reasons);
        cancelReasonDialog.setListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog dialog, int position) {
                // The dialog reports -1 when no reason is selected, and the dialog stays open in
                // that case.
                if (-1 == position) {
                    showToast("请选择作废原因");
                } else {
                    boolean otherVisible = cancelReasonDialog.isOtherVisible();
                    // Position indexes the reasons list built above. The free-text description is
                    // sent only when the other-input field is visible and is "" otherwise.
                    submitBatchConfirm(orderBean, reasons.get(position).getCode(), otherVisible ? cancelReasonDialog.getInputText() : "");
                    if (null != cancelReasonDialog) {
                        cancelReasonDialog.dismiss();
                    }
                }
            }

        });
        cancelReasonDialog.show();
    }

    public final void showRemindDialog(final OrderListBean.DataBean.RowsBean orderBean) {
        // The dialog is built once. Its listener is replaced on each call so the action loads the
        // order that was tapped.
        if (null == remindDialog) {
            remindDialog = new OrderRefundDialog(this);
        }
        remindDialog.setListener(new OrderRefundDialog.OrderActionListener() {
            @Override
            public void onAction(BaseDialog dialog, int position) {
                // Loads the order by id and closes the dialog right after sending the request.
                presenter.loadOrderById(orderBean.getId());
                showLoading("");
                dialog.dismiss();
            }
        });
        remindDialog.bindOrder(orderBean);
        remindDialog.show();
    }

    /**
     * Reads the allocatable shops from the local table using the user's employee id and the saved
     * org name. A null or empty result shows a toast and opens no dialog.
     */
    public final void showAllocateDialog(final OrderListBean.DataBean.RowsBean orderBean) {
        //获取门店列表
        String currentOrgName = PrefsHelper.getInstance().getString("currentOrgName");
        // The list is raw. Its items are cast to CurrentOrgShopsTable when a shop is picked, and
        // the selected position indexes it directly.
        final List shops = CurrentOrgShopsDaoOpen.queryShopsByEmpCard(UserSession.getUserEmpId(), currentOrgName);
        if (null == shops || shops.size() <= 0) {
            showToast("无可分单门店");
            return;
        }
        if (null == allocateDialog) {
            allocateDialog = new AllocateOrderDialog(this);
        }
        allocateDialog.setOrders(shops);
        allocateDialog.setOnAllocateListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog dialog, int position) {
                if (position == -1) {
                    showToast("请选择门店");
                } else {
                    Map<String, String> param = new HashMap<String, String>(16);
                    List<Map<String, String>> list = new ArrayList<>();
                    Map<String, String> childInfo = new HashMap<String, String>(16);
                    childInfo.put("orderTypeCode", String.valueOf(orderBean.getCurrentStatus().getOrderTypeCode()));
                    childInfo.put("statusCode", String.valueOf(orderBean.getCurrentStatus().getStatusCode()));
                    childInfo.put("statusChangeId", String.valueOf(orderBean.getCurrentStatus().getStatusChangeId()));
                    childInfo.put("orderId", String.valueOf(orderBean.getId()));
                    childInfo.put("shopCode", String.valueOf(((CurrentOrgShopsTable) shops.get(position)).getCode()));
                    list.add(childInfo);
                    // Gson turns the one-element list into a JSON array holding a single object of
                    // five string fields. Key order follows the HashMap, so it is not fixed.
                    param.put("jsonArr", new Gson().toJson(list));
                    param.put("optCode", "1");
                    // Sent as "1" or "0" according to the dialog's move checkbox.
                    param.put("isChangeShop", allocateDialog.isMoveChecked() ? "1" : "0");
                    showLoading("分配中...");
                    presenter.loadDeliveryOrders(param);
                    dialog.dismiss();
                }
            }
        });
        // Calling show only when the dialog is not already showing avoids a second show on the
        // same dialog.
        if (!allocateDialog.isShowing()) {
            allocateDialog.show();
        }
    }

    public final void showTransferDialog(final OrderListBean.DataBean.RowsBean orderBean) {
        //自定义选择送气工
        final DataCodeListDialog listDialog = new DataCodeListDialog(this);
        listDialog.setTitle("订单转派");
        //查询送气工
        final List<OrgDeliverTable> delivers = OrgDeliverDaoOpen.queryNotCurrentDeliver(OrgSession.getOrgCode(), orderBean.getDeliverCode());
        if (null != delivers) {
            final List<DataCodeBean> deliverList = new ArrayList<>();
            for (int i = 0; i < delivers.size(); i++) {
                OrgDeliverTable table = delivers.get(i);
                deliverList.add(new DataCodeBean(table.getUserCode(), table.getDeliverName()));
            }
            listDialog.setDataList(deliverList);
            listDialog.show();
            listDialog.setListener(new OnCancelReasonListener() {
                @Override
                public void onClick(BaseDialog dialog, int position) {
                    if (-1 == position) {
                        showToast("请选择送气工");
                    } else {
                        // deliverList was built from delivers in the same order, so the selected
                        // position points to the same deliverer in both lists.
                        Map<String, String> map = buildTransferParamsList(orderBean, position, delivers);
                        presenter.loadOrderInfo(map);
                        dialog.dismiss();
                    }
                }
            });
        } else {
            showToast("未获取到送气工");
        }
    }

    /**
     * Builds a single-order batch request carrying the reason code and description plus optCode
     * "9", and sends it through submitOrder.
     */
    public final void submitBatchConfirm(final OrderListBean.DataBean.RowsBean orderBean, String reasonId, String reasonDesc) {
        Map<String, String> map = new HashMap<String, String>(16);
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> childInfo = new HashMap<String, String>(16);
        // String.valueOf writes a null field as the text "null" rather than leaving the key out.
        childInfo.put("orderTypeCode", String.valueOf(orderBean.getCurrentStatus().getOrderTypeCode()));
        childInfo.put("statusCode", String.valueOf(orderBean.getCurrentStatus().getStatusCode()));
        childInfo.put("statusChangeId", String.valueOf(orderBean.getCurrentStatus().getStatusChangeId()));
        childInfo.put("orderId", String.valueOf(orderBean.getId()));
        list.add(childInfo);
        map.put("jsonArr", new Gson().toJson(list));
        // reasonCode is omitted when null, but reason is always put, as "" when no free text
        // applies.
        if (null != reasonId) {
            map.put("reasonCode", reasonId);
        }
        map.put("reason", reasonDesc);
        map.put("optCode", "9");
        Logger.d("批量订单确认参数提交" + new Gson().toJson(map));
        presenter.submitOrder(map);
    }

    /**
     * Builds the same single-order jsonArr as the other actions, adds the chosen deliverer's user
     * code and type code, and sets optCode "6".
     */
    public final Map<String, String> buildTransferParamsList(final OrderListBean.DataBean.RowsBean orderBean, final int position,
                                                        final List<OrgDeliverTable> delivers) {
        Map<String, String> map = new HashMap<String, String>();
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> childInfo = new HashMap<String, String>();
        childInfo.put("orderTypeCode", String.valueOf(orderBean.getCurrentStatus().getOrderTypeCode()));
        childInfo.put("statusCode", String.valueOf(orderBean.getCurrentStatus().getStatusCode()));
        childInfo.put("statusChangeId", String.valueOf(orderBean.getCurrentStatus().getStatusChangeId()));
        childInfo.put("orderId", String.valueOf(orderBean.getId()));
        list.add(childInfo);
        map.put("jsonArr", new Gson().toJson(list));
        // Position must be a valid index into delivers. The caller passes only positions other
        // than -1 reported by the dialog.
        map.put("delworkercode", delivers.get(position).getUserCode());
        map.put("dwtypecode", delivers.get(position).getTypeCode());
        map.put("optCode", "6");
        Logger.d("批量订单确认参数提交" + new Gson().toJson(map));
        return map;
    }
}
