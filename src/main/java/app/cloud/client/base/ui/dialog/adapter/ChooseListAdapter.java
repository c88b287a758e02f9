package app.cloud.client.base.ui.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalviro.cloudapp.R;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseRecyclerAdapter;

/**
 * Rows of ChooseDialog: a click on a row goes to the OnItemChildClickListener; the selected positions
 * are kept in a map and shown ticked. In cancel mode (isMultiSelect) a click picks at once.
 */
public class ChooseListAdapter extends BaseRecyclerAdapter<String> {

    public Map<Integer, Boolean> selectedMap = new HashMap<>();
    public boolean cancelMode;

    public ChooseListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_choose;
    }

    @Override
    public void bindItem(ViewHolder holder, String item, int position) {
        TextView name = holder.findView(R.id.tv_content);
        name.setText(item);
        boolean selected = Boolean.TRUE.equals(selectedMap.get(position));
        name.setTextColor(selected ? Color.parseColor("#2E9FFF") : Color.parseColor("#333333"));
        holder.findView(R.id.iv_check).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.rootView.setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(this, v, holder.getAdapterPosition());
            }
        });
    }

    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public void setSelected(Map<Integer, Boolean> selected) {
        selectedMap = selected;
        notifyDataSetChanged();
    }

    /** Clears the selection (the rows stay). */
    public void clear() {
        selectedMap.clear();
        notifyDataSetChanged();
    }

    public void setCancelMode(boolean cancelMode) {
        this.cancelMode = cancelMode;
    }

    public boolean isMultiSelect() {
        return cancelMode;
    }
}
