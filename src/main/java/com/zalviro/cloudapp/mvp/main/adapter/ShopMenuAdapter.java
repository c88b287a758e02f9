/*
 * Shows product categories as a vertical menu in which one row is highlighted as selected. The
 * adapter keeps the selected index, and each holder reads it while binding to choose marker
 * visibility and background. A tap passes the row's position and category to the shared item
 * listener, but only when that row is not already the selected one. The adapter never changes the
 * selection on a tap, so a new highlight appears only after setSelectedPosition and a rebind of
 * the rows.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.AllProductPriceBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class ShopMenuAdapter extends BaseRecyclerAdapter {

    /**
     * Index of the highlighted row; starting at 0 makes the first category highlighted before any
     * selection is made.
     */
    public int selectedPosition = 0;

    public ShopMenuAdapter(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; rows repaint their highlight when they are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopMenuViewHolder) {
            ((ShopMenuViewHolder) holder).bindData(holder.getAdapterPosition(), (AllProductPriceBean.DataBean) data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps on the row that is already selected. Also ignores taps while
                    // the holder has no adapter position (NO_POSITION, -1), such as during
                    // removal.
                    if (itemClickListener != null && selectedPosition != holder.getAdapterPosition() && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_menu, parent, false);
        return new ShopMenuViewHolder(view, context, this);
    }

    public class ShopMenuViewHolder extends BaseViewHolder<AllProductPriceBean.DataBean> {

        @BindView(R.id.is_select)
        public View mIsSelect;
        @BindView(R.id.type_name_tv)
        public TextView mTypeNameTv;

        @BindView(R.id.item_menu)
        public LinearLayout mItemMenu;

        public ShopMenuViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, AllProductPriceBean.DataBean bean) {
            mTypeNameTv.setText(bean.getName());
            // Compares against the adapter's selectedPosition, so with selectedPosition 2 only the
            // row bound at position 2 gets the visible marker and white background.
            if (selectedPosition == position) {
                mIsSelect.setVisibility(View.VISIBLE);
                mItemMenu.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                // INVISIBLE rather than GONE keeps the marker's space in the row layout.
                mIsSelect.setVisibility(View.INVISIBLE);
                mItemMenu.setBackgroundColor(ContextCompat.getColor(context, R.color.GRAY_F8F9FB));

            }
        }
    }

}
