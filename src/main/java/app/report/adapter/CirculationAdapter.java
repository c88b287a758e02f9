/*
 * Shows a circulation report as a list of three kinds of rows: position 0 is a summary header with
 * four totals, position 1 is a fixed column-title row, and each later position is one worker's
 * detail row. getItemViewType picks the kind by position alone. onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder then casts the item at the same index to the bean
 * type that holder expects. Only detail rows report clicks to the shared itemClickListener.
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
import com.zalviro.cloudapp.mvp.circulation.model.OrgUserOpeBottleBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

/**
 * Rows map straight to data indices with no offset. Index 0 must hold the summary DataBean,
 * index 1 a placeholder for the column title, and later indices DetailListBean entries.
 */
public class CirculationAdapter extends BaseRecyclerAdapter {
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ from each other.
     */
    public int headType = 100, titleType = 200, listType = 300;

    public CirculationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows rather than failing on size().
        if (data == null)
            return 0;
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type depends only on position, so one item gives just the header, and with two items the
        // title row is bound to data[1].
        if (position == 0)
            return headType;
        else if (position == 1)
            return titleType;
        else return listType;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class rather than view type; the cast requires every index
        // from 2 on to hold a DetailListBean.
        if (holder instanceof DetailHolder) {
            ((DetailHolder) holder).bindData(holder.getAdapterPosition(), (OrgUserOpeBottleBean.DataBean.DetailListBean) data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(v -> {
                // Position is re-read at click time because the row may have moved since binding;
                // NO_POSITION means the holder is no longer tied to an item, so the click is
                // dropped.
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION)
                    itemClickListener.onItemClick(pos,data.get(pos));
            });
        } else if (holder instanceof HeadHolder) {
            // With an empty list the header is left unbound and keeps whatever text it last had.
            if (data.size() != 0) {
                ((HeadHolder) holder).bindData(holder.getAdapterPosition(), (OrgUserOpeBottleBean.DataBean) data.get(holder.getAdapterPosition()));
            }
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Value 100 inflates the head layout and 200 the title layout; anything else, 300
        // included, gets the detail layout.
        if (viewType == headType) {
            View headView = LayoutInflater.from(context).inflate(R.layout.item_circulation_head, parent, false);
            return new HeadHolder(headView, context, this);
        } else if (viewType == titleType) {
            View titleView = LayoutInflater.from(context).inflate(R.layout.item_circulation_title, parent, false);
            return new TitleHolder(titleView, context, this);
        } else {
            View detailView = LayoutInflater.from(context).inflate(R.layout.item_circulation_list, parent, false);
            return new DetailHolder(detailView, context, this);
        }
    }

    /**
     * Holder for the summary row at position 0, filled from the DataBean's four totals.
     */
    public class HeadHolder extends BaseViewHolder<OrgUserOpeBottleBean.DataBean> {
        public TextView supplyCountView, receiveCountView, deliverCountView, recoveryCountView;

        public HeadHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, OrgUserOpeBottleBean.DataBean item) {
            supplyCountView.setText(item.getSumgycnt());
            receiveCountView.setText(item.getSumjscnt());
            deliverCountView.setText(item.getSumjfcnt());
            recoveryCountView.setText(item.getSumhscnt());
        }

        @Override
        public void initViews(View itemView) {
            // Views are looked up once per holder; the ids must exist in item_circulation_head, or
            // findViewById returns null and bindData fails.
            receiveCountView = itemView.findViewById(R.id.receive_count_tv);
            supplyCountView = itemView.findViewById(R.id.supply_count_tv);
            deliverCountView = itemView.findViewById(R.id.deliver_count_tv);
            recoveryCountView = itemView.findViewById(R.id.recovery_count_tv);
        }
    }

    /**
     * Holder for the column-title row; its layout is static, so initViews and bindData do nothing.
     */
    public class TitleHolder extends BaseViewHolder {

        public TitleHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);

        }

        @Override
        public void initViews(View itemView) {

        }

        @Override
        public void bindData(int position, Object item) {

        }
    }

    /**
     * Holder for one worker's row, showing the name plus the same four counts as the header, in
     * matching columns.
     */
    public class DetailHolder extends BaseViewHolder<OrgUserOpeBottleBean.DataBean.DetailListBean> {
        public TextView workerNameView, supplyCountView, receiveCountView, deliverCountView, recoveryCountView;

        public DetailHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, OrgUserOpeBottleBean.DataBean.DetailListBean item) {
            workerNameView.setText(item.getUsername());     //用户名字
            receiveCountView.setText(item.getJscnt());      //接收数量
            deliverCountView.setText(item.getJfcnt());      //交付数量
            recoveryCountView.setText(item.getHscnt());     //回收数量
            supplyCountView.setText(item.getGycnt());       //供应数量
        }

        @Override
        public void initViews(View itemView) {
            // Uses the same count ids as the head layout, plus worker_name_tv.
            workerNameView = itemView.findViewById(R.id.worker_name_tv);
            receiveCountView = itemView.findViewById(R.id.receive_count_tv);
            deliverCountView = itemView.findViewById(R.id.deliver_count_tv);
            recoveryCountView = itemView.findViewById(R.id.recovery_count_tv);
            supplyCountView = itemView.findViewById(R.id.supply_count_tv);
        }
    }
}
