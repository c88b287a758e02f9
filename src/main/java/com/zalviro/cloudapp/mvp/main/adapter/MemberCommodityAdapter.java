/*
 * Shows membership products as selectable rows, with a single loading-view row in place of the
 * list when the data is missing or empty. Layout resource ids double as view types:
 * getItemViewType returns the layout to use, and onCreateViewHolder inflates that same layout and
 * wraps it in the matching holder. The adapter and its holders share selectedPosition.
 * setSelectedPosition updates it and rebinds every row, so at most one row appears selected, or
 * none at -1. Row taps go to the adapter's item click listener.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.holder.LoadViewHolder;
import com.zalviro.cloudapp.mvp.main.model.entity.MemberCommodityInfoBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util2.SpanUtil;

public class MemberCommodityAdapter extends BaseRecyclerAdapter {
    /**
     * -1 means no row is selected, since no adapter position is negative.
     */
    public int selectedPosition = -1;

    public MemberCommodityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, which becomes the loading view.
        return data == null || data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data == null) {
            return R.layout.item_load_view;
        }
        if (data.size() == 0) {
            return R.layout.item_load_view;
        }
        return R.layout.item_member_commodity;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;

        // A full rebind is needed because both the old and the new selected row must redraw; each
        // holder compares its position with selectedPosition in bindData.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberCommodityHolder) {
            ((MemberCommodityHolder) holder).bindData(holder.getAdapterPosition(), (MemberCommodityInfoBean) data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and skipped when it is NO_POSITION,
                    // meaning the holder is no longer attached to an item.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // The case labels are the same layout ids that getItemViewType returns, so each view
            // type inflates the layout it names.
            case R.layout.item_load_view:
                view = layoutInflater.inflate(R.layout.item_load_view, parent, false);
                viewHolder = new LoadViewHolder(view);
                break;
            case R.layout.item_member_commodity:
                if (viewType == R.layout.item_member_commodity) {
                    view = layoutInflater.inflate(R.layout.item_member_commodity, parent, false);
                    viewHolder = new MemberCommodityHolder(view, context, this);
                }
                break;
        }


        return viewHolder;
    }

    public class MemberCommodityHolder extends BaseViewHolder<MemberCommodityInfoBean> {
        @BindView(R.id.member_icon)
        public ImageView mMemberIcon;
        @BindView(R.id.member_text)
        public TextView mMemberText;
        @BindView(R.id.member_explain)
        public TextView mMemberExplain;
        @BindView(R.id.price_tv)
        public TextView mPriceTv;
        @BindView(R.id.old_price_tv)
        public TextView mOldPriceTv;
        @BindView(R.id.member_rl)
        public RelativeLayout mMemberRl;
        public MemberCommodityHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, MemberCommodityInfoBean bean) {
            // Selected state is set on every bind, so a recycled holder cannot keep an old
            // highlight.
            if (selectedPosition==position){
                mMemberRl.setSelected(true);
            }else {
                mMemberRl.setSelected(false);
            }
            mMemberText.setText(bean.getCommodityName());
            mMemberExplain.setText(bean.getExplain());
            mMemberIcon.setImageResource(bean.getIconRes());
            // Builds the price from three segments, "¥", the price and "/年", each followed by its
            // colour: orange for the first two and gray for the last. A price of "198" reads
            // "¥198/年".
            SpanUtil.SpanBuilder priceSpan = SpanUtil.spanBuilder("");
            priceSpan.setText("¥");
            priceSpan.setForegroundColor(ContextCompat.getColor(context, R.color.orange_FF5000));
            priceSpan.setText(bean.getPrice());
            priceSpan.setForegroundColor(ContextCompat.getColor(context, R.color.orange_FF5000));
            priceSpan.setText("/年");
            priceSpan.setForegroundColor(ContextCompat.getColor(context, R.color.GRAY_66));
            priceSpan.into(mPriceTv);
            // The old price is shown only when non-null and non-empty, as "原价", the old price and
            // "/年" with each segment struck through, e.g. "原价298/年".
            if (bean.getOldPrice()!=null &&!"".equals(bean.getOldPrice())){
                // a recycled holder may have hidden this view before
                mOldPriceTv.setVisibility(View.VISIBLE);
                SpanUtil.SpanBuilder oldPriceSpan = SpanUtil.spanBuilder("");
                oldPriceSpan.setText("原价");
                oldPriceSpan.setStrikethrough();
                oldPriceSpan.setText(bean.getOldPrice());
                oldPriceSpan.setStrikethrough();
                oldPriceSpan.setText("/年");
                oldPriceSpan.setStrikethrough();
                oldPriceSpan.into(mOldPriceTv);
            }else {
                // INVISIBLE rather than GONE keeps the space this line takes in the layout.
                mOldPriceTv.setVisibility(View.INVISIBLE);
            }

        }
    }
}
