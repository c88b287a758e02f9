/*
 * Shows an add tile at position 0 followed by one row for each day's bottle count and date, so the
 * data index is always the position minus one. The count is the data size plus one, or just the
 * add tile when data is null. Position 0 gets view type 1 and becomes the add tile. Other
 * positions become history rows. Taps on a history row report the adapter position and the item at
 * position minus one. Taps on the add tile report 0 with a null item. The add tile reads mode when
 * it binds to choose its image.
 */
package app.bottle.adapter2;

import android.content.Context;

import java.util.List;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.HistoricalBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class HistoricalAdapter extends BaseRecyclerAdapter {

    /**
     * Read by AddBottleViewHolder when it binds. setMode does not refresh the list.
     */
    public int mode = 0;

    public HistoricalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // For example, 3 items give 4 positions: the add tile plus rows 1 to 3. Null data gives
        // just the add tile.
        return data != null ? data.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 1. onCreateViewHolder turns any other type into a history row.
        if (position == 0) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoricalViewHolder) {
            ((HistoricalViewHolder) holder).bindData(position, (HistoricalBean.DataBean.DayBottleCountBean) data.get(position - 1));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The same offset is applied to the position read at tap time.
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition() - 1));
                    }
                }
            });
        } else if (holder instanceof AddBottleViewHolder) {
            ((AddBottleViewHolder) holder).bindData(position, null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The add row always reports position 0 and a null item, so the itemClickListener
                        // must treat null as the add action.
                        itemClickListener.onItemClick(0, null);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_one_img, parent, false);
            return new AddBottleViewHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_historical, parent, false);
            return new HistoricalViewHolder(view, context, this);
        }
    }

    /**
     * Appends without clearing, then rebinds every row, add tile included.
     */
    public void addData(List list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    /**
     * The add tile keeps its current image until it is bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public class HistoricalViewHolder extends BaseViewHolder<HistoricalBean.DataBean.DayBottleCountBean> {

        public TextView bottleCountText;
        public TextView dateText;

        public HistoricalViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View contentView) {
            bottleCountText = contentView.findViewById(R.id.bottle_number_tv);
            dateText = contentView.findViewById(R.id.historical_time_tv);
        }

        @Override
        public void bindData(int position, HistoricalBean.DataBean.DayBottleCountBean dayBottleCountBean) {
            // Both values go through String.valueOf, so a numeric count or date shows as its plain
            // text.
            bottleCountText.setText(String.valueOf(dayBottleCountBean.getBottleCount()));
            dateText.setText(String.valueOf(dayBottleCountBean.getOptDate()));

        }
    }

    public class AddBottleViewHolder extends BaseViewHolder {

        public ImageView addBottleImage;

        public AddBottleViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View contentView) {
            addBottleImage = contentView.findViewById(R.id.add_bottle);
        }

        @Override
        public void bindData(int position, Object data) {

            // Reads the outer adapter's mode on each bind, so a change takes effect at the next
            // rebind.
            int mode = getMode();

            switch (mode) {
                case 2:
                    addBottleImage.setImageResource(R.mipmap.sy_btn_sm);
                    break;
                case 3:
                    addBottleImage.setImageResource(R.mipmap.sy_btn_sm);
                    break;
                default:
                    addBottleImage.setImageResource(R.mipmap.sy_btn_sm);
                    break;
            }

        }
    }
}
