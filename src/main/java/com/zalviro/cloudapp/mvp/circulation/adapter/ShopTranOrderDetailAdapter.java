/*
 * Shows the detail entries of an order in a RecyclerView, one row per DataBean, giving spec, label
 * number, code and use status. An empty data list is reported as a single row of type item_empty.
 * onCreateViewHolder turns that row into an EmptyViewHolder, and onBindViewHolder gives it a fixed
 * "no records" text. Each detail row reads the adapter's data list while binding to decide whether
 * to show its bottom divider.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderDetailBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class ShopTranOrderDetailAdapter extends BaseRecyclerAdapter<ShopTranOrderDetailBean.DataBean> {

    public ShopTranOrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, so the placeholder can be shown.
        if (data.size() == 0) {
            return 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type. Any other type, including whatever the
        // superclass returns, gets a detail row in onCreateViewHolder.
        if (data.size() == 0) {
            return R.layout.item_empty;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type checks pick the holder, so data is indexed only for detail rows, which exist
        // only when the list is non-empty.
        if (holder instanceof ShopTranOrderDetailHolder) {
            ShopTranOrderDetailHolder shopTranOrderDetailHolder = (ShopTranOrderDetailHolder) holder;
            shopTranOrderDetailHolder.bindData(position, data.get(position));
        }

        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            // The placeholder does not index data, which is empty at this point.
            emptyViewHolder.bindData(0, "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context, not the parent's. Only the empty holder
        // is handed the parent's context.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (viewType == R.layout.item_empty) {
            View itemView = layoutInflater.inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(itemView, parent.getContext(), this);
        }
        View itemView = layoutInflater.inflate(R.layout.item_view_allocate_detail, parent, false);
        return new ShopTranOrderDetailHolder(itemView, context, this);
    }

    /**
     * Binds one DataBean. Its views are attached through ButterKnife when the base holder calls
     * initViews.
     */
    public class ShopTranOrderDetailHolder extends BaseViewHolder<ShopTranOrderDetailBean.DataBean> {

        @BindView(R.id.tvSpec)
        public TextView tvSpec;
        @BindView(R.id.tvLabelNum)
        public TextView tvLabelNum;
        @BindView(R.id.tvCode)
        public TextView tvCode;
        @BindView(R.id.tvStatue)
        public TextView tvStatue;
        @BindView(R.id.line)
        public View mLine;

        public ShopTranOrderDetailHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, ShopTranOrderDetailBean.DataBean dataBean) {
            // The last row hides its divider and every other row shows one. With three entries,
            // position 2 gets GONE and positions 0 and 1 get VISIBLE. Both branches set the value
            // because recycled rows keep their old visibility.
            if (position == ShopTranOrderDetailAdapter.this.data.size() - 1) {
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
            // String.valueOf turns each getter's value into text whatever its type.
            tvSpec.setText(String.valueOf(dataBean.getStandardName()));
            tvCode.setText(String.valueOf(dataBean.getEnterpriseSteelNo()));
            tvLabelNum.setText(String.valueOf(dataBean.getLableNo()));
            tvStatue.setText(dataBean.getUseStatus());
        }
    }

}
