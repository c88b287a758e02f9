/*
 * Lists customer search results and shows one placeholder row with the message 没有相关记录 when there
 * are none. Rows are told apart by view type: customerViewType selects the customer layout and any
 * other type the empty layout. Clicks on a customer row go to the item click listener with that
 * row's current position and bean.
 */
package app.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;

import app.device.holder.CustomerHolder;
import app.base.BaseRecyclerAdapter;
import app.orders.adapter.EmptyViewHolder;

public class CustomerAdapter extends BaseRecyclerAdapter<SearchCustomerBean.DataBean.RowsBean> {

    /**
     * A view type used only for customer rows, so that it differs from the type of the empty row.
     */
    public int customerViewType = 0x0000_000c;

    public CustomerAdapter(Context context) {
        super(context);
    }

    /**
     * Appends rather than replaces, then redraws the whole list; addAll throws if list is null.
     */
    public void addData(java.util.List<SearchCustomerBean.DataBean.RowsBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // a single empty row is shown when there is no data
        return data == null || data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Same test as getItemCount, so the single placeholder row gets a type other than
        // customerViewType and is created as an EmptyViewHolder.
        if (data == null || data.size() == 0) {
            return super.getItemViewType(position);
        }
        return customerViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerHolder) {
            ((CustomerHolder)holder).bindData(position, data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read at click time and checked against NO_POSITION
                    // before data is indexed.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder)holder).bindData(holder.getAdapterPosition(), "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == customerViewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_custome, parent, false);
            return new CustomerHolder(itemView, context, CustomerAdapter.this);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_empty, null, false);
            return new EmptyViewHolder(itemView, context, CustomerAdapter.this);
        }
    }
}
