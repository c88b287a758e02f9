/*
 * Shows customer types as a row of outlined text tags, one of which is highlighted by the index in
 * selectedPosition. Clicks are forwarded to the item click listener with the current position; the
 * adapter does not change the selection itself, so the owner calls setSelectedPosition and
 * refreshes. bindData restyles every tag on each bind.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util.ScreenUtil;

import androidx.core.content.ContextCompat;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerTypeBean;

public class CustomerTypeAdapter extends BaseRecyclerAdapter<CustomerTypeBean> {

    /**
     * Starts at 0, so the first type is highlighted until the owner sets another index.
     */
    public int selectedPosition = 0;

    public CustomerTypeAdapter(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Stores the index only; rows change after the adapter is notified.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerTypeViewHolder) {
            final CustomerTypeViewHolder viewHolder = (CustomerTypeViewHolder) holder;

            viewHolder.bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and the click is dropped when it is
                    // NO_POSITION.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tv, parent, false);
        return new CustomerTypeViewHolder(view, context, this);
    }


    public class CustomerTypeViewHolder extends BaseViewHolder<CustomerTypeBean> {

        public TextView titleView;

        public CustomerTypeViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            titleView = view.findViewById(R.id.view_tv);
        }

        @Override
        public void bindData(int position, CustomerTypeBean bean) {
            // The selected tag gets blue text and the rest gray; the selected flag lets the
            // background drawable reflect the state.
            if (position == selectedPosition) {
                titleView.setSelected(true);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
            } else {
                titleView.setSelected(false);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.gray_cc));
            }
            titleView.setBackgroundResource(R.drawable.blue_hollow_corners);
            titleView.setText(bean.getTypeName());
            titleView.setTextSize(12f);
            // New wrap-content layout params are built on each bind with a 10 dp right margin;
            // dp2px converts dp to pixels for this context.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ScreenUtil.dp2px(context, 10);
            titleView.setLayoutParams(layoutParams);
            titleView.setPadding(ScreenUtil.dp2px(context, 7), ScreenUtil.dp2px(context, 2),
                    ScreenUtil.dp2px(context, 7), ScreenUtil.dp2px(context, 2));
        }
    }
}
