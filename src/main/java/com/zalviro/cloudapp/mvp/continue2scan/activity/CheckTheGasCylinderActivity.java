/*
 * Shows a read-only gas cylinder screen with a title bar whose back arrow closes it.
 * initComponents finds the title and the delivery and return text views, initView reads the order
 * row passed under "orderProductInfoVosBean", and initData wires the back arrow. initComponents
 * therefore has to run before initData. No presenter is used.
 */
package com.zalviro.cloudapp.mvp.continue2scan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.BasePresenter;

public class CheckTheGasCylinderActivity extends BaseActivity {

    public TextView leftBackView;
    public TextView titleTv;

    @Override
    public void initView() {
        Intent activityIntent = getIntent();
        // The cast expects the caller to have put an OrderListBean.DataBean.RowsBean under this
        // key; a missing extra gives null, which the next check skips.
        OrderListBean.DataBean.RowsBean orderProductInfoVosBean =  (OrderListBean.DataBean.RowsBean) activityIntent.getSerializableExtra("orderProductInfoVosBean");
        if (orderProductInfoVosBean != null){
            orderProductInfoVosBean.getOrderProductInfoVos();
        }
    }

    @Override
    public void initData() {
        leftBackView.setOnClickListener(this);
    }

    @Override
    public void onClick(View viewId) {
        super.onClick(viewId);
        int id = viewId.getId();
        if (id == R.id.left_break_tv){
            finish();
        }
    }

    @Override
    public void initComponents() {
        leftBackView = (TextView) findViewById(R.id.left_break_tv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        // The title reads "View gas cylinder".
        titleTv.setText("查看气瓶");
         // 气瓶信息布局
         TextView checkDeliveryRecoveryNumberTv = (TextView) findViewById(R.id.check_delivery_recovery_number_tv);
         TextView checkDeliveryNumberTv = (TextView) findViewById(R.id.check_delivery_number_tv);
         TextView checkDeliverySpecificationsTv = (TextView) findViewById(R.id.check_delivery_specifications);
         TextView checkDeliveryDetailsTv = (TextView) findViewById(R.id.check_delivery_details);
        // 回气
         TextView checkRecoveryNumberTv = (TextView) findViewById(R.id.check_recovery_number_tv);
         TextView checkRecoverySpecificationsTv = (TextView) findViewById(R.id.check_recovery_specifications);
         TextView checkRecoveryDetailsTv = (TextView) findViewById(R.id.check_recovery_details);
        }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_the_gas_cylinder;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen has no presenter, and nothing here calls one.
        return null;
    }

}
