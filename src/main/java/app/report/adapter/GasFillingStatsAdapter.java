/*
 * Shows filling statistics per period, one row per entry, with every row built by the shared order
 * view holder factory for the fixed view type 3. onBindViewHolder only acts on holders that are
 * DateViewHolder: it sets a click listener, hands the period string to bindPeriod, then fills the
 * bottle count and filled amount. bindPeriod picks the date format and the column weights from the
 * length of the period string, so the format of the data decides how each row is laid out.
 */
package app.report.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsListBean;

import app.orders.adapter.DateViewHolder;
import app.orders.adapter.OrderViewHolderFactory;
import app.base.BaseRecyclerAdapter;
import app.util.DateUtil;

public class GasFillingStatsAdapter extends BaseRecyclerAdapter<GasStationFillingStatsListBean.DataBean> {

    public GasFillingStatsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OrderViewHolderFactory.INSTANCE.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are left unbound.
        if (holder instanceof DateViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The position is read when the click happens, so the listener gets the
                        // row's current index even if data shifted after this bind.
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
            // The entry is read by the bind position, while the click handler reads it again by
            // adapter position when the click happens.
            GasStationFillingStatsListBean.DataBean bean = data.get(position);
            String time = bean.getPeriod();
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            bindPeriod(dateViewHolder,time);
            dateViewHolder.getTvCount().setVisibility(View.VISIBLE);
            dateViewHolder.getTvCount().setText(String.valueOf("瓶数:" + bean.getFcnt()));
            dateViewHolder.getTvNumber().setText(String.valueOf("充装量:"+bean.getFwg()));
        }
    }

    /**
     * Formats the period into the time view and sets the gravity and weights of the time and count
     * views. A null time leaves the text and layout params from whatever earlier bind used this
     * holder.
     */
    public final void bindPeriod(DateViewHolder holder,String time) {
        if (time != null) {
            LinearLayout.LayoutParams lp1= (LinearLayout.LayoutParams) holder.getTvTime().getLayoutParams();
            lp1.gravity = Gravity.START;
            LinearLayout.LayoutParams lp2= (LinearLayout.LayoutParams) holder.getTvCount().getLayoutParams();
            lp2.gravity = Gravity.START;
            String timeStr;
            // A six-character value is parsed as yyyyMM and shown with year and month suffixes.
            // Weights of 1.5 and 0.5 give the time column 1.5 / (1.5 + 0.5) = 75% of the weighted
            // width.
            if (time.length() == 6) {
                timeStr = DateUtil.convertDateFormat("yyyyMM", "yyyy年MM月", time);
                holder.getTvTime().setText(timeStr);
                lp1.weight=1.5f;
                lp2.weight=0.5f;
            }else if (time.length() == 8) {
                timeStr = DateUtil.convertDateFormat("yyyyMMdd", "yyyy年MM月dd日", time);
                lp1.weight=1.5f;
                lp2.weight=0.5f;
            } else {
                lp1.weight=1;
                lp2.weight=1f;
                timeStr = time + "年";
            }
            holder.getTvTime().setText(timeStr);
            // The changed params are set back on the views so that the new gravity and weights are
            // laid out again.
            holder.getTvTime().setLayoutParams(lp1);
            holder.getTvCount().setLayoutParams(lp2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position, so the factory is always asked for one
        // kind of holder.
        return 3;
    }
}
