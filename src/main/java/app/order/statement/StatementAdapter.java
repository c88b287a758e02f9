/*
 * Shows a list of order numbers in a RecyclerView, with one row layout for all items. The adapter
 * inflates a StatementHolder for each row and passes it the item at the holder's current adapter
 * position, and the holder puts that number behind a fixed label. The item list and context come
 * from BaseRecyclerAdapter.
 */
package app.order.statement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class StatementAdapter extends BaseRecyclerAdapter {

    public StatementAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StatementHolder)
            ((StatementHolder) holder).bindData(holder.getAdapterPosition(), (String) data.get(holder.getAdapterPosition()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // viewType is ignored; every row uses the same layout.
        v = LayoutInflater.from(context).inflate(R.layout.item_statement_of_account, parent, false);
        return new StatementHolder(v, context, this);

    }

    public class StatementHolder extends BaseViewHolder<String> {
        public TextView orderNoTv;

        public StatementHolder(View itemView, Context context, BaseRecyclerAdapter mAdapter) {
            super(itemView, context, mAdapter);

        }


        @Override
        public void initViews(View view) {
            ImageView jdStateIv = view.findViewById(R.id.jd_state_iv);
            // Only the order number view is stored in a field and used in bindData.
            orderNoTv = view.findViewById(R.id.order_no_tv);
            TextView jdStateTv = view.findViewById(R.id.jd_state_tv);
        }

        @Override
        public void bindData(int position, String orderNo) {
            // An item "A1" is displayed as "订单号:A1".
            orderNoTv.setText("订单号:" + orderNo);
        }
    }
}
