/*
 * Shows each string in the list as the text of its row. The row's item view is cast to TextView,
 * so the view_textview layout must have a TextView at its root or binding fails.
 */
package com.zalviro.cloudapp.base.widget.dialog.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;

/**
 * 批量报废处置弹框中的气瓶列表，每项一个文本
 */
public class BatchBottleDealWithAdapter extends BaseRecyclerAdapter<String> {

    public BatchBottleDealWithAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.view_textview;
    }

    @Override
    public void bindItem(ViewHolder holder, String item, int position) {
        ((TextView) holder.itemView).setText(item);
    }
}
