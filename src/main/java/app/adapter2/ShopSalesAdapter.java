/*
 * Lists sales by period, each row showing the period, the fee after a ¥ sign and the bottle count.
 * Every position reports view type 1, and holders come from OrderViewHolderFactory. Only a
 * TimeCountViewHolder is filled in, and clicks pass the row's current position and item to
 * itemClickListener.
 */
package app.adapter2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.mvp.order.model.ShopSalesBean;

import app.orders.adapter.OrderViewHolderFactory;
import app.orders.adapter.TimeCountViewHolder;
import app.base.BaseRecyclerAdapter;

public class ShopSalesAdapter extends BaseRecyclerAdapter<ShopSalesBean.DataBean> {

    public ShopSalesAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The count view is made visible here because this holder type is shared with other lists.
        if (holder instanceof TimeCountViewHolder) {
            ((TimeCountViewHolder) holder).getTvCount().setVisibility(View.VISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });

            // This reads by the bind position, while the click reads by the live adapter position.
            // A null bottle count is shown as "0", and the count text is aligned to the end and
            // centred vertically.
            ShopSalesBean.DataBean bean = data.get(position);
            ((TimeCountViewHolder) holder).getTvTime().setText(bean.getPeriod());

            ((TimeCountViewHolder) holder).getTvNumber().setText("¥" + bean.getFee());
            ((TimeCountViewHolder) holder).getTvCount().setText("瓶数:" + (bean.getBottleCnt() == null ? "0" : bean.getBottleCnt()));
            ((TimeCountViewHolder) holder).getTvCount().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = OrderViewHolderFactory.INSTANCE.createViewHolder(parent, viewType);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row asks the factory for the same type, 1.
        return 1;
    }
}
