/*
 * Lists problem bottle records, showing each record's tag, problem, operator, time and handled
 * status. An empty list becomes a single placeholder row with a "no records" message.
 * getItemCount, getItemViewType and onCreateViewHolder must agree on when that placeholder exists.
 * Each view type is the id of the layout it inflates, so onCreateViewHolder can switch on it
 * directly. Clicks on record rows go to itemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.BottleProblemRecordsBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

/**
 * @Description: 问题气瓶记录adapter
 */
public class ProblemRecordAdapter extends BaseRecyclerAdapter {

    public ProblemRecordAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so nothing is drawn, not even the placeholder. An empty list
        // gives 1 row for the placeholder, and 3 records give 3 rows.
        return data == null ? 0 : data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types, so each type already names the layout to inflate.
        return data == null || data.size() == 0 ? R.layout.item_empty : R.layout.item_bottle_problem_records;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only record rows are clickable; the placeholder row just shows its text.
        if (holder instanceof ProblemRecordViewHolder) {
            ((ProblemRecordViewHolder) holder).bindData(holder.getAdapterPosition(), (BottleProblemRecordsBean.DataBean.RowsBean) data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is gone or moving, so the click is ignored rather
                    // than reading data at -1.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(holder.getAdapterPosition(), "没有相关记录");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each case matches a value that getItemViewType can return.
        switch (viewType) {
            case R.layout.item_bottle_problem_records:
                View view = inflater.inflate(R.layout.item_bottle_problem_records, parent, false);
                return new ProblemRecordViewHolder(view, context, this);
            case R.layout.item_empty:
                View v = inflater.inflate(R.layout.item_empty, parent, false);
                return new EmptyViewHolder(v, context, this);
        }
        return null;
    }

    public class ProblemRecordViewHolder extends BaseViewHolder<BottleProblemRecordsBean.DataBean.RowsBean> {
        public TextView bottleNo;
        public TextView errorName;
        public TextView userName;
        public TextView statusText;
        public View divider;
        public TextView operationTime;

        public ProblemRecordViewHolder(@NonNull View itemView, @NonNull Context context, @NonNull BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, BottleProblemRecordsBean.DataBean.RowsBean bean) {
            // Hides the separator under the last record only. With 4 records, row 3 hides it and
            // rows 0 to 2 show it.
            if (position == data.size() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            // A record with no QR code shows "无" after the tag label instead of the text "null".
            bottleNo.setText(new StringBuilder().append("标签:").append(bean.getQrcode() == null ? "无" : bean.getQrcode()).toString());
            errorName.setText(bean.getErrName());
            userName.setText("操作人:" + bean.getUserName());
            operationTime.setText(bean.getOpeTime());
            // A deal status of 1 means handled and shows blue "已处理". Any other value shows red
            // "未处理", and the same test also picks the label.
            if (bean.getDealStatus() == 1) {
                statusText.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
            } else {
                statusText.setTextColor(ContextCompat.getColor(context, R.color.RED_E56D78));
            }
            statusText.setText(bean.getDealStatus() == 1 ? "已处理" : "未处理");
        }

        @Override
        public void initViews(View itemView) {
            bottleNo = (TextView) itemView.findViewById(R.id.bottle_no);
            TextView enterpriseSteelNoView = (TextView) itemView.findViewById(R.id.enterpriseSteelNo);
            errorName = (TextView) itemView.findViewById(R.id.problem);
            userName = (TextView) itemView.findViewById(R.id.userCode);
            statusText = (TextView) itemView.findViewById(R.id.status);
            operationTime = (TextView) itemView.findViewById(R.id.operationTime);
            divider = (View) itemView.findViewById(R.id.line);
        }
    }
}
