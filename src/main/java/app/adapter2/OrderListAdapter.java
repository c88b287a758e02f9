/*
 * Lists orders, and once a list has been loaded but is empty, shows one "no records" row in its
 * place. data starts as null, meaning nothing loaded yet, so nothing is drawn. An empty list gives
 * view type 101 and an EmptyViewHolder, and a non-empty list gives type 102 and an OrderViewHolder
 * for each order.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.order.detail.OrderViewHolder;
import app.base.BaseRecyclerAdapter;
import app.orders.adapter.EmptyViewHolder;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderListBean.DataBean.RowsBean> {

    public OrderListAdapter(Context context) {
        super(context);
        // null is kept apart from an empty list because getItemCount treats them differently.
        data = null;
    }

    @Override
    public int getItemCount() {
        // For example, null gives 0 rows, an empty list gives 1 row for the empty message, and
        // three orders give 3.
        return data == null ? 0 : data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data == null || data.size() == 0) {
            return 101;
        } else {
            return 102;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderViewHolder) {
            ((OrderViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        } else {
            ((EmptyViewHolder) holder).bindData(position, "没有相关记录");
            // Clicking the empty row reports position -1 with a null item, so the listener has to
            // handle that case.
            holder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(-1, null);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 102) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
            return new OrderViewHolder(view, context, this);
        } else if (viewType == 101) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }
        // getItemViewType only ever returns 101 or 102, so only those two types reach this method.
        return null;
    }
}
