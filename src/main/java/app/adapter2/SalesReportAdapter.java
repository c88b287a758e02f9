/*
 * Shows a per-shop sales ranking in a RecyclerView: a summary head, then one row per shop, or a
 * single empty-state row when the list is empty. getItemViewType picks a layout id,
 * onCreateViewHolder inflates that layout into the matching holder, and onBindViewHolder casts the
 * entry at the holder's adapter position to ShopSalesByEntCodeBean.DataBean and passes it to
 * bindData. Entry 0 carries the totals shown in the head, and later entries are shops whose list
 * position doubles as their rank. Each shop row's detail icon opens OrderTodayActivity for that
 * shop.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.mvp.statistics.activity.MultiGroupHistogramView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.activity.OrderTodayActivity;
import com.zalviro.cloudapp.mvp.order.model.ShopSalesByEntCodeBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;
import app.util2.FormatUtil;

/**
 * 销售报表，适配器
 */
public class SalesReportAdapter extends BaseRecyclerAdapter {
    public SalesReportAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the empty-state row still has a slot; getItemViewType
        // makes the same check, so position 0 then maps to item_empty and no entry is read.
        if (data.size() == 0)
            return 1;

        return data.size();
    }

    /**
     * Layout ids double as view types, and onCreateViewHolder switches on them. Position 0 is the
     * summary head, bound with data.get(0). Shop rows start at 1, so a list of 6 entries gives
     * a head and 5 ranked shops.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0)
            return R.layout.item_empty;

        if (position == 0)
            return R.layout.item_sales_report_head;

        return R.layout.item_sales_report_item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view;
        // The view type here is the layout id returned by getItemViewType, so each case inflates
        // exactly the layout it switches on.
        switch (i) {
            case R.layout.item_sales_report_item:
                view = inflater.inflate(R.layout.item_sales_report_item, viewGroup, false);
                return new SalesItemViewHolder(view, context, this);
            case R.layout.item_sales_report_head:
                view = inflater.inflate(R.layout.item_sales_report_head, viewGroup, false);
                return new SalesHeadViewHolder(view, context, this);
            case R.layout.item_empty:
                view = inflater.inflate(R.layout.item_empty, viewGroup, false);
                return new EmptyViewHolder(view, context, this);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's adapter position, not the position argument, picks the entry; the empty row
        // reads no entry and shows a fixed no-records message instead.
        if (holder instanceof SalesItemViewHolder) {
            ((SalesItemViewHolder) holder).bindData(holder.getAdapterPosition(), (ShopSalesByEntCodeBean.DataBean) data.get(holder.getAdapterPosition()));
        }

        if (holder instanceof SalesHeadViewHolder) {
            ((SalesHeadViewHolder) holder).bindData(holder.getAdapterPosition(), (ShopSalesByEntCodeBean.DataBean) data.get(holder.getAdapterPosition()));
        }

        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(holder.getAdapterPosition(), "没有相关记录");
        }
    }

    /**
     * One ranked shop row: rank badge, shop name, bottle count, fee, growth amount and ratio, and
     * a link to that shop's orders.
     */
    public class SalesItemViewHolder extends BaseViewHolder<ShopSalesByEntCodeBean.DataBean> {
        public RelativeLayout titleLayout;

        public TextView rankingTv;
        public TextView shopNameTv;
        public TextView bottleCountTv;//销售瓶数
        public TextView totalPriceTv;//销售金额
        public View divider;
        public ImageView detailsIcon;//订单详情

        public TextView growAmountTv;//增长金额
        public ImageView growLevIcon;
        public TextView growRatioTv;//增长比例

        public SalesItemViewHolder(@NonNull View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(int position, ShopSalesByEntCodeBean.DataBean data) {

            if (position == 0)
                titleLayout.setVisibility(View.VISIBLE);
            else
                titleLayout.setVisibility(View.GONE);

            // Clear all three rank decorations first, because a recycled holder may still carry a
            // medal, or a gray circle and number, from the position it showed before.
            rankingTv.setBackground(null);
            rankingTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            rankingTv.setText("");

            // Positions 1 to 3 get a medal drawable and no text; any later position gets a gray
            // circle with its number, so position 7 shows 7.
            switch (position) {
                case 1:
                    rankingTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ph_one), null, null, null);
                    break;
                case 2:
                    rankingTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ph_two), null, null, null);
                    break;
                case 3:
                    rankingTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ph_three), null, null, null);
                    break;
                default:
                    rankingTv.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_circle));
                    rankingTv.setText(String.valueOf(position));
                    break;
            }

            shopNameTv.setText(data.getShopOrgName());

            // The bottle count carries its label inline, while the fee below gets a yuan sign in
            // front of the FormatUtil result.
            bottleCountTv.setText(String.valueOf("销售瓶数：" + data.getBottleCnt()));
            totalPriceTv.setText("¥" + FormatUtil.formatMoney((String.valueOf(data.getFee()))));

            // The listener captures this row's bean and is replaced on every bind, so a recycled
            // holder opens the orders of the shop it now shows, passing that shop's org code and
            // name as extras.
            detailsIcon.setOnClickListener(V -> {
                Intent intent = new Intent(context, OrderTodayActivity.class);
                intent.putExtra("userOrgCode", data.getShopOrgCode());
                intent.putExtra("orgName", data.getShopOrgName());
                context.startActivity(intent);
            });

            // The last row hides its divider: with 6 entries getItemCount is 6, so position 5
            // hides it and positions 1 to 4 show it.
            if (position == getItemCount() - 1)
                divider.setVisibility(View.GONE);
            else
                divider.setVisibility(View.VISIBLE);

            growAmountTv.setText(data.getGrowAmount());
            growRatioTv.setText(data.getGrowRatio());

            // -1表示下降，0表示与上期持平，1表示上升
            switch (data.getGrowLev()) {
                // Each of the three cases sets icon visibility and both growth text colors, so a
                // recycled holder keeps none of its previous styling: falling is green with a down
                // icon, flat is gray with the icon gone, rising is orange with an up icon.
                case -1: {
                    growLevIcon.setVisibility(View.VISIBLE);
                    growLevIcon.setImageResource(R.mipmap.icon_dn);
                    growAmountTv.setTextColor(ContextCompat.getColor(context, R.color.GREEN_0DBD6C));
                    growRatioTv.setTextColor(ContextCompat.getColor(context, R.color.GREEN_0DBD6C));
                }
                break;
                case 0: {
                    growLevIcon.setVisibility(View.GONE);
                    growAmountTv.setTextColor(ContextCompat.getColor(context, R.color.GRAY_66));
                    growRatioTv.setTextColor(ContextCompat.getColor(context, R.color.GRAY_66));
                }
                break;
                case 1: {
                    growLevIcon.setVisibility(View.VISIBLE);
                    growLevIcon.setImageResource(R.mipmap.icon_up);
                    growAmountTv.setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
                    growRatioTv.setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
                }
                break;
            }
        }

        @Override
        public void initViews(View view) {
            // Looks up every view that bindData writes to, using the ids of
            // item_sales_report_item.
            titleLayout = view.findViewById(R.id.title_rl);
            rankingTv = view.findViewById(R.id.ranking);
            shopNameTv = view.findViewById(R.id.shopName);
            bottleCountTv = view.findViewById(R.id.bottle_count_tv);
            divider = view.findViewById(R.id.line);

            totalPriceTv = view.findViewById(R.id.total_price);
            growLevIcon = view.findViewById(R.id.growLv);
            growRatioTv = view.findViewById(R.id.growRatio);
            growAmountTv = view.findViewById(R.id.growAmount);
            detailsIcon = view.findViewById(R.id.to_details_iv);
        }
    }

    /**
     * Summary head bound with entry 0: the total fee and the total bottle count.
     */
    public class SalesHeadViewHolder extends BaseViewHolder<ShopSalesByEntCodeBean.DataBean> {
        public TextView totalPriceTv;// 总销售金额
        public TextView bottleCountTv;// 总瓶数
        public MultiGroupHistogramView histogramView;

        public SalesHeadViewHolder(@NonNull View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, ShopSalesByEntCodeBean.DataBean data) {
            // Unlike the shop rows, the total fee has no currency sign and the bottle count has no
            // label.
            totalPriceTv.setText(FormatUtil.formatMoney(String.valueOf(data.getFee())));
            bottleCountTv.setText(String.valueOf(data.getBottleCnt()));
        }

        @Override
        public void initViews(View view) {
            totalPriceTv = view.findViewById(R.id.total_price_tv);
            bottleCountTv = view.findViewById(R.id.bottle_count_tv);

            histogramView = view.findViewById(R.id.multiGroupHistogramView);
            // Hidden as soon as it is looked up, and bindData never changes its visibility, so the
            // chart does not show in this head.
            histogramView.setVisibility(View.GONE);
        }
    }
}
