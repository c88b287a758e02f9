package com.zalviro.cloudapp.mvp.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.res.adapter.BaseViewHolder;

/**
 * Holder for the empty bottle section, using the same view ids as DeliveryHeavyBottles.
 */
public class ReceiptOrderAdapter$RecycleEmptyBottles extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
    @BindView(R.id.dividerLine)
    public View mDividerLine;
    @BindView(R.id.itemLabelTv)
    public TextView mItemLabelTv;
    @BindView(R.id.addChild)
    public ImageView mAddChild;
    @BindView(R.id.toScan)
    public ImageView mToScan;
    /**
     * Same id as in DeliveryHeavyBottles but typed LinearLayout here; the two holders need
     * different layouts.
     */
    @BindView(R.id.bottleInfoLl)
    public LinearLayout mBottleInfoLl;

    /**
     * Passes no view, context or adapter; fields are set only by its binder.
     */
    protected ReceiptOrderAdapter$RecycleEmptyBottles() {
        super(null, null, null);
    }
}
