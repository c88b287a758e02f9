/*
 * Shows a paged list of orders for the stored login account, which the user can open, phone, send
 * to the receipt screen, or void with a reason. ReturnOrderPresenter fetches the rows with fixed
 * literal filters. The page field is shared state: reloadFirstPage and loadNextPage set it before
 * each request, and showOrderList reads it when the reply arrives to decide whether to replace or
 * append, rolling it back on failure. Voiding runs from showCancelDialog through submitOrderBatch
 * and presenter.submitOrder to showCancelResult. That last step posts "refreshOrderList", which
 * this fragment's own bus subscription answers by reloading page 1.
 */
package app.order.list;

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

import app.base.ApiResult;
import app.base.RxBus;
import app.util2.PrefsHelper;
import com.client.app.contract.view.OrderListView;
import app.adapter2.OrderListAdapter;
import app.delivery.presenter.ReturnOrderPresenter;
import app.dialog.BaseDialog;
import app.listener.OnCancelReasonListener;
import app.res.listener.OnItemChildClickListener;
import app.res.base.BaseMvpFragment;
import app.base.BaseRecyclerAdapter;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.base.widget.dialog.DataCodeListDialog;
import com.zalviro.cloudapp.mvp.login.model.db.OrderReasonTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;
import com.zalviro.cloudapp.mvp.order.activity.ReceiptOrderActivity;
import com.zalviro.cloudapp.mvp.order.model.DataCodeBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter reports back through showOrderList and showCancelResult. Both cast getActivity()
 * to BaseActivity for the loading indicator, so the host activity must be one.
 */
