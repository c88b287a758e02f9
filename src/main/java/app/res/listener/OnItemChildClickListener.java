package app.res.listener;

import android.view.View;

import app.base.BaseRecyclerAdapter;

/**
 * Click on a view inside a row that the row's BaseViewHolder registered with addClick.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
}
