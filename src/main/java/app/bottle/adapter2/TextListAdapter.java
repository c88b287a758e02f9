/*
 * Shows each string as one row and reports taps with that row's position and text.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.zalviro.cloudapp.R;

import java.util.List;

import app.base.BaseRecyclerAdapter;

/**
 * 文本列表（如企业钢码前缀），点击一行回调该行文本
 */
public class TextListAdapter extends BaseRecyclerAdapter<String> {

    public TextListAdapter(Context context, List<String> list) {
        super(context);
        this.data = list;
    }

    @Override
    public int getItemLayout() {
        // The layout's root view must be a TextView, because bindItem casts itemView to one
        // directly.
        return R.layout.view_textview;
    }

    @Override
    public void bindItem(ViewHolder holder, String item, int position) {
        ((TextView) holder.itemView).setText(item);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so a moved row reports where it is now; taps that
            // arrive while the row is being removed are skipped.
            if (itemClickListener != null && holder.getAdapterPosition() != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            }
        });
    }
}
