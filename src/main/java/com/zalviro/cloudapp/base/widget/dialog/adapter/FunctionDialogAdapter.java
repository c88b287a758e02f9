/*
 * Lists option strings as text rows and reports a tap on a row to one optional listener as that
 * row's position. The listener is read when the click happens, so it may be set before or after
 * the rows are bound.
 */
package com.zalviro.cloudapp.base.widget.dialog.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;

/**
 * 功能选择对话框的列表
 */
public class FunctionDialogAdapter extends BaseRecyclerAdapter<String> {

    public OnItemClickListener onItemClickListener;

    public FunctionDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.view_textview;
    }

    @Override
    public void bindItem(ViewHolder holder, String item, int position) {
        ((TextView) holder.rootView).setText(item);
        // The lambda captures the position given at bind time. A click with no listener set does
        // nothing.
        holder.rootView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
