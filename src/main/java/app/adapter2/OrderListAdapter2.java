/*
 * Feeds order rows to a RecyclerView and puts a single placeholder row in their place when the
 * list is empty. getItemCount and getItemViewType agree on that placeholder: an empty, non-null
 * list reports one item of type 101, while a non-empty list reports its size with every position
 * typed 102. onCreateViewHolder turns each type into a layout and a holder. onBindViewHolder then
 * dispatches on the holder class, casting items to RowsBean for order holders and giving the
 * placeholder a fixed message. One ImageDialog is built from the adapter's context and handed out
 * through getImageDialog.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.order.detail.OrderListHolder;
import app.order.detail.OrderViewHolder;
import app.base.BaseRecyclerAdapter;
import app.orders.adapter.EmptyViewHolder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import ui.dialog.ImageDialog;

public class OrderListAdapter2 extends BaseRecyclerAdapter {
    /**
     * Created once in the constructor, so every caller of getImageDialog gets the same dialog
     * instance.
     */
    private ImageDialog imageDialog;

    public OrderListAdapter2(Context context) {
        super(context);
        imageDialog = new ImageDialog(context);
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the placeholder; only an empty list yields the
        // one-row placeholder. For example, size 0 gives a count of 1 and size 5 gives 5.
        if (null == data) return 0;
        else if (data.size() == 0) return 1;//空时返回一条数据
        return data.size();
    }

    //区分item的类型
    @Override
    public int getItemViewType(int position) {
        if (null == data || data.size() == 0)//没有数据显示空类型的item
            return 101;
        else
            return 102;//有数据就是普通item
    }

    public ImageDialog getImageDialog() {
        return imageDialog;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 根据返回的不同viewtype绑定不同的holder
        if (holder instanceof OrderViewHolder) {
            ((OrderViewHolder) holder).bindData(holder.getAdapterPosition(), (OrderListBean.DataBean.RowsBean) data.get(holder.getAdapterPosition()));
            // An empty itemClickListener replaces any itemClickListener a recycled view still carries.
            holder.itemView.setOnClickListener(view -> {
            });
        }
        // Checked apart from the OrderViewHolder branch and cast to RowsBean the same way, so data
        // must hold only that type whenever it is non-empty.
        if (holder instanceof OrderListHolder) {
            ((OrderListHolder) holder).bindData(holder.getAdapterPosition(), (OrderListBean.DataBean.RowsBean) data.get(holder.getAdapterPosition()));
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(position, "没有相关记录");
            // The itemClickListener receives -1 and null for the placeholder, so it must handle that pair
            // before indexing items.
            holder.itemView.setOnClickListener(view -> {
                if (null != itemClickListener)
                    itemClickListener.onItemClick(-1, null);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every value getItemViewType can return needs a branch here, because any other type falls
        // through to return null.
        if (viewType == 102) {//普通item,使用item_order布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
            return new OrderViewHolder(view, context, this);//调用OrderViewHolder
        } else if (viewType == 101) {//没有数据的item
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        } else if (viewType == 103) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_select, parent, false);
            return new OrderListHolder(view, context, this);
        }
        return null;
    }
}
