/*
 * Lists orders for the stored login account through CompletedOrderPresenter, with paging like a
 * pull-to-refresh list. Users pick orders one at a time or all at once, and a dialog shows an
 * image built from the session token and the picked order ids, with the order count and summed
 * fee. Each row's selection is a flag on its bean, and selectedRows is both the adapter's data and
 * the source read when building the dialog. A "refreshOrderList" bus post closes that dialog,
 * zeroes the adapter's selected count and reloads page 1.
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

import app.base.RxBus;
import app.base.UserSession;
import app.util2.PrefsHelper;
import ui.dialog.ImageDialog;
import com.client.app.contract.view.WaitingOrderView;
import app.adapter2.OrderListAdapter3;
import app.delivery.presenter.CompletedOrderPresenter;
import app.res.listener.OnItemChildClickListener;
import app.res.base.BaseMvpFragment;
import app.base.BaseRecyclerAdapter;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.orhanobut.logger.Logger;

import rx.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WaitingListFragment2
        extends BaseMvpFragment<CompletedOrderPresenter>
        implements WaitingOrderView {
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OrderListAdapter3 adapter;
    private CheckBox selectAllCb;
    private Button confirmBt;
    private LinearLayout selectLl;
    private Observable<String> refreshEvent;
    /**
     * Rows gathered across pages since the last page-1 reload.
     */
    private List<OrderListBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * The list given to the adapter, rebuilt from rows after each successful load.
     */
    private List<OrderListBean.DataBean.RowsBean> selectedRows = new ArrayList<>();
    private PrefsHelper prefs;
    /**
     * Created on first use and reused for every later confirmation.
     */
    private ImageDialog confirmDialog;

    public static WaitingListFragment2 newInstance() {
        return new
                WaitingListFragment2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waiting_list;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.order_list_refresh_sv);
        recyclerView = view.findViewById(R.id.order_list_list_rv);
        selectAllCb = view.findViewById(R.id.is_all_select);
        confirmBt = view.findViewById(R.id.confirm_select);
        selectLl = view.findViewById(R.id.is_select_ll);
    }

    /**
     * Loads page 1 first, then subscribes to the refresh event. The adapter's count is reset only
     * when a dialog has been created.
     */
    @Override
    public void initData() {
        prefs = new PrefsHelper();
        recyclerView.setLayoutManager(new
                LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter3(getActivity());
        recyclerView.setAdapter(adapter);
        presenter = new CompletedOrderPresenter();
        presenter.attachView(this);
        resetPage();
        refreshEvent =
                RxBus.getInstance().register("refreshOrderList", String.class);
        refreshEvent.subscribe(message -> {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
                if (adapter != null)
                    adapter.setSelectedCount(0);
            }
            resetPage();
        });
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((position, data) -> {
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            intent.putExtra("orderListBean", data);
            intent.putExtra("bottleDeliverSelectMethod", 15);
            startActivity(intent);
        });
        // Acts only when rows are shown. Example for the capped role with 8 rows, checked: rows 0
        // to 4 are selected, rows 5 to 7 are cleared, and the count ends at 5. Unchecked, every
        // row is cleared and the count is 0. Other roles set every row's flag and leave the count
        // untouched.
        selectAllCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (selectedRows != null && selectedRows.size() > 0) {
                // this role may select only the first five orders
                if
                ("送气工".equalsIgnoreCase(prefs.getString("currentRoleName"))) {
                    adapter.setSelectedCount(0);
                    for (int i = 0; i < selectedRows.size(); ++i) {
                        if (i < 5) {
                            selectedRows.get(i).setSelect(isChecked);
                            adapter.setSelectedCount(i + 1);
                        } else {
                            selectedRows.get(i).setSelect(false);
                        }
                    }
                    if (!isChecked) {
                        adapter.setSelectedCount(0);
                    }
                } else {
                    for (int i = 0; i < selectedRows.size(); ++i) {
                        selectedRows.get(i).setSelect(isChecked);
                    }
                }
                adapter.notifyDataSetChanged();
                // The state is unchanged here, so the checkbox does not fire this listener again.
                selectAllCb.setChecked(isChecked);
            }
        });
        // A null row tells showConfirmDialog to use the current selection.
        confirmBt.setOnClickListener(view -> {
            showConfirmDialog(null);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetPage();
            this.refreshLayout.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage();
            this.refreshLayout.finishLoadMore(2000);
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter
                                                 adapter, View view, int position) {
                if (adapter instanceof OrderListAdapter3) {
                    OrderListBean.DataBean.RowsBean rowsBean = ((BaseRecyclerAdapter<OrderListBean.DataBean.RowsBean>) adapter).getData().get(position);
                    switch (view.getId()) {
                        case R.id.customer_phone_tv:
                            callPhone(rowsBean.getRecPhone());
                            break;
                        // Shows the dialog for this one row, whatever else is selected.
                        case R.id.orderGreenBtn:
                            showConfirmDialog(rowsBean);
                            break;
                        case R.id.order_info_ll:
                            openOrderDetails(rowsBean);
                            break;
                    }
                }
            }
        });
    }

    /**
     * On success, page 1 clears rows and shows the selection bar only when rows is non-null.
     * Returned rows are appended and selectedRows is rebuilt from them. On failure, page 1 empties
     * the list, and a later page steps page back so the next pull-up retries it.
     */
    @Override
    public void showOrderList(OrderListBean orderListBean) {
        if (orderListBean.isSuccess()) {
            ((BaseActivity) getActivity()).dismissLoading();
            if (null == orderListBean.getData().getRows()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (1 == page) {
                rows.clear();
                // An empty first page hides the selection bar. A non-empty first page shows it.
                if (null == orderListBean.getData().getRows()) {
                    selectLl.setVisibility(View.GONE);
                } else {
                    selectLl.setVisibility(View.VISIBLE);
                }
            }
            if (null != orderListBean.getData().getRows()) {
                rows.addAll(orderListBean.getData().getRows());
            }
            selectedRows.clear();
            selectedRows.addAll(rows);
            adapter.setData(selectedRows);
        } else {
            if (page == 1) {
                selectedRows.clear();
            } else {
                page -= 1;
            }
            adapter.setData(selectedRows);
        }
    }

    /**
     * page is raised before the request so showOrderList appends the reply.
     */
    private void loadNextPage() {
        page += 1;
        presenter.loadOrderList(new PrefsHelper().getString("loginAccount"), "4", "1", page);
    }

    private void resetPage() {
        page = 1;
        presenter.loadOrderList(new PrefsHelper().getString("loginAccount"), "4", "1", page);
    }

    /**
     * With no row given, every selected row adds its fee and its id followed by ";". Fees "12.5"
     * and "7.3" give 19.8 and "<token>;id1;id2;". With a row given, only its id is appended, with
     * no trailing ";". Every fee read must parse as a number. If no row is counted, a toast is
     * shown instead of the dialog.
     */
    private void showConfirmDialog(OrderListBean.DataBean.RowsBean rowsBean) {
        // content of the code shown in the dialog: "<token>;<id>;<id>;..."
        StringBuilder builder = new StringBuilder();
        builder.append(UserSession.getToken() + ";");
        int selectCount = 0;
        double price = 0;
        if (rowsBean == null) {
            for (int i = 0; i < selectedRows.size(); ++i) {
                if (selectedRows.get(i).isSelect()) {
                    price =
                            addAmounts(price, Double.parseDouble(selectedRows.get(i).getTotalFee()));
                    builder.append(selectedRows.get(i).getId() + ";");
                    ++selectCount;
                }
            }
        } else {
            selectCount = 1;
            price = Double.parseDouble(rowsBean.getTotalFee());
            builder.append(rowsBean.getId());
        }
        if (selectCount > 0) {
            if (confirmDialog == null)
                confirmDialog = new ImageDialog(getActivity());
            Logger.d(builder.toString());
            confirmDialog.setTitleBackgroundColor(R.color.blue_29A1F8);
            confirmDialog.setLeftText("订单数量\n" + selectCount + "单");
            confirmDialog.setTitle(UserSession.getUserNickName());
            confirmDialog.setRightText("合计金额\n¥" + price);
            confirmDialog.showBitmap(builder.toString());
            confirmDialog.show();
        } else {
            showToast("请选择订单");
        }
    }

    /**
     * Each double goes through its decimal string before adding, so 0.1 + 0.2 gives 0.3 rather
     * than 0.30000000000000004.
     */
    public static double addAmounts(double num1, double num2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(num1));
        BigDecimal bd2 = new BigDecimal(Double.toString(num2));
        return bd1.add(bd2).doubleValue();
    }

    private void openOrderDetails(OrderListBean.DataBean.RowsBean bean) {
        // Uses the same extras as the item-click path.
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
        // Closes the dialog so it does not outlive the fragment, then unregisters the refresh
        // stream it subscribed to.
        if (confirmDialog != null)
            confirmDialog.dismiss();
        RxBus.getInstance().unregister("refreshOrderList", refreshEvent);
    }
}
