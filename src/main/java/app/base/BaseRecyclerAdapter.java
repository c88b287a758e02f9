/*
 * Base RecyclerView adapter holding the row list, the context and the click listeners that rows
 * read. By default it inflates getItemLayout into a caching ViewHolder and hands each row to
 * bindItem with its item and position. setData replaces the list and refreshes all rows.
 */
package app.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.res.listener.OnItemChildClickListener;
import app.res.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类adapter
 * Serves two kinds of subclasses: those that give getItemLayout/bindItem (rows bound through
 * ViewHolder.findView), and those that override onCreateViewHolder/onBindViewHolder with their own
 * BaseViewHolder rows and read the context/data fields. Item and child clicks reach the listeners
 * set here through app.res.adapter.BaseViewHolder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<T> data = new ArrayList<>();
    public ValueCallback<T> listener;
    public OnItemClickListener<T> itemClickListener;
    public OnItemChildClickListener itemChildClickListener;
    public OnItemLongClickListener itemLongClickListener;

    /**
     * Long press on a row; subclasses that support it call it from their rows.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 by default; a subclass that keeps the default onCreateViewHolder must return a
     * real layout id here, since inflating 0 fails.
     */
    public int getItemLayout() {
        return 0;
    }

    public void bindItem(ViewHolder holder, T item, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only when the holder came from this class's onCreateViewHolder;
        // subclasses that create their own holder types must override this method too.
        T item = data.get(position);
        bindItem((ViewHolder) holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false);
        return new ViewHolder(view);
    }

    public void setItemListener(ValueCallback<T> listener) {
        this.listener = listener;
    }

    public void setData(List<T> data) {
        // Stores a copy, so later changes to the caller's list do not show until setData runs
        // again; null is kept as null and treated as zero rows.
        this.data = data == null ? null : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made to it show only after a notify call.
     */
    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SparseArray<View> viewCache;
        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.viewCache = new SparseArray<>();
        }

        /**
         * 由itemView根据id找出对应的view实例，并做缓存
         */
        public <T extends View> T findView(int id) {
            // A lookup that finds nothing caches null, which the next call treats as a miss and
            // searches again.
            View view = viewCache.get(id);
            if (view == null) {
                view = rootView.findViewById(id);
                viewCache.put(id, view);
            }
            // Unchecked cast: asking for the wrong view type fails with ClassCastException where
            // the caller assigns the result.
            return (T) view;
        }
    }
}
