/*
 * Shows a list of declaration records, or a single placeholder row when the list is empty.
 * getItemCount and getItemViewType both branch on an empty data list, and onCreateViewHolder maps
 * the returned layout id back to a holder. Each record row shows a title, a time, and a colored
 * status from its temperature level. Taps go to itemClickListener with the row's item, or with
 * null from the placeholder.
 */
package app.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoListBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class CyneNoListAdapter extends BaseRecyclerAdapter<CyneNoListBean.DataBean.RowsBean> {

    public CyneNoListAdapter(Context context) {
        super(context);
    }

    // An empty list still shows one row: the empty-state placeholder
    @Override
    public int getItemCount() {
        if(data.size() == 0) {
            return 1;
        }
        return data.size();
    }

    /**
     * The layout resource id doubles as the view type. onCreateViewHolder compares against the
     * same two ids.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0) {
            return R.layout.item_empty;
        } else {
            return R.layout.item_health_declaration_list;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Record rows read data at the current adapter position, so the binding follows the item's
        // current position.
        if (holder != null) {
            if (holder instanceof DeclarationItemHolder) {
                ((DeclarationItemHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                // The position is read at click time, so the reported row stays right after data
                // move.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // NO_POSITION is skipped because the row may have been removed before the
                        // click is handled.
                        if(itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                        }
                    }
                });
            } else if(holder instanceof EmptyViewHolder) {
                ((EmptyViewHolder) holder).bindData(holder.getAdapterPosition(), "没有相关记录");
                // The placeholder reports a null item, so a listener must handle null.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(itemClickListener != null) {
                            itemClickListener.onItemClick(holder.getAdapterPosition(), null);
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == R.layout.item_health_declaration_list) {
            // Each holder gets this adapter so it can reach the adapter's state.
            return new DeclarationItemHolder(inflater.inflate(R.layout.item_health_declaration_list, parent, false), context, this);
        } else if(viewType == R.layout.item_empty) {
            return new EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false), context, this);
        }
        // getItemViewType only returns the two ids handled above.
        return null;
    }

    /**
     * Binds one record. The views are found by initViews from the inflated row.
     */
    public class DeclarationItemHolder extends BaseViewHolder<CyneNoListBean.DataBean.RowsBean> {
        public TextView titleView;
        public TextView timeView;
        public TextView stateView;
        public View lineView;

        public DeclarationItemHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(int position, CyneNoListBean.DataBean.RowsBean item) {
            // Null title or time shows as empty text, not "null".
            titleView.setText(item.getTitle() == null ? "" : item.getTitle());
            timeView.setText(item.getCreateTime() == null ? "" : item.getCreateTime());
            // Only a level code of 1 shows the green label; any other code shows the red one.
            if (1 == item.getTemperatureLevelCode()) {
                stateView.setTextColor(ContextCompat.getColor(context, R.color.GREEN_59CF42));
                stateView.setText("正常");
            } else {
                stateView.setTextColor(ContextCompat.getColor(context, R.color.RED_FF1F21));
                stateView.setText("异常");
            }
            // The last row's divider is hidden but keeps its space. With 3 rows, position 2 equals
            // 3 - 1 and gets no visible line.
            if(position == CyneNoListAdapter.this.getItemCount() - 1) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void initViews(View view) {
            titleView = view.findViewById(R.id.item_title);
            timeView = view.findViewById(R.id.item_time);
            stateView = view.findViewById(R.id.item_state);
            ImageView moreView = view.findViewById(R.id.more);
            lineView = view.findViewById(R.id.line);
        }
    }
}
