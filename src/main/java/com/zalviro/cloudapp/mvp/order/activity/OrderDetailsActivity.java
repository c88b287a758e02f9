/*
 * Shows one order's details in a list and, for finished or closing orders, asks the presenter for
 * check tables and loads them into a dialog. initComponents finds the views, reads the order from
 * the "orderListBean" extra and builds the adapter's list; the presenter's answer comes back
 * through showCheckConditions. The print icon opens a ticket preview for the same order, and the
 * back text closes the screen.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.CheckTableListDialog;
import com.zalviro.cloudapp.mvp.bluetooth.activity.TicketPreviewActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.adapter2.OrderDetailsAdapter;
import app.delivery.presenter.CheckConditionPresenter;
import mvp.view.contract.CheckConditionsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BaseActivity<CheckConditionPresenter> implements CheckConditionsView {

    /**
     * Found by id in initComponents, not through view binding, so they stay null until that method
     * runs.
     */
    public TextView leftBreakTv;
    public TextView titleTv;
    public RecyclerView recyclerView;
    public ImageView titleRightIv;


    public OrderDetailsAdapter adapter;

    public OrderListBean.DataBean.RowsBean orderListBean;

    /**
     * Returns null until showCheckConditions runs for the first time.
     */
    public CheckTableListDialog
            getCheckTableDialog() {
        return checkTableDialog;
    }

    //检查表
    public CheckTableListDialog checkTableDialog = null;

    @Override
    public CheckConditionPresenter createPresenter() {
        if (presenter == null) {
            presenter = new CheckConditionPresenter();
        }
        return presenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Both clicks reach this activity's onClick.
        leftBreakTv.setOnClickListener(this);
        titleRightIv.setOnClickListener(this);
    }

    @Override
    public void initComponents() {
        titleRightIv = findViewById(R.id.title_right_iv);
        leftBreakTv = findViewById(R.id.left_break_tv);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setText(getResources().getString(R.string.hint_order_title_text));

        recyclerView = findViewById(R.id.rv);
        // Copies the current layout params into LinearLayout params with left and right margins of
        // 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
        params.leftMargin = 0;
        params.rightMargin = 0;
        recyclerView.setLayoutParams(params);

        titleRightIv.setVisibility(View.VISIBLE);
        titleRightIv.setImageResource(R.mipmap.icon_print);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new OrderDetailsAdapter(this);

        Intent intent = getIntent();
        // The extra must be present: a null order fails at getCurrentStatus below.
        orderListBean = (OrderListBean.DataBean.RowsBean) intent.getSerializableExtra("orderListBean");

        List<OrderListBean.DataBean.RowsBean> list = new ArrayList<>();

        // The same order object fills every row. A finished or closing order gets a third row, for
        // example 3 rows instead of 2.
        list.add(orderListBean);
        list.add(orderListBean);

        OrderListBean.DataBean.RowsBean.CurrentStatusBean rowsBean = orderListBean.getCurrentStatus();

        if (rowsBean != null) {
            String statusName = rowsBean.getStatusName();

            if ("已完成".equalsIgnoreCase(statusName) || "待结单".equalsIgnoreCase(statusName)) {//已完成或待结单的订单加载检查表
                list.add(orderListBean);

                // The loading indicator stays up until showCheckConditions dismisses it.
                presenter.loadCheckConditions(1);
                showLoading("");
            }
        }
        adapter.setData(list);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; this switch then checks the two title views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:
                openTicketPreview();
                break;

        }
    }

    /**
     * 打开小票预览界面
     */
    public final void openTicketPreview() {
        Intent telecontrolTicketPrintIntent = new Intent(this, TicketPreviewActivity.class);
        telecontrolTicketPrintIntent.putExtra("title", "");
        // The same order object is passed on to the preview screen.
        telecontrolTicketPrintIntent.putExtra("orderListBean", orderListBean);

        startActivity(telecontrolTicketPrintIntent);
    }

    @Override
    public void showCheckConditions(CheckTableConditionsBean checkTableConditionsBean) {
        // Loading is dismissed even when no data came back. The dialog is created once and reused;
        // its rows change only when data is non-null, and it is not shown here.
        dismissLoading();
        if (checkTableDialog == null) {
            checkTableDialog = new CheckTableListDialog(this);
            checkTableDialog.setTitle("请选择检查表");
        }
        CheckTableConditionsBean.DataBean dataBean = checkTableConditionsBean.getData();
        if (null != dataBean) {
            List<CheckTableConditionsBean.DataBean.RowsBean> rowsBeans = dataBean.getRows();
            checkTableDialog.updateRows(rowsBeans);
        }
    }
}
