/*
 * Shows allocation pool detail rows in a RecyclerView, one per
 * AllocatePoolDetailBean.DataBean.RowsBean, and a single placeholder row when the list is empty.
 * getItemCount and getItemViewType both test for an empty list, so empty data yields exactly one
 * position with type 101. onCreateViewHolder inflates the layout matching the type, and
 * onBindViewHolder chooses how to bind by the holder's class.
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
import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolDetailBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class AllocateDetailAdapter extends BaseRecyclerAdapter {
    public AllocateDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row is shown; with three rows
        // the count is 3, not 4.
        return data.size() == 0 ? 1 : data.size();
    }

    // 102: data row, 101: empty placeholder
    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether data is empty, never on position, so every row of a
        // non-empty list shares type 102.
        if (data != null && data.size() != 0) {
            return 102;
        }
        return 101;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // On an empty list, position 0 gets an EmptyViewHolder, so data.get is never reached for
        // an empty list.
        if (holder instanceof AllocateDetailHolder) {
            ((AllocateDetailHolder) holder).bindData(position, data.get(position));
        } else {
            ((EmptyViewHolder) holder).bindData(position, "没有相关记录");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 102) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_view_allocate_detail, parent, false);
            return new AllocateDetailHolder(view, context, this);
        } else if (viewType == 101) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_only_img, parent, false);
            return new EmptyViewHolder(view, context, this);
        }
        return null;
    }

    public class AllocateDetailHolder extends BaseViewHolder {


        @BindView(R.id.tvSpec)
        public TextView tvSpec;
        @BindView(R.id.tvLabelNum)
        public TextView tvLabelNum;
        @BindView(R.id.tvCode)
        public TextView tvCode;
        @BindView(R.id.tvStatue)
        public TextView tvStatue;

        public AllocateDetailHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            // Fills the @BindView fields through the holder's ViewBinding class; bindData needs
            // this to have run first, or the text views are still null.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int pos, Object localData) {
            // Items of any other class are ignored, leaving a recycled row showing whatever it
            // showed before.
            if (localData instanceof AllocatePoolDetailBean.DataBean.RowsBean) {
                AllocatePoolDetailBean.DataBean.RowsBean data = (AllocatePoolDetailBean.DataBean.RowsBean) localData;
                // Each getter's result goes straight to setText, and a TextView shows null as
                // empty text, so a missing value blanks its column.
                tvSpec.setText(data.getStandard());
                tvLabelNum.setText(data.getV_lableno());
                tvCode.setText(data.getV_enterprisesteelno());
                tvStatue.setText(data.getUseStatusName());
            }
        }
    }
}
