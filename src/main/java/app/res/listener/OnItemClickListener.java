package app.res.listener;

/**
 * Row click of a BaseRecyclerAdapter: the row's adapter position and its element of the data.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
