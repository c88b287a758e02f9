/*
 * Lists bottle rows showing label, steel code, spec, use status, operator and time, or one
 * placeholder row when data is empty and showEmpty is set. getItemCount decides whether the
 * placeholder exists, getItemViewType picks one of two int types, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder fills the row and attaches a click handler that reports
 * the row's current position.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyStoreBottleDetailBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class EmptyStoreBottleAdapter extends BaseRecyclerAdapter {
    /**
     * With empty data, true gives one placeholder row and false gives none; once data holds
     * elements it has no effect.
     */
    public boolean showEmpty = false;
    /**
     * Both type values are compared in getItemViewType and onCreateViewHolder, so they must stay
     * distinct.
     */
    public int emptyViewType = 11;  //空列表布局类型
    public int dataViewType = 12;   //基本信息布局类型

    public EmptyStoreBottleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // For example, showEmpty true with no data gives a count of 1, and position 0 then gets
        // emptyViewType.
        if (data.size() == 0) {
            if (showEmpty) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return super.getItemCount();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Once data holds any element, every position shares one type, so the empty type appears
        // only for the placeholder.
        if (data == null || data.size() == 0) {
            return emptyViewType;
        } else {
            return dataViewType;
        }
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof BottleInfoListHolder) {
            ((BottleInfoListHolder) holder).bindData(position, (ClEmptyStoreBottleDetailBean.DataBean.RowsBean) data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time because the bound position can be
                    // stale after items move. NO_POSITION, reported for a row with no current
                    // adapter position, skips the callback.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                }
            });

        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == dataViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_day_details, parent, false);
            return new BottleInfoListHolder(view, context, this);
        }

        if (viewType == emptyViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }

        return null;

    }


    public class BottleInfoListHolder extends BaseViewHolder<ClEmptyStoreBottleDetailBean.DataBean.RowsBean> {

        @BindView(R.id.tvSpec)
        public TextView mTvSpec;
        @BindView(R.id.bottleNo)
        public TextView mBottleNo;
        @BindView(R.id.enterpriseSteelNo)
        public TextView mEnterpriseSteelNo;
        @BindView(R.id.bottleStatue)
        public TextView mBottleStatue;
        @BindView(R.id.operator)
        public TextView mOperator;
        @BindView(R.id.operateTime)
        public TextView mOperateTime;
        @BindView(R.id.line)
        public View mLine;
        @BindView(R.id.llParent)
        public LinearLayout mLlParent;

        public BottleInfoListHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, ClEmptyStoreBottleDetailBean.DataBean.RowsBean t) {
            // Each null field shows as "-" instead of the text null, and the text ahead of %s is a
            // fixed label for the value.
            mBottleNo.setText(String.format("标签：%s", t.getLabelNo() == null ? "-" : t.getLabelNo()));
            mOperateTime.setText(String.format("%s", t.getOpeTime() == null ? "-" : t.getOpeTime()));
            mTvSpec.setText(String.valueOf(t.getStandardName() == null ? "-" : t.getStandardName()));
            mEnterpriseSteelNo.setText(String.format("钢码：%s", t.getSteelNo() == null ? "-" : t.getSteelNo()));
            mOperator.setText(String.format("操作人：%s", t.getOpeName() == null ? "-" : t.getOpeName()));
            mBottleStatue.setText(String.format("气瓶状态：%s", t.getUseStatus() != null ? t.getUseStatus() : "-"));
            // The status is green for the two listed strings and yellow for any other value,
            // including null. The literal calls equals, so a null status does not throw.
            if ("正常".equals(t.getUseStatus()) || "在用".equals(t.getUseStatus())) {
                mBottleStatue.setTextColor(ContextCompat.getColor(context, R.color.GREEN_1DA239));
            } else {
                mBottleStatue.setTextColor(ContextCompat.getColor(context, R.color.YELLOW_FF922F));
            }
            // The divider is hidden on the last index of data so the final row shows none, and
            // GONE also frees its space.
            if (position == data.size() - 1) {
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void initViews(View view) {
            // The fields read by bindData stay null until this bind has run.
            ButterKnife.bind(this, view);
        }


    }


}