public class OrderListFragment4
        extends BaseMvpFragment<ReturnOrderPresenter>
        implements OrderListView {
    /**
     * 1-based number of the page last requested. showOrderList compares it to 1 to tell a fresh
     * load from an appended one.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OrderListAdapter adapter;
    /**
     * Kept so onDestroy can unregister the same stream under the same key.
     */
    private Observable<String> refreshEvent;
    /**
     * Rows gathered across every page loaded since the last page-1 reload.
     */
    private List<OrderListBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * The list handed to the adapter, rebuilt as a copy of rows after each reply.
     */
    private List<OrderListBean.DataBean.RowsBean> displayRows = new ArrayList<>();

    public static OrderListFragment4 newInstance() {
        return
                new OrderListFragment4();
    }

    @Override
    public int getLayoutId() {
        return com.zalviro.cloudapp.R.layout.fragment_order_list;
    }

    @Override
    public void initView(View view) {
        RelativeLayout titleLay = (RelativeLayout) view.findViewById(R.id.title);
        TextView leftBackTv = (TextView) view.findViewById(com.zalviro.cloudapp.R.id.left_break_tv);
        TextView titleTv = (TextView) view.findViewById(com.zalviro.cloudapp.R.id.title_tv);
        ImageView searchIv = (ImageView) view.findViewById(com.zalviro.cloudapp.R.id.title_search_iv);
        LinearLayout searchLay = (LinearLayout) view.findViewById(com.zalviro.cloudapp.R.id.search_ll);
        EditText searchEt = (EditText) view.findViewById(com.zalviro.cloudapp.R.id.order_list_search_et);
        TextView searchTv = (TextView) view.findViewById(com.zalviro.cloudapp.R.id.order_list_search_tv);
        TextView listNumTv = (TextView) view.findViewById(com.zalviro.cloudapp.R.id.order_list_list_num_tv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(com.zalviro.cloudapp.R.id.order_list_refresh_sv);
        recyclerView = (RecyclerView) view.findViewById(com.zalviro.cloudapp.R.id.order_list_list_rv);

    }

    /**
     * Builds the adapter before initListener attaches click listeners to it, so initListener
     * relies on this method running first. It starts the first load, then subscribes so later
     * "refreshOrderList" posts reload page 1.
     */
    @Override
    public void initData() {
        recyclerView.setLayoutManager(new
                LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        presenter = new ReturnOrderPresenter();
        presenter.attachView(this);
        refreshEvent =
                RxBus.getInstance().register("refreshOrderList", String.class);
        reloadFirstPage();
        refreshEvent.subscribe(message -> reloadFirstPage());
        ((BaseActivity) getActivity()).showLoading("加载中......");
    }

    @Override
    public void initListener() {
        // A position of -1 is treated as a reload request: page 1 is fetched again and the loading
        // indicator is shown. Any other position opens the details screen for that row.
        adapter.setOnItemClickListener((position, data) -> {
            if (-1 == position) {
                reloadFirstPage();
                ((BaseActivity) getActivity()).showLoading("加载中.....");
            } else {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("orderListBean", data);
                intent.putExtra("bottleDeliverSelectMethod", 15);
                startActivity(intent);
            }
        });
        // The lambda parameter shadows the field, so the field is reached through this. The
        // refresh callback reloads page 1; the load-more callback loads the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage();
            // Closes the refresh header after 2000 ms, independently of when the response arrives.
            this.refreshLayout.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // loadNextPage bumps page before the request, so the reply is appended rather than
            // replacing the list.
            loadNextPage();
            this.refreshLayout.finishLoadMore(2000);
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter
                                                 adapter, View view, int position) {
                // The row is looked up by position in the adapter's own data list. Clicks from
                // other adapters are ignored.
                if (adapter instanceof OrderListAdapter) {
                    OrderListBean.DataBean.RowsBean rowsBean = ((BaseRecyclerAdapter<OrderListBean.DataBean.RowsBean>) adapter).getData().get(position);
                    switch (view.getId()) {
                        case com.zalviro.cloudapp.R.id.customer_phone_tv:
                            callPhone(rowsBean.getRecPhone());
                            break;
                        case com.zalviro.cloudapp.R.id.orderRedBtn:
                            showCancelDialog(rowsBean);
                            break;
                        case com.zalviro.cloudapp.R.id.securityCheck:
                            openReceiptPage(rowsBean);
                            break;
                        case com.zalviro.cloudapp.R.id.order_info_ll:
                            openOrderDetails(rowsBean);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * On success, a null rows list marks the end of paging. Page 1 first clears rows, then any
     * returned rows are appended and displayRows is rebuilt. Example: 20 rows are held, page 2
     * returns 10, and the adapter then shows 30.
     */
    @Override
    public void showOrderList(OrderListBean orderListBean) {
        if (orderListBean.isSuccess()) {
            ((BaseActivity) getActivity()).dismissLoading();
            // Only a null rows list stops load-more. A non-null empty list leaves it enabled.
            if (null == orderListBean.getData().getRows()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (1 == page) {
                rows.clear();
            }
            if (null != orderListBean.getData().getRows()) {
                rows.addAll(orderListBean.getData().getRows());
            }
            displayRows.clear();
            displayRows.addAll(rows);
            adapter.setData(displayRows);
        } else {
            ((BaseActivity) getActivity()).dismissLoading();
            // On failure, page 1 empties the display. A later page steps page back: if page 3
            // fails, page becomes 2, and the next pull-up asks for 3 again.
            if (page == 1) {
                displayRows.clear();
            }
            adapter.setData(displayRows);
            if (page > 1) {
                page -= 1;
            }
        }
    }

    /**
     * Reads the login account from preferences on every call, so an account change takes effect on
     * the next request.
     */
    private void loadNextPage() {
        page += 1;
        presenter.loadOrderList(new PrefsHelper().getString("loginAccount"), "4", "1", page);
    }

    private void reloadFirstPage() {
        page = 1;
        presenter.loadOrderList(new PrefsHelper().getString("loginAccount"), "4", "1", page);
    }

    /**
     * Reason choices come from the local reason table under a fixed key, in table order, so a
     * dialog position also indexes the reasons list. An empty table yields one fallback choice
     * with an empty code.
     */
    private void showCancelDialog(OrderListBean.DataBean.RowsBean rowsBean) {
        DataCodeListDialog cancelDialog = new DataCodeListDialog(getActivity());
        cancelDialog.setTitle("订单作废");
        List<OrderReasonTable> reasons =
                OrderReasonTableDaoOpen.queryAll("/cloudApp/order/orderCancelDisplay");
        List<DataCodeBean> dataCodeList = new ArrayList<>();
        if (reasons.size() != 0) {
            for (int i = 0; i < reasons.size(); ++i) {
                OrderReasonTable reason = reasons.get(i);
                dataCodeList.add(new DataCodeBean(reason.getCode(), reason.getName()));
            }
        } else {
            // This fallback has no matching table row. submitOrderBatch skips reasonCode in that
            // case because reasons is empty.
            dataCodeList.add(new DataCodeBean("", "其他原因"));
        }
        cancelDialog.setDataList(dataCodeList);
        cancelDialog.show();
        cancelDialog.setListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog dialog, int position) {
                // -1 means nothing is selected: a toast is shown and the dialog stays open.
                if (-1 == position) {
                    showToast("请选择作废原因");
                    return;
                }
                boolean mIsOtherVisible = cancelDialog.isOtherVisible();
                String otherReason = "";
                if (mIsOtherVisible)
                    otherReason = cancelDialog.getInputText();
                submitOrderBatch(rowsBean, reasons, position, otherReason, dialog);
            }
        });
    }

    /**
     * Sends a single-item JSON array of this order's current status fields and id, the chosen
     * reason, and a fixed operation code.
     */
    private void submitOrderBatch(OrderListBean.DataBean.RowsBean rowsBean,
                                  List<OrderReasonTable> reasons, int
                                          position, String invalidReason, BaseDialog dialog) {
        Map<String, String> requestParams = new HashMap<>(16);
        List<Map<String, String>> mSendOrderParams = new ArrayList<>();
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("orderTypeCode",
                String.valueOf(rowsBean.getCurrentStatus().getOrderTypeCode()));
        itemMap.put("statusCode",
                String.valueOf(rowsBean.getCurrentStatus().getStatusCode()));
        itemMap.put("statusChangeId",
                String.valueOf(rowsBean.getCurrentStatus().getStatusChangeId()));
        itemMap.put("orderId", String.valueOf(rowsBean.getId()));
        mSendOrderParams.add(itemMap);
        requestParams.put("jsonArr", new
                Gson().toJson(mSendOrderParams));
        // position is valid here only because the dialog list was built from reasons in the same
        // order.
        if (reasons != null && !reasons.isEmpty())
            requestParams.put("reasonCode", reasons.get(position).getCode());
        requestParams.put("reason", invalidReason);
        requestParams.put("optCode", "9");
        Logger.d("批量订单确认参数提交" + new Gson().toJson(requestParams));
        // The dialog closes before the request. The loading indicator shown next is dismissed in
        // showCancelResult.
        dialog.dismiss();
        ((BaseActivity) getActivity()).showLoading("");
        presenter.submitOrder(requestParams);
    }

    /**
     * On success both list screens are told to refresh; the "refreshOrderList" post reloads page 1
     * of this fragment through its own subscription. On failure the server message is toasted.
     */
    @Override
    public void showCancelResult(ApiResult result) {
        ((BaseActivity) getActivity()).dismissLoading();
        if (result.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "");
            RxBus.getInstance().post("refreshSearchOrderList", "");
        } else {
            showToast(result.getMsg());
        }
    }

    private void openReceiptPage(OrderListBean.DataBean.RowsBean rowsBean) {
        Intent intent = new Intent(getActivity(), ReceiptOrderActivity.class);
        intent.putExtra("orderRowsBean", rowsBean);
        startActivity(intent);
    }

    private void openOrderDetails(OrderListBean.DataBean.RowsBean bean) {
        // Passes the same extras as the item-click path, so both routes open the details screen
        // the same way.
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderListBean", bean);
        intent.putExtra("bottleDeliverSelectMethod", 15);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the subscription would keep calling reloadFirstPage on a destroyed
        // fragment.
        RxBus.getInstance().unregister("refreshOrderList", refreshEvent);
    }
}
