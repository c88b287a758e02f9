/*
 * Displays DefaultInfoBean entries in a RecyclerView, showing a single empty-state row with a
 * fixed no-records message when the data list is empty. Each entry row shows the name and a delete
 * button. Tapping the row passes its current position and bean to the base adapter's item click
 * listener, while tapping delete calls the hosting DefaultInfoListActivity's presenter and removes
 * the row locally.
 */
package settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.my.activity.DefaultInfoListActivity;
import com.zalviro.cloudapp.mvp.my.model.entity.DefaultInfoBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class DefaultInfoAdapter extends BaseRecyclerAdapter<DefaultInfoBean> {

    /**
     * View type of the empty-state row; any other type, taken from the base adapter, means a
     * normal entry row.
     */
    public int emptyViewType = 0x01;

    public DefaultInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Checks the list size, not the position, so whenever data is empty every requested
        // position gets the empty type.
        if (data.size() == 0) {
            return emptyViewType;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(holder.getAdapterPosition(), "没有相关记录");
        } else if (holder instanceof DefaultInfoViewHolder) {
            ((DefaultInfoViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            // The listener reads getAdapterPosition at click time instead of capturing position,
            // so it stays correct after rows above are removed; NO_POSITION is skipped because the
            // row may be in the middle of removal.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty type inflates item_empty; every other type gets the entry layout.
        if (viewType == emptyViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_default_info_list, parent, false);
            return new DefaultInfoViewHolder(view, context, this);
        }
    }

    /**
     * Entry row holder: shows the name and a delete button that removes the entry both through the
     * activity's presenter and from the adapter.
     */
    public class DefaultInfoViewHolder extends BaseViewHolder<DefaultInfoBean> {

        public TextView nameView;
        public TextView deleteView;

        public DefaultInfoViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, final DefaultInfoBean bean) {
            nameView.setText(bean.getName());
            deleteView.setText("删 除");

            // The cast assumes the holder's context is a DefaultInfoListActivity; the presenter
            // call comes before the local removal.
            deleteView.setOnClickListener(v -> {
                Toast.makeText(context, "删除了", Toast.LENGTH_SHORT).show();
                ((DefaultInfoListActivity) context).createPresenter().deleteDefaultInfo(bean);
                // position is the one captured at bind time; notifyItemRangeChanged rebinds the
                // rows after it so their captured positions move down. For example, deleting index
                // 2 of 5 items leaves 4, and the range is (2, 4 - 2 = 2), rebinding rows 2 and 3.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getData().size() - position);
            });
        }

        @Override
        public void initViews(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            deleteView = (TextView) itemView.findViewById(R.id.delete_tv);
        }
    }
}
