/*
 * Lists EntryBean entries with one layout and one holder type, showing an icon, label and content
 * on each row and a fill-time line only on the first. A tap on a row goes to the base adapter's
 * itemClickListener with that position and entry.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class FillingCheckAdapter extends BaseRecyclerAdapter<EntryBean> {

    public FillingCheckAdapter(Context context) {
        super(context);
    }

    /**
     * This holder is static, unlike the holders in FillBeforeCheckAdapter, and it binds its views
     * in initViews rather than in its constructor.
     */
    public static class FillingCheckItemHolder extends BaseViewHolder<EntryBean> {
        @BindView(R.id.item_icon)
        public ImageView mItemIcon;
        @BindView(R.id.fillScaleTime)
        public TextView mFillScaleTime;
        @BindView(R.id.item_label_name)
        public TextView mItemLabelName;
        @BindView(R.id.item_content)
        public TextView mItemContent;

        public FillingCheckItemHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, EntryBean t) {

            // Positions other than 0 must hide the fill-time view explicitly, or a view reused
            // from row 0 would still show it.
            if (position == 0) {
                mFillScaleTime.setText(t.getOther());
                mFillScaleTime.setVisibility(View.VISIBLE);
                addClick(R.id.fillScaleTime);
            } else {
                mFillScaleTime.setVisibility(View.GONE);
            }
            mItemIcon.setImageResource(t.getDrawableStart());
            mItemLabelName.setText(t.getLabel());
            mItemContent.setText(t.getContent());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FillingCheckItemHolder) {

            ((FillingCheckItemHolder) holder).bindData(position, data.get(position));

            // The listener captures the position passed to this bind and reads data at that
            // position when the tap happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every row uses the same layout and holder.
        return new FillingCheckItemHolder(LayoutInflater.from(context).inflate(R.layout.item_fill_check, parent, false), context, this);
    }
}
