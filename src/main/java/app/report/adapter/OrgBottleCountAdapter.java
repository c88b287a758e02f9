/*
 * Lists per-period bottle counts for an organisation, with a header row at position 0 and each
 * DataBean one position after its index. getItemViewType returns emptyType for every row when data
 * is empty; otherwise it returns headerType for row 0 and itemType after it. onCreateViewHolder
 * maps these codes to EmptyViewHolder, FooterHolder or CountHolder. Header and item rows inflate
 * the same date layout, and the header hides its arrow so it reads as a column heading. Clicks on
 * count rows report the adapter position and the matching data item to itemClickListener.
 */
package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.OrgOpeBottleCountBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class OrgBottleCountAdapter extends BaseRecyclerAdapter<OrgOpeBottleCountBean.DataBean> {
    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder.
     */
    public int emptyType = 101, itemType = 102, headerType = 103;


    public OrgBottleCountAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // data must be non-null. An empty list yields two rows, and both get the empty type,
        // so the placeholder appears twice.
        if (data.size() == 0)
            return 2;
        // One extra row for the header: three periods give four rows, and positions 1 to 3 map to
        // data[0] to data[2].
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes before the position check, so no header is shown when there is
        // nothing to list.
        if (data.size() == 0)
            return emptyType;
        else {
            if (position == 0)
                return headerType;
            else
                return itemType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(holder.getAdapterPosition(), "没有相关记录");
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bindData(holder.getAdapterPosition(), "");
        } else if (holder instanceof CountHolder) {
            //第0项为表头，数据下标需减1
            ((CountHolder) holder).bindData(holder.getAdapterPosition(), (OrgOpeBottleCountBean.DataBean) data.get(holder.getAdapterPosition()-1));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens; NO_POSITION skips a holder
                    // already detached, and minus one matches the header offset used when binding.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        itemClickListener.onItemClick(holder.getAdapterPosition(),data.get(holder.getAdapterPosition()-1));
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            View customer = LayoutInflater.from(context).inflate(R.layout.item_circulation_date, parent, false);
            return new CountHolder(customer, context, this);
        } else if (viewType == headerType) {
            // The header inflates the same layout as count rows, so its columns share their
            // placement.
            View header = LayoutInflater.from(context).inflate(R.layout.item_circulation_date, parent, false);
            return new FooterHolder(header, context, this);
        } else {
            View empty = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(empty, context, this);
        }
    }

    public class CountHolder extends BaseViewHolder<OrgOpeBottleCountBean.DataBean> {
        public TextView periodView, supplyCountView, receiveCountView, deliverCountView, recoveryCountView;

        public CountHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, OrgOpeBottleCountBean.DataBean item) {
            // Each value goes through String.valueOf, so it reaches setText as text; period and
            // counts fill the same columns as the header.
            periodView.setText(String.valueOf(item.getPeriod()));
            receiveCountView.setText(String.valueOf(item.getJscnt()));
            deliverCountView.setText(String.valueOf(item.getJfcnt()));
            recoveryCountView.setText(String.valueOf(item.getHscnt()));
            supplyCountView.setText(String.valueOf(item.getGycnt()));
        }

        @Override
        public void initViews(View itemView) {
            periodView = itemView.findViewById(R.id.circulation_time_tv);
            supplyCountView = itemView.findViewById(R.id.supply_count_tv);
            receiveCountView = itemView.findViewById(R.id.receive_count_tv);
            deliverCountView = itemView.findViewById(R.id.deliver_count_tv);
            recoveryCountView = itemView.findViewById(R.id.recovery_count_tv);
        }
    }

    /**
     * Holder used for the header row at position 0; it shows only the layout's static text.
     */
    public class FooterHolder extends BaseViewHolder {
        public FooterHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            // Hides the arrow, but INVISIBLE keeps its space, so the other columns sit where they
            // do in count rows.
            itemView.findViewById(R.id.goto_iv).setVisibility(View.INVISIBLE);
        }

        @Override
        public void bindData(int position, Object item) {

        }
    }

}
