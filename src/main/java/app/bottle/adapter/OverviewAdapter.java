/*
 * Shows a daily summary of FillingBeforeOverviewBean.DataBean entries, with a header row first and
 * then one row per day with qualified, unqualified and total counts. It reuses the
 * item_day_details layout, mapping its four columns to date, qualified, unqualified and total.
 * Header and data rows share one view type and OverviewHolder, and bindData tells them apart by
 * position. Tapping a day's date opens FillingCheckRecordActivity with that day's TIMES value as
 * the "optDate" extra. An empty list instead shows one placeholder row.
 */
package app.bottle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.FillingCheckRecordActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class OverviewAdapter extends BaseRecyclerAdapter {

    /**
     * View type for header and data rows. It must differ from 11, the placeholder type used by
     * getItemViewType and onCreateViewHolder.
     */
    public int overviewType = 12;

    public OverviewAdapter(Context context) {
        super(context);
    }

    // Row 0 is the column header, so data rows are shifted by one
    @Override
    public int getItemCount() {
        // For example, 3 days give 4 rows, the header plus 3, while an empty list gives 1
        // placeholder row and no header.
        return data.size() == 0 ? 1 : 1 + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for position 0, so the header is built as an OverviewHolder
        // too.
        return data == null || data.size() == 0 ? 11 : overviewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == overviewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_day_details, parent, false);
            return new OverviewHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 passes data.get(0), which the header branch ignores; position p reads p − 1.
        // With 3 days, position 3 binds data.get(2). This uses the bind-time position argument,
        // not the adapter position.
        if (holder instanceof OverviewHolder) {
            ((OverviewHolder) holder).bindData(position, data.get(position == 0 ? position : position - 1));
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(position, "没有相关记录");
        }
    }

    public class OverviewHolder extends BaseViewHolder {
        public TextView dateText;
        public TextView qualifiedText;
        public TextView unqualifiedText;
        public TextView totalText;

        public OverviewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, Object data) {
            // The header clears the date click listener, because a holder recycled from a day row
            // would otherwise still open the record screen.
            if (position == 0) {
                dateText.setText("检测日期");
                dateText.setOnClickListener(null);
                dateText.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
                unqualifiedText.setText("不合格");
                qualifiedText.setText("合格");
                unqualifiedText.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
                qualifiedText.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
                totalText.setText("总数");
                totalText.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
            } else {
                // Only DataBean entries are rendered; an entry of another type leaves the row's
                // views unchanged.
                if (data instanceof FillingBeforeOverviewBean.DataBean) {
                    FillingBeforeOverviewBean.DataBean dataBean = (FillingBeforeOverviewBean.DataBean) data;
                    // A null TIMES is shown as "-".
                    dateText.setText(String.valueOf(dataBean.getTIMES() == null ? "-" : dataBean.getTIMES()));
                    qualifiedText.setText(String.valueOf(dataBean.getHege()));
                    qualifiedText.setTextColor(ContextCompat.getColor(context, R.color.GREEN_59CF42));
                    unqualifiedText.setText(String.valueOf(dataBean.getBuhege()));
                    unqualifiedText.setTextColor(ContextCompat.getColor(context, R.color.RED_FF2741));
                    totalText.setText(String.valueOf(dataBean.getCOUNT()));

                    // A new listener is set on each bind and captures this row's entry. It passes
                    // the raw getTIMES() value, which can be null, not the "-" shown on screen.
                    dateText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, FillingCheckRecordActivity.class);
                            intent.putExtra("optDate", ((FillingBeforeOverviewBean.DataBean) data).getTIMES());
                            context.startActivity(intent);
                        }
                    });
                }
            }
        }

        @Override
        public void initViews(View view) {
            // The item_day_details ids are reused under new meanings: the label column holds the
            // date, type holds qualified, spec holds unqualified and time holds the total.
            dateText = view.findViewById(R.id.bottle_label_no_tv);
            qualifiedText = view.findViewById(R.id.bottle_type_tv);
            unqualifiedText = view.findViewById(R.id.bottle_spc_tv);
            totalText = view.findViewById(R.id.bottle_time);
        }
    }

}
