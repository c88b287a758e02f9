/*
 * Lists maintenance history records, with a single image-only placeholder row when there are none.
 * Two view type codes decide between a history row and the placeholder: 101 for empty and 102 for
 * data. Each history row is filled from a RowsBean: handler, fault reason, coloured result,
 * address, time and customer. A tap on a row's root layout is passed to the item click listener
 * with its position and bean.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainHistoryBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

import java.util.List;

public class MaintainHistoryAdapter extends BaseRecyclerAdapter {


    public MaintainHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * An empty list still reports one row so the placeholder is shown; otherwise there is one row
     * per record.
     */
    @Override
    public int getItemCount() {
        return data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so a list is either entirely placeholder (101) or
        // entirely records (102).
        if (data == null || data.size() == 0) {
            return 101;
        }
        return 102;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MaintainHistoryHolder) {
            ((MaintainHistoryHolder) holder).bindData(position, data.get(position));

        } else {
            ((EmptyViewHolder) holder).bindData(position, "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 102 builds a history row; any other type, including 101, builds the placeholder
        // holder.
        if (viewType == 102) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_maintain_history,
                    parent, false);
            return new MaintainHistoryHolder(itemView, context, this);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_empty_only_img,
                parent, false);
        return new EmptyViewHolder(itemView, context, this);
    }

    /**
     * The holder accepts any Object and checks its type in bindData, so entries that are not
     * RowsBean leave the row's views as they were.
     */
    public class MaintainHistoryHolder extends BaseViewHolder<Object> {
        @BindView(R.id.tvHandler)
        public TextView tvHandler;
        @BindView(R.id.tvReason)
        public TextView tvReason;
        @BindView(R.id.tvResult)
        public TextView tvResult;
        @BindView(R.id.tvCustomerNumber)
        public TextView tvCustomerNumber;
        @BindView(R.id.tvAddress)
        public TextView tvAddress;
        @BindView(R.id.rootCl)
        public ConstraintLayout rootCl;
        @BindView(R.id.tvCustomerOrderTime)
        public TextView tvCustomerOrderTime;

        public MaintainHistoryHolder(View itemView, Context context,
                                     BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, Object object) {
            if (!(object instanceof MaintainHistoryBean.DataBean.RowsBean)) {
                return;
            }
            MaintainHistoryBean.DataBean.RowsBean rowsBean =
                    (MaintainHistoryBean.DataBean.RowsBean) object;
            tvHandler.setText(String.format("处理人：%s", rowsBean.getDealManName()));

            List<MaintainHistoryBean.DataBean.RowsBean.TypeListBean> typeList =
                    rowsBean.getTypeList();
            // The reason comes only from type codes "3", "5" or "6". If several match, the last
            // one in the list wins. If none match, tvReason is left empty.
            tvReason.setText("");
            if (typeList != null) {
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).getTypeCode().equals("3")
                            || typeList.get(i).getTypeCode().equals("5")
                            || typeList.get(i).getTypeCode().equals("6")) {
                        tvReason.setText(typeList.get(i).getTypeName());
                    }
                }
            }
            // Only result codes 3 (fault cleared, green), 4 (not repaired, red) and 5 (handling
            // advice, green) set a label; for any other code the result text is empty.
            String status = "";
            switch (rowsBean.getDealResult()) {
                case 3:
                    tvResult.setTextColor(Color.parseColor("#01B653"));
                    status = "故障排除";
                    break;
                case 4:
                    tvResult.setTextColor(Color.parseColor("#FF2741"));
                    status = "未修复故障";
                    break;
                case 5:
                    tvResult.setTextColor(Color.parseColor("#01B653"));
                    status = "处理建议";
                    break;
            }
            tvResult.setText(status);
            tvAddress.setText(rowsBean.getCustomerAddressDetail());
            tvCustomerOrderTime.setText(rowsBean.getDealTime());
            // A customer name is shown when present; otherwise the row falls back to the customer
            // number, with a different prefix.
            if (!TextUtils.isEmpty(rowsBean.getCustomerName())) {
                tvCustomerNumber.setText(String.format("客户：%s", rowsBean.getCustomerName()));
            } else {
                tvCustomerNumber.setText(String.format("客户号：%s", rowsBean.getCustomerId()));
            }
            // A new listener is set on each bind, so the row reports the position and bean it was
            // most recently bound to.
            rootCl.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, object);
                }
            });
        }
    }
}
