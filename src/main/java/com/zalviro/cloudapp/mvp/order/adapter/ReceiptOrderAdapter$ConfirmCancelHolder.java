package com.zalviro.cloudapp.mvp.order.adapter;

import android.widget.Button;

import butterknife.BindView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.res.adapter.BaseViewHolder;

/**
 * Holder with the cancel and confirm buttons of a receipt order row.
 */
public class ReceiptOrderAdapter$ConfirmCancelHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
    @BindView(R.id.btn_cancel)
    public Button mBtnCancel;
    @BindView(R.id.confirm_btn)
    public Button mConfirmBtn;

    /**
     * Passes no view, context or adapter to the base; its fields are set only by its binder.
     */
    protected ReceiptOrderAdapter$ConfirmCancelHolder() {
        super(null, null, null);
    }
}
