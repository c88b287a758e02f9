package app.res.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

/**
 * Row of a BaseRecyclerAdapter. initViews runs once from the constructor, bindData each time the
 * adapter binds the row. A click on the row goes to the adapter's OnItemClickListener with the
 * row's element; a click on a view registered with addClick goes to its OnItemChildClickListener.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public Context context;
    public BaseRecyclerAdapter adapter;

    public BaseViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView);
        this.context = context;
        this.adapter = adapter;
        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (this.adapter != null && this.adapter.itemClickListener != null && position != RecyclerView.NO_POSITION) {
                this.adapter.itemClickListener.onItemClick(position, this.adapter.getData().get(position));
            }
        });
        initViews(itemView);
    }

    public void initViews(View view) {
    }

    public void bindData(int position, T data) {
    }

    public void addClick(int viewId) {
        itemView.findViewById(viewId).setOnClickListener(v -> {
            if (adapter != null && adapter.itemChildClickListener != null) {
                adapter.itemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition());
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
