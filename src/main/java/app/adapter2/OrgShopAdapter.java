/*
 * Shows a list of organisations, each row with a checkbox and a name, and marks at most one row as
 * selected. The selection is only an index held in selectedPosition, and each bind checks its row
 * against it. Row clicks pass the position and item to itemClickListener, but the adapter never
 * changes selectedPosition itself, so the caller sets it and refreshes the rows.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.DataCodeBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class OrgShopAdapter extends BaseRecyclerAdapter<DataCodeBean> {
    /**
     * The default of -1 matches no row, so no checkbox is checked. Changing this does not redraw
     * anything, so rows only show a new selection once they are rebound.
     */
    public int selectedPosition = -1;

    public OrgShopAdapter(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrgShopViewHolder) {
            ((OrgShopViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time so a row that has moved since binding reports its current
                    // index; a NO_POSITION click is ignored.
                    int clickedPosition = holder.getAdapterPosition();
                    if (itemClickListener != null && clickedPosition != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(clickedPosition, data.get(clickedPosition));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_org_shop, parent, false);
        return new OrgShopViewHolder(view, context, this);
    }

    public class OrgShopViewHolder extends BaseViewHolder<DataCodeBean> {

        public CheckBox checkBox;
        public TextView orgNameText;

        public OrgShopViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(int position, DataCodeBean item) {
            // The checkbox takes no clicks of its own, so taps go to the row and its checked state
            // comes only from selectedPosition.
            checkBox.setClickable(false);
            // With selectedPosition 2, row 2 is checked and every other row is unchecked. The
            // explicit unchecking matters because a recycled holder keeps the state of its last
            // row.
            if (position == getSelectedPosition()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            orgNameText.setText(item.getName());
        }

        @Override
        public void initViews(View view) {
            checkBox = view.findViewById(R.id.is_select);
            orgNameText = view.findViewById(R.id.org_name);
        }
    }
}
