/*
 * Shows a list of bottle entries, each row giving the bottle spec, label number and enterprise
 * steel number, with a button that takes that row out of the list. onCreateViewHolder inflates
 * each row and wraps it in a BottleViewHolder, and onBindViewHolder hands the holder the item at
 * its current adapter position. The holder and the adapter share the adapter's data list: the
 * button removes from that list directly and then tells the adapter which position went.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.BottlesBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class BottleAdapter extends BaseRecyclerAdapter {

    public BottleAdapter(Context context) {
        super(context);
    }

    /**
     * The adapter is declared without a type argument, so each item is cast to
     * BottlesBean.DataBean here, and any other kind of entry in data would throw
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((BottleViewHolder) holder).bindData(holder.getAdapterPosition(), (BottlesBean.DataBean) data.get(holder.getAdapterPosition()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_input_code
        View view = LayoutInflater.from(context).inflate(R.layout.item_input_code, parent, false);
        return new BottleViewHolder(view, context, this);
    }

    public class BottleViewHolder extends BaseViewHolder<BottlesBean.DataBean> {

        public TextView bottleSpecText; // 瓶规格
        public TextView labelNoText; // 标签号
        public TextView steelNoText; // 企业钢印号
        public TextView addButton;

        public BottleViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(int position, BottlesBean.DataBean item) {
            bottleSpecText.setText(item.getStandardname());
            // A null label number is shown as a dash instead.
            labelNoText.setText("标签:" + (item.getLableno() == null ? "-" : item.getLableno()));
            steelNoText.setText("钢码:" + item.getEnterprisesteelno());

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured at bind time, because
                    // earlier removals shift rows up. NO_POSITION means the holder is no longer
                    // tied to a row, so the click is dropped.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    data.remove(pos);
                    // Removing from data before notifying keeps the adapter's count in step with
                    // the list. Remaining rows keep their old bindings, which is fine because each
                    // click reads its live position.
                    notifyItemRemoved(pos);
                }
            });
        }

        @Override
        public void initViews(View view) {
            // bindData writes to these four fields, so they must be set before any bind.
            bottleSpecText = view.findViewById(R.id.bottle_spec_tv);
            labelNoText = view.findViewById(R.id.label_No_tv);
            steelNoText = view.findViewById(R.id.enterpriseSteelNo);
            addButton = view.findViewById(R.id.add);

        }
    }
}
