/*
 * Shows a list of bottle records, each row giving three values from one DataBean plus a delete
 * button and a divider. When the list is empty, the item count and view type are overridden so one
 * placeholder row is created from the item_empty layout and bound with a no-records message. The
 * layout id serves as the view type, which is how onCreateViewHolder picks between the two
 * holders.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.BusinessCustomerBottleListBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

/**
 * describe: 商户用户的瓶子记录
 */
public class BusinessUserBottleRecordAdapter extends
        BaseRecyclerAdapter<BusinessCustomerBottleListBean.DataBean> {


    public BusinessUserBottleRecordAdapter(Context context) {
        super(context);
    }

    /**
     * 作用告诉系统，数据是0的时候，要占位显示列表。 如果不写，列表是空的，所有有关适配器的方法就不会调用，那么就无法实现空页面效果了。
     */
    @Override
    public int getItemCount() {
        // data must not be null here; with no records this returns 1, so position 0 is the
        // placeholder row.
        return data.size() > 0 ? super.getItemCount() : 1;
    }

    /**
     * 作用是告诉系统，有占位图时，占位图要使用的布局id
     */
    @Override
    public int getItemViewType(int position) {
        return data.size() > 0 ? super.getItemViewType(position) : R.layout.item_empty;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BusinessUserBottleRecordHolder) {
            BusinessUserBottleRecordHolder viewHolder = (BusinessUserBottleRecordHolder) holder;
            // Only reached when data is non-empty, since an empty list makes the only row an
            // EmptyViewHolder, so data.get never runs on an empty list.
            viewHolder.bindData(position, data.get(position));
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            viewHolder.bindData(0, "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Matches the value getItemViewType returns for the empty case.
        if (viewType == R.layout.item_empty) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(layout, context, this);
        } else {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_business_user, parent, false);
            return new BusinessUserBottleRecordHolder(layout, context, this);
        }
    }

    public class BusinessUserBottleRecordHolder extends BaseViewHolder<BusinessCustomerBottleListBean.DataBean> {
        @BindView(R.id.tvCodeLabelValue)
        public TextView tvCodeLabelValue;
        @BindView(R.id.tvLabelValue)
        public TextView tvLabelValue;
        @BindView(R.id.tvDelete)
        public TextView tvDelete;
        @BindView(R.id.line)
        public View mLine;
        @BindView(R.id.tvTypeLogo)
        public TextView tvTypeLogo;


        public BusinessUserBottleRecordHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            // The bound fields stay null until this has run.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, BusinessCustomerBottleListBean.DataBean data) {
            // Hides the divider on the last record only: with three records, position 2 hides it
            // and positions 0 and 1 show it.
            if (position == BusinessUserBottleRecordAdapter.this.data.size() -1) {
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
            tvTypeLogo.setText(data.getStandardName());
            tvLabelValue.setText(data.getLableNo());
            tvCodeLabelValue.setText(data.getEnterpriseSteelNo());

            // Registers the delete button with the base holder's click handling on every bind.
            addClick(R.id.tvDelete);
        }
    }
}
