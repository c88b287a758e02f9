package com.zalviro.cloudapp.mvp.order.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.res.adapter.BaseViewHolder;

/**
 * Holder for the order header: number, fee, pay status, customer name and address.
 */
public class ReceiptOrderAdapter$OrderInfoHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
    @BindView(R.id.orderNoTv)
    public TextView mOrderNoTv;
    @BindView(R.id.orderFeeTv)
    public TextView mOrderFeeTv;
    @BindView(R.id.orderPayStatus)
    public TextView mOrderPayStatus;
    @BindView(R.id.customerNameTv)
    public TextView mCustomerNameTv;
    @BindView(R.id.addressTv)
    public TextView mAddressTv;

    /**
     * Passes no view, context or adapter to the base; fields stay null until its binder runs.
     */
    protected ReceiptOrderAdapter$OrderInfoHolder() {
        super(null, null, null);
    }
}
