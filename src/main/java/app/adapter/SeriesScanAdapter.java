/*
 * Lists scanned gas bottle entries from GasBottleInfoTable with BottleInfoHolder. When there is no
 * data it shows one placeholder row with a "no records" message. Two numeric view types decide
 * which holder onCreateViewHolder builds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import app.holder.gasbottle.BottleInfoHolder;
import app.base.BaseRecyclerAdapter;
import app.orders.adapter.EmptyViewHolder;

public class SeriesScanAdapter extends BaseRecyclerAdapter {
    /**
     * Any two distinct ints work, as long as they are distinct; getItemViewType and
     * onCreateViewHolder both compare against these fields.
     */
    public int emptyViewType = 11;
    public int itemViewType = 12;

    public SeriesScanAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Both a null and an empty list give 1 row, so the placeholder shows in both cases.
        return data != null && data.size() != 0 ? data.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return data == null || data.size() == 0 ? emptyViewType : itemViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == itemViewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_series_scan, parent, false);
            return new BottleInfoHolder(v, context, this);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(v, context, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BottleInfoHolder) {
            ((BottleInfoHolder) holder).bindData(position, (GasBottleInfoTable) data.get(holder.getAdapterPosition()));
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "没有相关记录");
        }
    }
}
