/*
 * Shows an order's product entries as one-line rows in a RecyclerView. onCreateViewHolder inflates
 * item_bottle_shop into a BottleShopHolder, and its initViews binds the TextView through
 * ButterKnife. onBindViewHolder then casts the matching entry of the inherited data list to
 * OrderProductInfoVosBean and hands it to bindData, which writes the text.
 */
package com.zalviro.cloudapp.mvp.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class BottleShopAdapter extends BaseRecyclerAdapter {
    public BottleShopAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only BottleShopHolder rows are filled, and the entry index comes from getAdapterPosition
        // rather than the position argument.
        if (holder instanceof BottleShopHolder) {
            ((BottleShopHolder) holder).bindData(holder.getAdapterPosition(), (OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean) data.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottle_shop, parent, false);
        return new BottleShopHolder(view, context, this);
    }

    public class BottleShopHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> {

        @BindView(R.id.shopName)
        public TextView mShopName;

        public BottleShopHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean data) {
            // Joins name, attributes and quantity as name-attributes*quantity. For example, name
            // Water, attributes 5L and quantity 2 show Water-5L*2.
            mShopName.setText(data.getName() + "-" + data.getAttributes() + "*" + data.getQuantity());
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
