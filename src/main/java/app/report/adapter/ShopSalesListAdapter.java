/*
 * Lists sales-statement periods with their fee, or a single empty-state row with a fixed message.
 * getItemViewType returns dateViewType while data holds entries and emptyViewType when it has
 * none, and onCreateViewHolder inflates item_date or item_empty to match. onBindViewHolder then
 * binds the row and wires its click according to the holder's class. The adapter is raw-typed, so
 * each entry is cast to ShopDeliverSalesListBean.DataBean when it is bound.
 */
package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.ShopDeliverSalesListBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class ShopSalesListAdapter extends BaseRecyclerAdapter {

    /**
     * These are view-type ids. onCreateViewHolder compares only against dateViewType, so any other
     * type, emptyViewType included, gets the empty layout.
     */
    public int emptyViewType=100;
    public int dateViewType=300;

    public ShopSalesListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType ==dateViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_date, parent, false);
            return new SalesDateViewHolder(view, context, this);
        }else {
            View view=LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view,context,this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty type is returned only when data is empty. getItemCount is inherited here, not
        // overridden.
        if (data.size() == 0) {
           return emptyViewType;
        }else {
           return dateViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // On every bind the row is filled and its click listener is replaced. The click reads the
        // adapter position at click time and skips NO_POSITION, which a row that is being removed
        // reports.
        if (holder instanceof SalesDateViewHolder) {
            ((SalesDateViewHolder)holder).bindData(holder.getAdapterPosition(),(ShopDeliverSalesListBean.DataBean)data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(),data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder)holder).bindData(holder.getAdapterPosition(),"没有相关记录");
        }
    }

    /**
     *  销售对账单列表样式
     */
    public class SalesDateViewHolder extends BaseViewHolder<ShopDeliverSalesListBean.DataBean> {

        /**
         * Filled in initViews and written in bindData.
         */
        public TextView timeTv, numberTv;

        public SalesDateViewHolder(View itemView, Context context, BaseRecyclerAdapter mAdapter) {
            super(itemView, context, mAdapter);
        }

        @Override
        public void initViews(View view) {
            timeTv = view.findViewById(R.id.time_tv);

            numberTv = view.findViewById(R.id.number_tv);
            TextView text = view.findViewById(R.id.count_tv);

            ImageView iconView = view.findViewById(R.id.goto_iv);
        }

        @Override
        public void bindData(int position, ShopDeliverSalesListBean.DataBean value) {
            // The period is shown exactly as it arrives, with no date formatting.
            timeTv.setText(value.getPeriod());
            // A null fee shows ¥0.00. Otherwise the fee string is appended after the ¥ sign
            // unchanged, so "12.5" shows as ¥12.5 and not ¥12.50.
            if (value.getFee() == null){
                numberTv.setText("¥"+"0.00");
            }else {
                numberTv.setText("¥"+value.getFee());
            }
        }
    }
}
