/*
 * Lists organisation shops as single-choice rows, each with a checkbox. The adapter keeps the
 * chosen adapter position in selectedPosition. A tap on a row stores that row's position and
 * refreshes the whole list, and each rebind ticks only the row whose position matches, so one box
 * or none is checked.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;

public class OrgShopAdapter2 extends BaseRecyclerAdapter<CurrentOrgShopsTable> {
    /**
     * -1 means nothing is selected; RecyclerView.NO_POSITION has the same value, so a tap on a row
     * that has lost its position clears the selection.
     */
    private int selectedPosition = -1;

    public OrgShopAdapter2(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrgShopHolder) {
            ((OrgShopHolder)holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // rows shifted by inserts or removals still select themselves.
                    setSelectedPosition(holder.getAdapterPosition());
                    // A full refresh is needed because the row that was checked before must be
                    // rebound to uncheck it.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_org_shop, parent, false);
        return new OrgShopHolder(view, context, this);
    }

    class OrgShopHolder extends BaseViewHolder<CurrentOrgShopsTable> {
        CheckBox selectBox;
        TextView orgNameText;

        public OrgShopHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View rootView) {
            selectBox = rootView.findViewById(R.id.is_select);
            orgNameText = rootView.findViewById(R.id.org_name);
        }

        @Override
        public void bindData(int position, CurrentOrgShopsTable orgShopsTable) {
            // The box cannot toggle itself, so its state comes only from selectedPosition.
            selectBox.setClickable(false);
            // Both branches set the state because a recycled holder keeps the check of the row it
            // showed before.
            if (position == getSelectedPosition()) {
                selectBox.setChecked(true);
            } else {
                selectBox.setChecked(false);
            }
            orgNameText.setText(orgShopsTable.getName());
        }
    }
}
