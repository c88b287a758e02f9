/*
 * Shows bottle counts in a RecyclerView. The row at adapter position 0 draws four circle charts
 * from the first data element. Each later row shows one ranked organization with its four counts
 * and opens BottleCirculationInStoreActivity when tapped. getItemViewType returns layout ids,
 * onCreateViewHolder inflates the matching layout and picks the holder, and onBindViewHolder casts
 * the element at the holder's position to OrgOpeBottleCountBean.DataBean. When the inherited data
 * list is empty, a single placeholder row appears instead.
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
import com.zalviro.cloudapp.mvp.circulation.activity.BottleCirculationInStoreActivity;
import com.zalviro.cloudapp.mvp.circulation.model.OrgOpeBottleCountBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class BottleMonitorAdapter extends BaseRecyclerAdapter {


    public BottleMonitorAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // An empty list still shows one placeholder row
        if (data.size() == 0) {
            return 1;
        }
        // With data present, every element is one row, the head included: five elements give five
        // rows, one head and four ranked.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder must compare
        // viewType against these same ids.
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
        if (holder instanceof BottleCircleHolder) {
            BottleCircleHolder bottleCircleHolder = (BottleCircleHolder) holder;
            // Both the data index and the ranking use getAdapterPosition rather than the position
            // argument. The head row reads element 0, so ranked rows start at element 1.
            bottleCircleHolder.bindData(holder.getAdapterPosition(), (OrgOpeBottleCountBean.DataBean) data.get(holder.getAdapterPosition()));
        }
        if (holder instanceof BottleRankingItemHolder) {
            BottleRankingItemHolder bottleRankingItemHolder = (BottleRankingItemHolder) holder;
            bottleRankingItemHolder.bindData(holder.getAdapterPosition(), (OrgOpeBottleCountBean.DataBean) data.get(holder.getAdapterPosition()));
        }
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            // The empty holder gets the fixed placeholder message and no data element, because the
            // list has none.
            emptyViewHolder.bindData(holder.getAdapterPosition(), "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each branch inflates with attachToRoot false, leaving RecyclerView to attach the row
        // itself. The final else builds an EmptyViewHolder for item_empty or for any other type.
        if (viewType == R.layout.item_bottle_monitor_head) {
            View view = inflater.inflate(R.layout.item_bottle_monitor_head, parent, false);
            return new BottleCircleHolder(view, context, this);
        } else if (viewType == R.layout.item_bottle_monitor_item) {
            View view = inflater.inflate(R.layout.item_bottle_monitor_item, parent, false);
            return new BottleRankingItemHolder(view, context, this);
        } else {
            View view = inflater.inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }
    }

    /**
     * Head row that holds the four circle charts. The chart fields are assigned in initViews and
     * stay null until then, so bindData works only after initViews has run.
     */
    public class BottleCircleHolder extends BaseViewHolder<OrgOpeBottleCountBean.DataBean> {
        public CircleChart01View gycntCircle;
        public CircleChart01View jscntCircle;
        public CircleChart01View jfcntCircle;
        public CircleChart01View hscntCircle;

        public BottleCircleHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);

        }

        @Override
        public void bindData(int position, OrgOpeBottleCountBean.DataBean data) {

            // circle1 to circle4 show gycnt, jscnt, jfcnt and hscnt in that order, each with its
            // own fixed color. Each count is turned into text before it is drawn.
            drawCircle(gycntCircle, String.valueOf(data.getGycnt()), "#ff1f2c");
            drawCircle(jscntCircle, String.valueOf(data.getJscnt()), "#12a7fb");
            drawCircle(jfcntCircle, String.valueOf(data.getJfcnt()), "#00ff47");
            drawCircle(hscntCircle, String.valueOf(data.getHscnt()), "#ff922f");

        }

        /**
         * colorString is a "#rrggbb" string, not a resource id. Color.parseColor throws
         * IllegalArgumentException on a string it cannot parse. The first argument is fixed at 100
         * for all four circles.
         */
        public final void drawCircle(CircleChart01View instance,String num,String colorString){
            instance.setValue(100, num,
                    Color.parseColor(colorString));
            // initChart is called after setValue, and invalidate then schedules a redraw of the
            // view with whatever the chart now holds.
            instance.initChart();
            instance.invalidate();
        }

        @Override
        public void initViews(View view) {
            TextView label1 = view.findViewById(R.id.label1);
            TextView label2 = view.findViewById(R.id.label2);
            TextView label3 = view.findViewById(R.id.label3);
            TextView label4 = view.findViewById(R.id.label4);
            gycntCircle = view.findViewById(R.id.circle1);
            jscntCircle = view.findViewById(R.id.circle2);
            jfcntCircle = view.findViewById(R.id.circle3);
            hscntCircle = view.findViewById(R.id.circle4);


        }
    }

    /**
     * Ranked row for one organization. The position it receives is the adapter position, so the
     * first ranked row is position 1, not 0.
     */
    public class BottleRankingItemHolder extends BaseViewHolder<OrgOpeBottleCountBean.DataBean> {
        public TextView orgNameView, warehousingCountView,
                distributionCountView, deliverCountView, recoveryCountView;
        public TextView rankingView;
        public RelativeLayout orgInfoLayout;

        public BottleRankingItemHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);

        }

        @Override
        public void bindData(int position, OrgOpeBottleCountBean.DataBean data) {

            // Recycled holders may still carry a medal, gray circle or number from another row, so
            // all are cleared first.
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

            orgNameView.setText(data.getOrgname() == null ? "" : data.getOrgname());
            // Count mapping: the warehousing view shows gycnt, the deliver view shows jfcnt, the
            // distribution view shows jscnt and the recovery view shows hscnt.
            warehousingCountView.setText(String.valueOf(data.getGycnt()));
            deliverCountView.setText(String.valueOf(data.getJfcnt()));
            distributionCountView.setText(String.valueOf(data.getJscnt()));
            recoveryCountView.setText(String.valueOf(data.getHscnt()));
            // Each bind sets a new listener that replaces the old one and captures this bind's
            // data. A recycled row therefore opens the screen for the organization it now shows.
            // The extras userOrgCode, title and period carry that organization's code, name and
            // period.
            orgInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BottleCirculationInStoreActivity.class);
                    intent.putExtra("userOrgCode", data.getOrgcode());
                    intent.putExtra("title", data.getOrgname());
                    intent.putExtra("period", data.getPeriod());
                    context.startActivity(intent);
                }
            });



        }

        @Override
        public void initViews(View view) {
            View deliverView = view.findViewById(R.id.deliver);
            // bindData uses rankingView, orgNameView, the four count views and orgInfoLayout. Each
            // of these ids must therefore exist in item_bottle_monitor_item, or binding fails on a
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
