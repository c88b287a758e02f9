/*
 * Lays out a day's sales screen as one RecyclerView: position 0 is a header of totals, position 1
 * a fixed title row, and every later position a row per deliverer. getItemViewType picks the type
 * from the position alone, and onCreateViewHolder maps each type to its layout and holder.
 * onBindViewHolder passes data.get(position) to the header and item holders. So data must hold the
 * header DataBean at index 0, any object at index 1 and DeliverSumListBean items from index 2 on.
 * The header also hosts a nested list of product summaries, driven by a new ProductSumAdapter on
 * each bind.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.dorridex.base.widget.WaveView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrgSalesBean;

import java.util.List;

public class TodaySalesAdapter extends BaseRecyclerAdapter {
    /**
     * The three values only need to differ from each other; getItemViewType and onCreateViewHolder
     * both compare against these fields.
     */
    int headerViewType = 100;
    int titleViewType = 200;
    int listViewType = 300;

    public TodaySalesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the position, not the item: with five items, position 0 gives 100,
        // position 1 gives 200, and positions 2 to 4 give 300.
        if (position == 0) return headerViewType;
        else if (position == 1) return titleViewType;
        return listViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The title holder matches neither branch, so the object at index 1 is never read.
        if (holder instanceof SalesHeaderHolder) {
            ((SalesHeaderHolder)holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        } else if (holder instanceof SalesItemHolder) {
            ((SalesItemHolder)holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard skips clicks on rows with no adapter position, such as a row being
                    // removed; otherwise the listener gets the current position and its item.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_today_heard, parent, false);
            return new SalesHeaderHolder(view, context, this);
        } else if (viewType == titleViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_today_title, parent, false);
            return new SalesTitleHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_today_list, parent, false);
            return new SalesItemHolder(view, context, this);
        }
    }

    class SalesHeaderHolder extends BaseViewHolder {
        ArcProgress progressOne;
        ArcProgress progressTwo;
        TextView getCountText;
        TextView getValueText;
        TextView outCountText;
        TextView outValueText;
        WaveView waveView;
        RecyclerView distributionList;
        TextView totalText;
        View line2View;
        TextView orderStatisticsText;

        TextView orgNameText;

        public SalesHeaderHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View rootView) {
            waveView=rootView.findViewById(R.id.waveView);
            TextView orderCountTextView=rootView.findViewById(R.id.order_amount_tv);
            LinearLayout waveRL=rootView.findViewById(R.id.waveView_rl);
            progressOne=rootView.findViewById(R.id.arc_progress1);
            // Both arcs are set to 100 once, when the holder is created; bindData never changes
            // them.
            progressOne.setProgress(100);
            getCountText=rootView.findViewById(R.id.get_count_tv);
            getValueText=rootView.findViewById(R.id.get_value_tv);
            progressTwo=rootView.findViewById(R.id.arc_progress2);
            progressTwo.setProgress(100);
            outCountText=rootView.findViewById(R.id.out_count_tv);
            outValueText=rootView.findViewById(R.id.out_value_tv);
            distributionList=rootView.findViewById(R.id.distribution_rv);
            LinearLayout totalLayout=rootView.findViewById(R.id.total_ll);
            totalText=rootView.findViewById(R.id.total);
            orgNameText=rootView.findViewById(R.id.org_name_tv);
            orderStatisticsText=rootView.findViewById(R.id.order_statistics_tv);
            line2View=rootView.findViewById(R.id.line2);
            distributionList.setLayoutManager(new LinearLayoutManager(context));
            distributionList.setFocusableInTouchMode(false);
            distributionList.requestFocus();
        }

        @Override
        public void bindData(int position, Object object) {
            if(object instanceof OrgSalesBean.DataBean){
                OrgSalesBean.DataBean dataBean=(OrgSalesBean.DataBean)object;
                orgNameText.setText(dataBean.getOrgName());
                // A null count falls back to 0. A null volume shows 0 瓶 both as the out count and
                // in the total, while a volume of 12 shows 12 瓶 and 12瓶.
                String volume=dataBean.getVolume()==null?"0":dataBean.getVolume()+"";
                outCountText.setText(volume+" 瓶");
                String glcnt=dataBean.getGylcnt()==null?"0":dataBean.getGylcnt()+"";
                getCountText.setText(glcnt+" 瓶");
                totalText.setText(volume+"瓶");
                orderStatisticsText.setText(dataBean.getOrdercnt()+" 单");
                // The amount is compared through its string form, so only a value that prints
                // exactly as 0.0 takes the zero branch.
                if("0.0".equalsIgnoreCase(String.valueOf(dataBean.getAmount()))){
                    waveView.setWaveHeight(0);
                    waveView.setProgress(0);
                    outValueText.setText("¥ 0.0");
                }else{
                    outValueText.setText(String.valueOf("¥ "+dataBean.getAmount()));
                    // Progress is set twice, and the second value, 38, is the one the wave keeps.
                    waveView.setProgress(20);
                    waveView.setProgress(38);
                }
                // A null weight leaves getValueText untouched, so a recycled header keeps its
                // previous text.
                if(dataBean.getGylWeight()!=null){
                    if("0.0".equalsIgnoreCase(dataBean.getGylWeight())){
                        getValueText.setText("0.0 kg");
                    }else{
                        getValueText.setText(String.valueOf(dataBean.getGylWeight()+" kg"));
                    }
                }
                List<OrgSalesBean.DataBean.ProductSumListBean> productSumList=dataBean.getProductSumList();
                // Each bind attaches a new ProductSumAdapter in place of the previous one.
                BaseRecyclerAdapter adapter=new ProductSumAdapter(context);
                distributionList.setAdapter(adapter);
                // A null list leaves the new adapter without data and line2 at its previous
                // visibility. An empty list hides line2 but keeps its space, since it uses
                // INVISIBLE.
                if(productSumList!=null){
                    if(productSumList.size()==0){
                        line2View.setVisibility(View.INVISIBLE);
                    }else{
                        line2View.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(productSumList);
                }
            }
        }
    }

    /**
     * Binds nothing: the title layout is static, and the item at position 1 only fills its slot.
     */
    class SalesTitleHolder extends BaseViewHolder {

        public SalesTitleHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View rootView) {
        }

        @Override
        public void bindData(int position, Object object) {
        }
    }

    class SalesItemHolder extends BaseViewHolder{
        ImageView headPortraitImageView;
        TextView nameText;
        TextView shopText;
        TextView feeText;
        public SalesItemHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View rootView) {
            headPortraitImageView=rootView.findViewById(R.id.head_portrait_iv);
            nameText=rootView.findViewById(R.id.name_tv);
            shopText=rootView.findViewById(R.id.shop_details_tv);
            feeText=rootView.findViewById(R.id.fee_tv);
        }

        @Override
        public void bindData(int position, Object object) {
            // Items of any other type leave the row's texts as they were.
            if(object instanceof OrgSalesBean.DataBean.DeliverSumListBean){
                OrgSalesBean.DataBean.DeliverSumListBean deliverSumListBean=(OrgSalesBean.DataBean.DeliverSumListBean)object;
                nameText.setText(deliverSumListBean.getUsername());
                shopText.setText(deliverSumListBean.getSpname());
                feeText.setText("¥"+deliverSumListBean.getFee());
            }
        }


    }
}
