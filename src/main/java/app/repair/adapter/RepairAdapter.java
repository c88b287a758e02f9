/*
 * Shows the after-sales function list. Every row asks the shared factory for view type 2, and
 * binding fills an AfterSalesViewHolder by position with an icon, a title and a coloured details
 * button. Only the first entry's button does anything on click, opening RepairWorkOrderActivity.
 */
package app.repair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.aftersale.activity.RepairWorkOrderActivity;

import app.orders.adapter.AfterSalesViewHolder;
import app.orders.adapter.OrderViewHolderFactory;
import app.base.BaseRecyclerAdapter;

public class RepairAdapter extends BaseRecyclerAdapter {
    public RepairAdapter(Context context) {
        super(context);
    }

    /**
     * Every position gets type 2, so all rows share one holder kind; binding acts only when that
     * holder is an AfterSalesViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AfterSalesViewHolder) {
            // Position 0 is the repair work order entry (报修工单), 1 is complaints (用户投诉) and 2 is
            // reviews (用户评价); any other position leaves the holder exactly as it was.
            switch (position) {
                case 0:
                    ((AfterSalesViewHolder) holder).getIvFunctionIcon().setImageResource(R.mipmap.ic_bxgd);
                    ((AfterSalesViewHolder) holder).getTvFunctionName().setText("报修工单");
                    ((AfterSalesViewHolder) holder).getBtnDetails().setBackgroundResource(R.drawable.blue_edge_btn);
                    ((AfterSalesViewHolder) holder).getBtnDetails().setTextColor(ContextCompat.getColor(context, R.color.BLUE_2E9FFF));
                    ((AfterSalesViewHolder) holder).getBtnDetails().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Starts RepairWorkOrderActivity from the adapter's context with no
                            // extras; positions 1 and 2 set no click listener at all.
                            Intent intent = new Intent(context, RepairWorkOrderActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    ((AfterSalesViewHolder) holder).getIvFunctionIcon().setImageResource(R.mipmap.ic_yhts);
                    ((AfterSalesViewHolder) holder).getTvFunctionName().setText("用户投诉");
                    ((AfterSalesViewHolder) holder).getBtnDetails().setBackgroundResource(R.drawable.orange_edge_btn);
                    ((AfterSalesViewHolder) holder).getBtnDetails().setTextColor(ContextCompat.getColor(context, R.color.blaze_orange));
                    break;
                case 2:
                    ((AfterSalesViewHolder) holder).getIvFunctionIcon().setImageResource(R.mipmap.ic_yhpj);
                    ((AfterSalesViewHolder) holder).getTvFunctionName().setText("用户评价");
                    ((AfterSalesViewHolder) holder).getBtnDetails().setBackgroundResource(R.drawable.green_edge_btn);
                    ((AfterSalesViewHolder) holder).getBtnDetails().setTextColor(ContextCompat.getColor(context, R.color.caribbean_green));
                    break;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to the same factory as DispatchAdapter, with viewType always 2 here.
        return OrderViewHolderFactory.INSTANCE.createViewHolder(parent, viewType);

    }
}
