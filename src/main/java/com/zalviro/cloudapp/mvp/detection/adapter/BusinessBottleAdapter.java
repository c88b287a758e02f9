/*
 * Lists EscortParameter.Bottle entries in a RecyclerView, one row each, showing a count and a
 * spec. It uses a single layout and no placeholder, and the item count comes from the base
 * adapter.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class BusinessBottleAdapter extends BaseRecyclerAdapter {

    public BusinessBottleAdapter(Context context) {
        super(context);
    }


    /**
     * Reads the bottle at the holder's adapter position and passes that index along as the row's
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BusinessBottleHolder) {
            ((BusinessBottleHolder) holder).bindData(holder.getAdapterPosition(), (EscortParameter.Bottle) data.get(holder.getAdapterPosition()));
        }
    }

    /**
     * Every view type gets the same row layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mRootView = LayoutInflater.from(context).inflate(R.layout.item_business_bottle, parent, false);
        return new BusinessBottleHolder(mRootView, context, this);
    }

    public class BusinessBottleHolder extends BaseViewHolder<EscortParameter.Bottle> {

        @BindView(R.id.bottle_count)
        public TextView mBottleCount;
        @BindView(R.id.spec_tv)
        public TextView mSpecTv;

        public BusinessBottleHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }


        /**
         * The count is turned into text. The spec has "(瓶)" (bottles) appended, so a spec of
         * "15kg" shows "15kg(瓶)". Click handling for the count view is then registered through the
         * base holder.
         */
        @Override
        public void bindData(final int position, EscortParameter.Bottle data) {
            mBottleCount.setText(String.valueOf(data.getBotNum()));
            mSpecTv.setText(String.valueOf(data.getSpec() + "(瓶)"));
            addClick(R.id.bottle_count);
        }
    }


}
