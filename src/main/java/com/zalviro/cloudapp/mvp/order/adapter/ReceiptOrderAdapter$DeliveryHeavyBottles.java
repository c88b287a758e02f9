package com.zalviro.cloudapp.mvp.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.res.adapter.BaseViewHolder;

/**
 * Holder for the heavy bottle section: label, add and scan icons, and a nested RecyclerView.
 */
public class ReceiptOrderAdapter$DeliveryHeavyBottles extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {
    @BindView(R.id.dividerLine)
    public View mDividerLine;
    @BindView(R.id.itemLabelTv)
    public TextView mItemLabelTv;
    @BindView(R.id.addChild)
    public ImageView mAddChild;
    @BindView(R.id.toScan)
    public ImageView mToScan;
    /**
     * Typed RecyclerView here, while RecycleEmptyBottles binds the same id as a LinearLayout; each
     * must match its own layout.
     */
    @BindView(R.id.bottleInfoLl)
    public RecyclerView mBottleInfoLl;

    /**
     * Passes no view, context or adapter; fields are set only by its binder.
     */
    protected ReceiptOrderAdapter$DeliveryHeavyBottles() {
        super(null, null, null);
    }
}
