/*
 * Lists entry methods as tappable cards, one per EntryBean. onCreateViewHolder inflates
 * item_select_method into a SelectMethodHolder, which is bound through ButterKnife in initViews.
 * onBindViewHolder fills the card via bindData and attaches a click listener that passes the
 * tapped entry to the inherited itemClickListener. The card's text, frame background and icon all
 * follow the entry's type value.
 */
package com.zalviro.cloudapp.mvp.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import androidx.core.content.ContextCompat;

public class SelectMethodAdapter extends BaseRecyclerAdapter<EntryBean> {
    public SelectMethodAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectMethodHolder) {
            ((SelectMethodHolder) holder).bindData(position, data.get(holder.getAdapterPosition()));
            // A new listener replaces the previous one on every bind, so a recycled row never
            // reports its old entry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so moved
                    // rows report their current index. NO_POSITION, returned while the row is
                    // being removed or before layout, skips the callback. Nothing happens when no
                    // listener is set.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_method, parent, false);
        return new SelectMethodHolder(view, context, this);
    }

    public class SelectMethodHolder extends BaseViewHolder<EntryBean> {
        @BindView(R.id.delivery_text_tv)
        public TextView mDeliveryTextTv;
        @BindView(R.id.delivery_icon_iv)
        public ImageView mDeliveryIconIv;
        @BindView(R.id.select_delivery_rl)
        public RelativeLayout mSelectDeliveryRl;

        public SelectMethodHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, EntryBean data) {
            // Types 0, 1 and 2 each set the text, frame and icon together. For example, type 1
            // shows select_scan_delivery with the orange frame and the scan icon. Any other type
            // sets nothing.
            if (data.getType() == 0) {
                mDeliveryTextTv.setText(R.string.select_order);
                mSelectDeliveryRl.setBackground(ContextCompat.getDrawable(context, R.drawable.select_navy_blue_frame));
                mDeliveryIconIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xzfs_icon_order));
            } else if (data.getType() == 1) {
                mDeliveryTextTv.setText(R.string.select_scan_delivery);
                mSelectDeliveryRl.setBackground(ContextCompat.getDrawable(context, R.drawable.select_orange_frame));
                mDeliveryIconIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xzfs_icon_scan));
            } else if (data.getType() == 2) {
                mDeliveryTextTv.setText(R.string.select_user_card);
                mSelectDeliveryRl.setBackground(ContextCompat.getDrawable(context, R.drawable.select_violet_frame));
                mDeliveryIconIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xzfs_icon_user_card));
            }
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
