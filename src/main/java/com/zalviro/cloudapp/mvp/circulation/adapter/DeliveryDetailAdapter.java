/*
 * Lists the bottles of a delivery, one VehicleDeliverBottlesBean.DataBean per row, and shows a
 * single placeholder row when there are none. An empty list reports one item whose view type is
 * the item_empty layout id. onCreateViewHolder inflates that layout for this type and the detail
 * layout for any other. onBindViewHolder binds whichever holder it receives, and each detail row
 * hides its divider when it is last.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.VehicleDeliverBottlesBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class DeliveryDetailAdapter extends BaseRecyclerAdapter {
    public DeliveryDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The extra position exists only for the placeholder; otherwise the count comes from the
        // base adapter.
        if (data.size() == 0) {
            return 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0) {
            // The layout id serves as the view type, so onCreateViewHolder can compare against it
            // directly.
            return R.layout.item_empty;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeliveryDetailHolder) {

            // data is untyped here, so every item must be a VehicleDeliverBottlesBean.DataBean or
            // this cast throws.
            VehicleDeliverBottlesBean.DataBean dataBean = (VehicleDeliverBottlesBean.DataBean) data.get(position);
            ((DeliveryDetailHolder) holder).bindData(position, dataBean);
        }
        // Position 0 is passed because the placeholder is only ever the sole row.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "没有相关记录");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater Inflater = LayoutInflater.from(context);//获取LayoutInflater实例
        // Any type other than item_empty gets a DeliveryDetailHolder, including any other type the
        // base adapter may return.
        if (viewType == R.layout.item_empty) {
            View view = Inflater.inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, parent.getContext(), this);
        } else {
            View view = Inflater.inflate(R.layout.item_delivery_detail, parent, false);
            return new DeliveryDetailHolder(view, context, this);
        }
    }

    /**
     * Not static, because bindData reads the adapter's data to find the last row.
     */
    public class DeliveryDetailHolder extends BaseViewHolder<VehicleDeliverBottlesBean.DataBean> {

        @BindView(R.id.tvSpec)
        public TextView tvSpec;
        @BindView(R.id.tvLabelNum)
        public TextView tvLabelNum;
        @BindView(R.id.tvCode)
        public TextView tvCode;
        @BindView(R.id.userCode)
        public TextView userCode;
        @BindView(R.id.line)
        public View mLine;

        public DeliveryDetailHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int pos, VehicleDeliverBottlesBean.DataBean localData) {
            // no divider under the last row
            if (pos == DeliveryDetailAdapter.this.data.size() - 1) {
                // With five items, only position 4 takes this branch.
                mLine.setVisibility(View.GONE);
            } else {
                // Set explicitly because a holder recycled from the last row would otherwise keep
                // its divider hidden.
                mLine.setVisibility(View.VISIBLE);
            }
            // String.valueOf turns each getter result into text, so a null value appears as the
            // word null instead of throwing.
            tvSpec.setText(String.valueOf(localData.getStandardName()));
            tvCode.setText(String.valueOf(localData.getEnterpriseSteelNo()));
            tvLabelNum.setText(String.valueOf(localData.getLableNo()));
            userCode.setText(String.valueOf(localData.getCustCode()));
        }
    }
}
