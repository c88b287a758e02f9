/*
 * Lists filling totals per bottle specification, inflating one item_gas_station_spec row for each
 * entry. onBindViewHolder passes the adapter position and the matching data entry to
 * SpecViewHolder, which writes the spec name, the bottle quantity and the weight into its three
 * text views.
 */
package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class GasSpecAdapter extends BaseRecyclerAdapter<GasStationFillingStatsBean.DataBean.StdStatListBean> {

    public GasSpecAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gas_station_spec, parent, false);
        return new SpecViewHolder(view,context,this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is looked up by getAdapterPosition rather than by the position argument.
        if (holder instanceof SpecViewHolder) {
         ((SpecViewHolder)holder).bindData(holder.getAdapterPosition(),data.get(holder.getAdapterPosition()));
        }
    }

    /**
     * bindData writes to the views that initViews found, so initViews has to have run on this item
     * view first.
     */
    public class SpecViewHolder extends BaseViewHolder<GasStationFillingStatsBean.DataBean.StdStatListBean> {
        public TextView bottleSpecTv,bottleCountTv,valueTv;

        public SpecViewHolder(View itemView, Context mContext, BaseRecyclerAdapter mAdapter) {
            super(itemView, mContext, mAdapter);
        }

        @Override
        public void initViews(View view) {
            bottleCountTv=view.findViewById(R.id.bottle_count_tv);
            bottleSpecTv=view.findViewById(R.id.bottle_spec_tv);
            valueTv=view.findViewById(R.id.value_tv);
        }

        @Override
        public void bindData(int position, GasStationFillingStatsBean.DataBean.StdStatListBean value) {
            bottleSpecTv.setText(value.getStdname());
            // Both values are concatenated with a unit suffix and no formatting, so a quantity of
            // 12 shows as "12瓶" and a weight of 35.5 shows as "35.5KG".
            bottleCountTv.setText(String.valueOf(value.getQuantity()+"瓶"));
            valueTv.setText(String.valueOf(value.getWeight()+"KG"));
        }
    }
}
