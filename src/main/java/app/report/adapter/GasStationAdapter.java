/*
 * Builds a gas-station filling report list: row 0 is an overview card, row 1 a section title, and
 * every later row one supplying organisation in a ranking. getItemViewType returns 10, 11 or 12 by
 * position, and onCreateViewHolder maps those codes to holders. onBindViewHolder casts data at the
 * same index to each holder's bean type and gives the title row a fixed caption. The overview card
 * nests a horizontal RecyclerView fed by a GasSpecAdapter with per-standard statistics and reads
 * the station name from PrefsHelper. Rank rows show medal icons for the first three organisations
 * and a number for the rest.
 */
package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.res.adapter.TitleViewHolder;
import app.util2.PrefsHelper;

import java.util.List;

public class GasStationAdapter extends BaseRecyclerAdapter {

    public GasStationAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Index 0 must hold the DataBean and indices from 2 a SupplyOrgListBean; data[1] is never
        // read, so it can be any placeholder.
        if (holder instanceof OverviewHolder) {
            ((OverviewHolder) holder).bindData(holder.getAdapterPosition(), (GasStationFillingStatsBean.DataBean) data.get(holder.getAdapterPosition()));
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindData(holder.getAdapterPosition(), "供应排行");
        } else if (holder instanceof SupplyRankHolder) {
            ((SupplyRankHolder) holder).bindData(holder.getAdapterPosition(), (GasStationFillingStatsBean.DataBean.SupplyOrgListBean) data.get(holder.getAdapterPosition()));
            // The listener does nothing, but setting it makes the row clickable, so it takes touch
            // feedback without an action.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击后不做处理
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These codes must match getItemViewType; any other value falls through to the rank
        // holder.
        if (viewType == 10) {
            View head = LayoutInflater.from(context).inflate(R.layout.item_gas_station_overview_head, parent, false);
            return new OverviewHolder(head, context, this);
        } else if (viewType == 11) {
            View title = LayoutInflater.from(context).inflate(R.layout.item_title, parent, false);
            return new TitleViewHolder(title, context, this);
        } else {
            View rankHolder = LayoutInflater.from(context).inflate(R.layout.item_gas_station_list, parent, false);
            return new SupplyRankHolder(rankHolder, context, this);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 10;
        else if (position == 1)
            return 11;
        else
            return 12;
    }

    /**
     * Holder for the overview card; it builds a new stdAdapter on every bind.
     */
    public class OverviewHolder extends BaseViewHolder<GasStationFillingStatsBean.DataBean> {
        public ArcProgress progressView;
        public RecyclerView stdListView;
        public GasSpecAdapter stdAdapter;
        public TextView totalWeightView, stationNameView;

        public OverviewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, GasStationFillingStatsBean.DataBean item) {
            //加气站
            progressView.setProgress(100);  //填充进度（写死）

            // A new PrefsHelper is made on each bind, and the name is read under the key
            // currentOrgName, so the card shows whatever organisation name was stored last.
            PrefsHelper helper = new PrefsHelper();
            stationNameView.setText(helper.getString("currentOrgName"));

            //排行总量
            totalWeightView.setText(String.valueOf(item.getTotalWeight() == null ? "0kg" : item.getTotalWeight() + "kg"));                  //显示排行总重量（单位kg）

            // A fresh GasSpecAdapter per bind means a rebound card never shows an earlier item's
            // standards; when the list is null, the new adapter is left without data.
            stdAdapter = new GasSpecAdapter(context);          //不同标准
            List<GasStationFillingStatsBean.DataBean.StdStatListBean> list = item.getStdStatList();
            stdListView.setAdapter(stdAdapter);                //给rv设置适配器
            if (list != null)
                stdAdapter.setData(list);                      //给适配器传数据
        }

        @Override
        public void initViews(View itemView) {
            progressView = itemView.findViewById(R.id.arc_progress);
            stdListView = itemView.findViewById(R.id.rv);
            totalWeightView = itemView.findViewById(R.id.total_weight_tv);
            stationNameView = itemView.findViewById(R.id.station_name_tv);
            // The layout manager is set once here, so bindData only swaps adapters; horizontal
            // orientation makes the standards scroll sideways.
            stdListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }
    }

    /**
     * Holder for one organisation's rank row: name, weight, bottle count and either a medal icon
     * or a rank number.
     */
    public class SupplyRankHolder extends BaseViewHolder<GasStationFillingStatsBean.DataBean.SupplyOrgListBean> {
        public TextView rankingView, orgNameView, weightView, countView;
        public ImageView rankingIconView, detailsIconView;

        public SupplyRankHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, GasStationFillingStatsBean.DataBean.SupplyOrgListBean item) {
            orgNameView.setText(item.getOrgname());            //单位名称
            // The details icon is always hidden, but INVISIBLE keeps its space in the row.
            detailsIconView.setVisibility(View.INVISIBLE);  //详细信息
            // Weight text is the raw value followed by " kg"; a value of 120 shows as "120 kg".
            weightView.setText(String.valueOf(item.getFwg() + " kg"));          //总重量
            countView.setText(String.valueOf("瓶数" + ":" + item.getFcnt()));//总瓶数

            //判断前三名，特殊显示
            switch (position) {
                // Cases are adapter positions, not ranks: rank rows start at 2, after the overview
                // and title, so position 2 is first place, 3 second and 4 third.
                case 2://第一名
                    rankingIconView.setVisibility(View.VISIBLE);
                    rankingIconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.qzgl_icon_jp));
                    rankingView.setVisibility(View.INVISIBLE);
                    break;
                case 3://第二名
                    rankingIconView.setVisibility(View.VISIBLE);
                    rankingIconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.qzgl_icon_yp));
                    rankingView.setVisibility(View.INVISIBLE);
                    break;
                case 4://第三名
                    rankingIconView.setVisibility(View.VISIBLE);
                    rankingIconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.qzgl_icon_tp));
                    rankingView.setVisibility(View.INVISIBLE);
                    break;
                // Every branch sets the visibility of both the icon and the number, so a recycled
                // holder never keeps a medal or number from its previous row.
                default://4名以后
                    rankingView.setVisibility(View.VISIBLE);
                    // Rank is position minus 1 because first place sits at position 2; position 5
                    // shows 4.
                    rankingView.setText(String.valueOf(position - 1));
                    rankingIconView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void initViews(View itemView) {
            detailsIconView = itemView.findViewById(R.id.to_details_iv);
            rankingIconView = itemView.findViewById(R.id.ranking_iv);
            rankingView = itemView.findViewById(R.id.ranking_tv);
            orgNameView = itemView.findViewById(R.id.org_name_tv);
            weightView = itemView.findViewById(R.id.weight_tv);
            countView = itemView.findViewById(R.id.count_tv);
        }
    }
}
