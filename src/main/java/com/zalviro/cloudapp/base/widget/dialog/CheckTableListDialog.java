/*
 * Shows a list of check tables in a dialog. When a row is tapped, it either hands the row to a
 * RowSelectListener or opens UserCheckProjectActivity for that table. The constructor builds the
 * list once through initViews2, and updateRows fills the adapter by replacing or appending
 * depending on displayMode. The order id, sign flag and order user check are read only when the
 * activity is started, so they must be set before a row is tapped or openFirstRow is called.
 * Starting the activity also dismisses the dialog and, when the host is an OrderDetailsActivity,
 * finishes that host.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.UserCheckProjectActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.dialog.BaseDialog;
import app.res.listener.OnItemClickListener;

import java.util.List;

/**
 * 描述：自定义检查表单弹窗
 */

public class CheckTableListDialog extends BaseDialog {


    /**
     * 1 makes updateRows replace the shown rows; any other value makes it append to the rows
     * already in the adapter.
     */
    public int displayMode = 1;


    @BindView(R.id.recycler_view)
    public RecyclerView mRv;

    public TableAdapter adapter;
    public RowSelectListener listener;
    public String orderUserCheck;
    public String isNeedSign;
    public String orderId;

    /**
     * Inflates the list layout and binds mRv through ButterKnife before mRv is first used. It
     * hides the base dialog's confirm view because tapping a row is the only action.
     */
    public final void initViews2() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_rv, null);
        ButterKnife.bind(this, inflate);
        setCustomView(inflate);
        confirmView.setVisibility(View.GONE);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TableAdapter(context);
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<CheckTableConditionsBean.DataBean.RowsBean>() {
            @Override
            public void onItemClick(int position, CheckTableConditionsBean.DataBean.RowsBean item) {
                // A set listener takes over completely: the activity is not started, and the
                // dialog stays open unless the listener closes it.
                if (listener != null) {
                    listener.onRowSelected(item);
                } else {
                    startCheckActivity(item);
                }
            }
        });
    }

    /**
     * Opens the first row directly, bypassing any RowSelectListener. Does nothing when the data is
     * null or empty.
     */
    public void openFirstRow() {
        List<CheckTableConditionsBean.DataBean.RowsBean> items = adapter.getData();
        if (items != null && items.size() > 0) {
            CheckTableConditionsBean.DataBean.RowsBean rowsBean = items.get(0);
            startCheckActivity(rowsBean);
        }
    }

    /**
     * In append mode nothing checks for duplicates, so passing the same rows twice shows them
     * twice.
     */
    public void updateRows(List<CheckTableConditionsBean.DataBean.RowsBean> rows) {
        if (this.displayMode == 1) {
            adapter.setData(rows);
        } else {
            adapter.addData(rows);
        }
    }

    public String getIsNeedSign() {
        return isNeedSign;
    }

    /**
     * Builds the intent from the row's table id plus whichever optional extras are set:
     * orderUserCheck and orderId only when non-null, isNeedSign only when non-empty. The dialog is
     * dismissed after the activity starts, and an OrderDetailsActivity host is finished as well.
     */
    public final void startCheckActivity(CheckTableConditionsBean.DataBean.RowsBean item) {
        Intent intent = new Intent(context, UserCheckProjectActivity.class);
        intent.putExtra("checkTableId", item.getTableId());
        if (orderUserCheck != null) {
            intent.putExtra("orderUserCheck", orderUserCheck);
        }
        if (orderId != null) {
            intent.putExtra("orderId", orderId);
        }
        if (!TextUtils.isEmpty(getIsNeedSign())) {
            intent.putExtra("isNeedSign", getIsNeedSign());
        }
        context.startActivity(intent);
        dismiss();
        if (context instanceof OrderDetailsActivity) {
            ((OrderDetailsActivity) context).finish();
        }
        // orderUserCheck applies to one launch only and is cleared here, so a later launch omits
        // it unless it is set again. orderId and isNeedSign are kept.
        orderUserCheck = null;
    }

    /**
     * Gives true only when exactly one row is loaded, for example so a caller can use openFirstRow
     * instead of showing the list. Null or empty data gives false.
     */
    public boolean hasSingleRow() {
        List<CheckTableConditionsBean.DataBean.RowsBean> items = adapter.getData();

        return items != null && items.size() == 1;
    }


    /**
     * Adapter over the check-table rows. addData appends to the inherited data list and then
     * redraws the whole list.
     */
    public class TableAdapter extends BaseRecyclerAdapter<CheckTableConditionsBean.DataBean.RowsBean> {

        public void addData(List<CheckTableConditionsBean.DataBean.RowsBean> rows) {
            data.addAll(rows);
            notifyDataSetChanged();
        }

        public TableAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TableViewHolder) {
                ((TableViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                        }
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_check_table, parent, false);
            return new TableViewHolder(view, context, this);
        }

        /**
         * Holds the three text views of one row. bindData writes into the views that initViews
         * looks up by id.
         */
        public class TableViewHolder extends BaseViewHolder<CheckTableConditionsBean.DataBean.RowsBean> {

            public TextView tableName;
            public TextView orgName;
            public TextView effectiveTime;

            public TableViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
                super(itemView, context, adapter);
            }

            /**
             * Only the part before the first space of each time is shown, so start "A B" and end
             * "C D" display as "A——C". Any exception, such as a null time, is swallowed. Views set
             * before the failure keep their new text, and the time view is cleared.
             */
            @Override
            public void bindData(int position, CheckTableConditionsBean.DataBean.RowsBean item) {
                //初始化数据
                try {
                    tableName.setText(item.getTableName());
                    orgName.setText(item.getOrgName());
                    String[] start = item.getStartTime().split(" ");
                    String[] end = item.getEndTime().split(" ");
                    effectiveTime.setText(String.valueOf(start[0] + "——" + end[0]));
                } catch (Exception e) {
                    effectiveTime.setText("");

                }
            }

            @Override
            public void initViews(View view) {
                tableName = (TextView) view.findViewById(R.id.table_name);
                orgName = (TextView) view.findViewById(R.id.org_name);
                effectiveTime = (TextView) view.findViewById(R.id.effective_time);
            }
        }
    }

    public void setListener(RowSelectListener listener) {
        this.listener = listener;
    }

    public void setOrderUserCheck(String orderUserCheck) {
        this.orderUserCheck = orderUserCheck;
    }

    public void setIsNeedSign(String isNeedSign) {
        this.isNeedSign = isNeedSign;

    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;

    }

    /**
     * When set through setListener, this callback replaces the default of opening the check
     * activity for the tapped row.
     */
    public interface RowSelectListener {
        void onRowSelected(CheckTableConditionsBean.DataBean.RowsBean item);
    }

    /**
     * The views and adapter exist as soon as the constructor returns, so the setters and
     * updateRows can be called right after construction.
     */
    public CheckTableListDialog(Context context) {
        super(context);
        initViews2();

    }
}
