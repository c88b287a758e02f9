/*
 * Lists strings of the form standard:count, one row each, and renders every string as styled text
 * in a single TextView. The adapter inflates item_bottle_standard_number for every position and
 * hands the string at that position to the holder, which splits it and builds the styled text.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util2.SpanUtil;

public class BottleStandardNumberAdapter extends BaseRecyclerAdapter<String> {
    public BottleStandardNumberAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View       view     = inflater.inflate(R.layout.item_bottle_standard_number, parent, false);
        return new ViewHolder(view, parent.getContext(), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one holder type exists, so this check passes for every holder this adapter creates.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(position, data.get(position));
        }
    }

    public static class ViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.bottleStandardNumber)
        public TextView mBottleStandardNumber;

        public ViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        // Expects "standard:count"; anything else is silently ignored
        @Override
        public void bindData(int pos, String localData) {
            try {
                // For "15L:4" the parts are "15L" and "4". A string with more colons keeps only
                // its first two parts. A string without a colon, or a null string, throws before
                // anything reaches the view.
                String[] strings = localData.split(":");
                SpanUtil.SpanBuilder shopName = SpanUtil.spanBuilder("");
                // The standard and the separator are paired with gray_99, and the count and the
                // fixed suffix with text_33_color.
                shopName.setText(String.valueOf(strings[0]));
                shopName.setForegroundColor(ContextCompat.getColor(context, R.color.gray_99));
                shopName.setText(":");
                shopName.setForegroundColor(ContextCompat.getColor(context, R.color.gray_99));
                shopName.setText(String.valueOf(strings[1]));
                shopName.setForegroundColor(ContextCompat.getColor(context, R.color.text_33_color));
                shopName.setText("瓶");
                shopName.setForegroundColor(ContextCompat.getColor(context, R.color.text_33_color));
                // The view is written only here, after all four pieces are appended, so any
                // earlier failure leaves its previous text in place.
                shopName.into(mBottleStandardNumber);

            } catch (Exception e) {

            }
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
