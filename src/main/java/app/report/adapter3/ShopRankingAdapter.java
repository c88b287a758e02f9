/*
 * Shows shop counts in a RecyclerView, using the same head and item layouts as the bottle monitor
 * list. Position 0 draws four circle charts from the first ShopsClInfoCountBean.DataBean. Each
 * later row ranks one shop with its counts and opens ShopClInfoCountActivity when tapped. Layout
 * ids serve as view types: getItemViewType picks one, onCreateViewHolder inflates it and chooses
 * the holder, and onBindViewHolder casts the element at the holder's position. An empty data list
 * yields one placeholder row.
 */
package app.report.adapter3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleChart01View;
import com.zalviro.cloudapp.mvp.main.model.entity.ShopsClInfoCountBean;
import com.zalviro.cloudapp.mvp.statistics.activity.ShopClInfoCountActivity;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class ShopRankingAdapter extends BaseRecyclerAdapter {


    public ShopRankingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // An empty list still shows one placeholder row
        if (data.size() == 0) {
            return 1;
        }
        // Otherwise each element is one row, the head included: three elements give a head row and
        // two ranked rows.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id is also the view type that onCreateViewHolder matches, so both
        // methods must use the same ids.
        if (data.size() == 0) {
            return R.layout.item_empty;
        } else {
            // The first row shows the circle charts, the rest the ranking
            if (position == 0) {
                return R.layout.item_bottle_monitor_head;
            } else {
                return R.layout.item_bottle_monitor_item;
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopCircleHolder) {
            ShopCircleHolder shopCircleHolder = (ShopCircleHolder) holder;
            // The holder's adapter position indexes the data and also sets the rank. Element 0
            // feeds the head charts, and ranked shops begin at element 1.
            shopCircleHolder.bindData(holder.getAdapterPosition(), (ShopsClInfoCountBean.DataBean) data.get(holder.getAdapterPosition()));
        }
        if (holder instanceof ShopRankingItemHolder) {
            ShopRankingItemHolder shopRankingItemHolder = (ShopRankingItemHolder) holder;
            shopRankingItemHolder.bindData(holder.getAdapterPosition(), (ShopsClInfoCountBean.DataBean) data.get(holder.getAdapterPosition()));
        }
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            // The placeholder holder receives only the fixed message, since there is no element to
            // read.
            emptyViewHolder.bindData(holder.getAdapterPosition(), "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Rows are inflated with attachToRoot false so RecyclerView attaches them itself. Any type
        // other than the head or item layout falls through to an EmptyViewHolder.
        if (viewType == R.layout.item_bottle_monitor_head) {
            View view = inflater.inflate(R.layout.item_bottle_monitor_head, parent, false);
            return new ShopCircleHolder(view, context, this);
        } else if (viewType == R.layout.item_bottle_monitor_item) {
            View view = inflater.inflate(R.layout.item_bottle_monitor_item, parent, false);
            return new ShopRankingItemHolder(view, context, this);
        } else {
            View view = inflater.inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }
    }

    /**
     * Head row with four circle charts. Its fields are set in initViews and are null before that,
     * so bindData depends on initViews having run first.
     */
    public class ShopCircleHolder extends BaseViewHolder<ShopsClInfoCountBean.DataBean> {
        public CircleChart01View supplyCircle;
        public CircleChart01View deliveryCircle;
        public CircleChart01View handoverCircle;
        public CircleChart01View recycleCircle;

        public ShopCircleHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);

        }

        @Override
        public void bindData(int position, ShopsClInfoCountBean.DataBean data) {
            // circle1 to circle4 show the supply, delivery, handover and recycle counts in that
            // order, each in a fixed color and converted to text first.
            drawCircle(supplyCircle, String.valueOf(data.getSupplyCount()), "#ff1f2c");
            drawCircle(deliveryCircle, String.valueOf(data.getDeliveryCount()), "#12a7fb");
            drawCircle(handoverCircle, String.valueOf(data.getHandoverCount()), "#00ff47");
            drawCircle(recycleCircle, String.valueOf(data.getRecycleCount()), "#ff922f");

        }

        /**
         * colorString holds a "#rrggbb" string, not a resource id. Color.parseColor throws
         * IllegalArgumentException if it cannot parse it. Every circle gets the same first
         * argument of 100 whatever its count.
         */
        public final void drawCircle(CircleChart01View instance,String num,String colorString){
            instance.setValue(100, num,
                    Color.parseColor(colorString));
            // initChart is called once the new value and color are set, and invalidate then
            // schedules the view to redraw.
            instance.initChart();
            instance.invalidate();
        }

        @Override
        public void initViews(View view) {

            TextView label1 = view.findViewById(R.id.label1);
            TextView label2 = view.findViewById(R.id.label2);
            TextView label3 = view.findViewById(R.id.label3);
            TextView label4 = view.findViewById(R.id.label4);
            supplyCircle = view.findViewById(R.id.circle1);
            deliveryCircle = view.findViewById(R.id.circle2);
            handoverCircle = view.findViewById(R.id.circle3);
            recycleCircle = view.findViewById(R.id.circle4);


        }
    }

    /**
     * Ranked row for one shop. Its position is the adapter position, so the first shop ranked is
     * position 1.
     */
    public class ShopRankingItemHolder extends BaseViewHolder<ShopsClInfoCountBean.DataBean> {
        public TextView orgNameView, warehousingCountView,
                distributionCountView, deliverCountView, recoveryCountView;
        public TextView rankingView;
        public RelativeLayout orgInfoLayout;

        public ShopRankingItemHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);

        }

        @Override
        public void bindData(int position, ShopsClInfoCountBean.DataBean data) {

            // Holders are recycled, so a medal, gray circle or number left from an earlier row is
            // cleared before the new one is set.
            rankingView.setBackground(null);
            rankingView.setText("");
            rankingView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
            // The first three places get a medal icon, the others their number
            switch (position) {
                case 1:
                    rankingView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ranking_one), null, null,
                            null);
                    break;
                case 2:
                    rankingView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ranking_two), null, null,
                            null);
                    break;
                case 3:
                    rankingView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ranking_three), null, null,
                            null);
                    break;
                default:
                    rankingView.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_circle));
                    rankingView.setText(String.valueOf(position));
                    break;
            }

            orgNameView.setText(data.getShopName() == null ? "" : data.getShopName());
            // Count mapping: the warehousing view shows supplyCount, the deliver view shows
            // handoverCount, the distribution view shows deliveryCount and the recovery view shows
            // recycleCount.
            warehousingCountView.setText(String.valueOf(data.getSupplyCount()));
            deliverCountView.setText(String.valueOf(data.getHandoverCount()));
            distributionCountView.setText(String.valueOf(data.getDeliveryCount()));
            recoveryCountView.setText(String.valueOf(data.getRecycleCount()));
            // Every bind replaces the listener with one that captures the current data, so a
            // reused row opens the shop it now shows. Only userOrgCode, holding the shop code, and
            // title, holding the shop name, are passed; there is no period extra.
            orgInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShopClInfoCountActivity.class);
                    intent.putExtra("userOrgCode", data.getShopCode());
                    intent.putExtra("title", data.getShopName());
                    context.startActivity(intent);
                }
            });



        }

        @Override
        public void initViews(View view) {
            View deliverView = view.findViewById(R.id.deliver);
            // bindData needs rankingView, orgNameView, the four count views and orgInfoLayout, so
            // each of these ids must be present in item_bottle_monitor_item, or binding fails on a
            // null view.
            rankingView = view.findViewById(R.id.ranking);
            orgNameView = view.findViewById(R.id.org_name);
            ImageView toDetailsIv = view.findViewById(R.id.to_details_iv);
            warehousingCountView = view.findViewById(R.id.Warehousing_count_tv);
            distributionCountView = view.findViewById(R.id.distribution_count_tv);
            deliverCountView = view.findViewById(R.id.deliver_count_tv);
            recoveryCountView = view.findViewById(R.id.recovery_count_tv);
            orgInfoLayout = view.findViewById(R.id.org_info_rl);
        }
    }
}
