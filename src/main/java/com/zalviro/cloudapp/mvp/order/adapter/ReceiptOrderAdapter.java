/*
 * Groups four view holders for receipt order rows, each typed to an order list row and keeping no
 * state of its own. ButterKnife's @BindView fills each public field from the view id it names,
 * casting the found view to the field's type.
 */
package com.zalviro.cloudapp.mvp.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.res.adapter.BaseViewHolder;

/**
 * Holds the view holders of the receipt order rows.
 */
public class ReceiptOrderAdapter {
    /**
     * Row with the cancel and confirm buttons.
     */
    public static class ConfirmCancelHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
        @BindView(R.id.btn_cancel)
        public Button mBtnCancel;
        @BindView(R.id.confirm_btn)
        public Button mConfirmBtn;

        protected ConfirmCancelHolder() {
            super(null, null, null);
        }
    }

    /**
     * Row with a label, add and scan icons and a list of bottle info.
     */
    public static class DeliveryHeavyBottles extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
        @BindView(R.id.dividerLine)
        public View mDividerLine;
        @BindView(R.id.itemLabelTv)
        public TextView mItemLabelTv;
        @BindView(R.id.addChild)
        public ImageView mAddChild;
        @BindView(R.id.toScan)
        public ImageView mToScan;
        /**
         * Here bottleInfoLl is bound as a RecyclerView, so the layout bound to this holder must
         * declare that id as one.
         */
        @BindView(R.id.bottleInfoLl)
        public RecyclerView mBottleInfoLl;

        protected DeliveryHeavyBottles() {
            super(null, null, null);
        }
    }

    /**
     * Row with the order number, fee, pay status, customer name and address.
     */
    public static class OrderInfoHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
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

        protected OrderInfoHolder() {
            super(null, null, null);
        }
    }

    /**
     * Binds the same ids as DeliveryHeavyBottles.
     */
    public static class RecycleEmptyBottles extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
        @BindView(R.id.dividerLine)
        public View mDividerLine;
        @BindView(R.id.itemLabelTv)
        public TextView mItemLabelTv;
        @BindView(R.id.addChild)
        public ImageView mAddChild;
        @BindView(R.id.toScan)
        public ImageView mToScan;
        /**
         * Here the same bottleInfoLl id is bound as a LinearLayout, so this holder needs a layout
         * that declares it as one.
         */
        @BindView(R.id.bottleInfoLl)
        public LinearLayout mBottleInfoLl;

        protected RecycleEmptyBottles() {
            super(null, null, null);
        }
    }
}
