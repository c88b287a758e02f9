/*
 * Supplies a RecyclerView with bottle test results, using three layouts. Position 0 is a header
 * row bound to a TaskBean that shows per-result counts and filter tabs, later positions are
 * RowsBean result rows, and a no-records placeholder appears when there are no rows. getItemCount
 * and getItemViewType choose the layout for each position, onCreateViewHolder inflates it, and
 * onBindViewHolder passes the data item to the matching holder. The header's checked tab follows
 * testFilter, while row checkboxes show only when testFilter is 0 and selectMode is on, with
 * choices stored in checkedMap by adapter position.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottleTestResultAdapter extends BaseRecyclerAdapter implements Filterable {
    /**
     * When true, a list with no rows still shows the placeholder. setEmptyVisible does not notify,
     * so the change appears on the next refresh.
     */
    public boolean emptyVisible = false;
    /**
     * Selects which header tab is checked: 0 is scrapped, 1 is qualified and 2 is to be tested.
     * These match the testResult codes the rows are drawn with, and the default is 2.
     */
    public int testFilter = 2;
    /**
     * Turns on the row checkboxes, but only together with testFilter 0.
     */
    public boolean selectMode = false;
    /**
     * Holds the checked rows, keyed by adapter position. Stored values are only ever true, because
     * unchecking a row removes its key.
     */
    public Map<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * When set, this listener is attached to each result row's itemView as it binds.
     */
    public View.OnTouchListener onTouchListener;


    public BottleTestResultAdapter(Context context) {
        super(context);
    }


    /**
     * Adds placeholder slots on top of the data. With emptyVisible set, no data gives 1 item (the
     * placeholder only), and data holding only the header gives 2 (the header at 0 and the
     * placeholder at 1). Every other case uses the base count.
     */
    @Override
    public int getItemCount() {
        if (data.size() == 0 && emptyVisible) {
            return 1;
        } else if (data.size() == 1 && emptyVisible) {
            return 2;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * Uses layout ids as view types and keeps 11 for the placeholder. For example, with data of
     * size 1, position 0 is the header and position 1 returns 11. Any type not named here becomes
     * a result row in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // 11 is the view type of the empty placeholder
        if (data.size() == 0) {
            return 11;
        } else if (position == 0) {//表头
            return R.layout.item_test_task_result_header;
        } else if (data.size() == 1) {
            return 11;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Rows read list.get(position) directly, so each data index must equal its adapter
        // position, with the header item at index 0.
        if (holder instanceof SeriesScanHolder) {
            List list = getData();
            ((SeriesScanHolder) holder).bindData(position, (TaskTestRecordBean.DataBean.RowsBean) list.get(position));
            // The click listener reports the position captured at bind time, while the long-click
            // listener below reads getAdapterPosition when it fires.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, data.get(position));
                    }
                }
            });

            if (onTouchListener != null) {
                holder.itemView.setOnTouchListener(onTouchListener);
            }

            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemLongClickListener.onItemLongClick(BottleTestResultAdapter.this, v, holder.getAdapterPosition());
                        // Returning false reports the long press as not consumed.
                        return false;
                    }
                });
            }
        } else if (holder instanceof BottleTestResultHeaderHolder) {
            ((BottleTestResultHeaderHolder) holder).bindData(position, (TaskTestRecordBean.DataBean.TaskBean) data.get(position));
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "没有相关记录");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 11 gets the placeholder and the header layout id gets the header. Every other type
        // falls through to a result row.
        if (viewType == 11) {
            View mRootView = inflater.inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(mRootView, context, this);
        } else if (viewType == R.layout.item_test_task_result_header) {
            View mRootView = inflater.inflate(R.layout.item_test_task_result_header, parent, false);
            return new BottleTestResultHeaderHolder(mRootView, context, this);
        } else {
            View mRootView = inflater.inflate(R.layout.item_series_scan, parent, false);
            return new SeriesScanHolder(mRootView, context, this);
        }
    }


    /**
     * Holds one tested bottle's row: spec, label, steel code and result, plus the reason and
     * handling for a scrapped bottle.
     */
    public class SeriesScanHolder extends BaseViewHolder<TaskTestRecordBean.DataBean.RowsBean> {


        public TextView specText;
        public TextView labelNoText;
        public TextView steelNoText;
        public TextView inputStateText;
        public TextView natureText;
        public TextView errorMsgText;
        public View lineView;
        public CheckBox checkBox;

        public SeriesScanHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            RelativeLayout request = itemView.findViewById(R.id.request);
            specText = itemView.findViewById(R.id.bottle_spec_tv);
            labelNoText = itemView.findViewById(R.id.label_No_tv);
            steelNoText = itemView.findViewById(R.id.enterpriseSteelNo);
            inputStateText = itemView.findViewById(R.id.input_state_tv);
            ImageView addToInputView = itemView.findViewById(R.id.add_to_input);
            natureText = itemView.findViewById(R.id.nature_tv);
            errorMsgText = itemView.findViewById(R.id.error_msg);
            lineView = itemView.findViewById(R.id.line);
            checkBox = itemView.findViewById(R.id.isCheckView);
        }


        @Override
        public void bindData(final int position, TaskTestRecordBean.DataBean.RowsBean data) {
            // Hides the divider under the row only for the last data index.
            if (position == BottleTestResultAdapter.this.data.size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            specText.setText(data.getStandard());
            labelNoText.setText(String.valueOf("标签:" + data.getLabelNo()));
            // Every row shows the same fixed ownership text.
            natureText.setText("所有权:自有");
            steelNoText.setText(String.valueOf("钢码:" + data.getSteelNo()));
            // The error line starts hidden and only the scrapped case shows it again, so a
            // recycled row from a scrapped bottle does not keep it.
            errorMsgText.setVisibility(View.GONE);


            // Code 0 shows scrapped in red, 1 shows qualified in green and 2 shows to be tested in
            // blue. Any other code leaves the result text from the row's previous binding.
            switch (data.getTestResult()) {
                case 0:
                    inputStateText.setText("报废");
                    inputStateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.RED_FF2741));
                    errorMsgText.setVisibility(View.VISIBLE);
                    errorMsgText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.orange_DEB887));

                    String msg;
                    String msgTmp = data.getScrapReason();
                    // Drops a leading comma, so a reason of ",a,b" shows as "a,b".
                    if (msgTmp.startsWith(",")) {
                        msgTmp = msgTmp.substring(1);
                    }
                    // The text is HTML: <br> starts a new line for the handling part. When
                    // getScrapProcess is null, a red "未处理" (unhandled) marker takes its place.
                    msg = String.valueOf("报废原因:" + msgTmp + (data.getScrapProcess() != null ? "<br>处理方式:" + data.getScrapProcess() : "<br><font color='#FF2741'>未处理</font>"));
                    // From Android N the legacy HTML mode is passed explicitly, while older
                    // versions only have the one-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        errorMsgText.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        errorMsgText.setText(Html.fromHtml(msg));
                    }
                    break;
                case 1:
                    inputStateText.setText("合格");
                    inputStateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.GREEN_59CF42));

                    break;
                case 2:
                    inputStateText.setText("待检测");
                    inputStateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue_29A1F8));
                    break;
            }
            // Checkboxes show only while the scrapped filter is active and select mode is on.
            // Otherwise they are hidden.
            if (getTestFilter() == 0 && selectMode) {
                // detach the previous listener so restoring the state of a recycled view does not touch another position
                checkBox.setOnCheckedChangeListener(null);
                // A missing map entry means unchecked.
                if (checkedMap != null && checkedMap.get(position) != null) {
                    checkBox.setChecked(checkedMap.get(position));
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setVisibility(View.VISIBLE);

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Stores the position captured in this bind as the key. Unchecking removes
                        // the key rather than storing false.
                        if (isChecked) {
                            getCheckedPositions().put(position, isChecked);
                        } else {
                            getCheckedPositions().remove(position);
                        }
                    }
                });
            } else {
                checkBox.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The header row shows the total count plus three CheckedTextViews that act as filter tabs.
     * ButterKnife fills its fields through the generated binding class.
     */
    public class BottleTestResultHeaderHolder extends BaseViewHolder<TaskTestRecordBean.DataBean.TaskBean> {


        @BindView(R.id.totalCount)
        public TextView mTotalCount;
        @BindView(R.id.textView9)
        public TextView mTextView9;
        @BindView(R.id.toBeTested)
        public CheckedTextView mToBeTested;
        @BindView(R.id.qualified)
        public CheckedTextView mQualified;
        @BindView(R.id.scrapped)
        public CheckedTextView mScrapped;


        public BottleTestResultHeaderHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }


        /**
         * Formats the counts into the labels, so a testing count of 5 gives "待检测(5)". Leading
         * spaces pad the second and third labels.
         */
        @Override
        public void bindData(int position, TaskTestRecordBean.DataBean.TaskBean data) {

            // Registers click handling for the three tabs through the base holder on every bind.
            addClick(R.id.scrapped);
            addClick(R.id.qualified);
            addClick(R.id.toBeTested);
            mTotalCount.setText(String.valueOf(data.getTotalCount()));

            mToBeTested.setText(String.format("待检测(%s)", data.getTestingCount()));
            mQualified.setText(String.format("    合格(%s)", data.getPassCount()));
            mScrapped.setText(String.format("    报废(%s)", data.getScrapCount()));

            // Filter 0, 1 or 2 checks exactly one tab. Any other value leaves the tabs as they
            // were.
            switch (testFilter) {
                case 0:
                    mScrapped.setChecked(true);
                    mQualified.setChecked(false);
                    mToBeTested.setChecked(false);
                    break;
                case 1:
                    mQualified.setChecked(true);
                    mScrapped.setChecked(false);
                    mToBeTested.setChecked(false);
                    break;
                case 2:
                    mToBeTested.setChecked(true);
                    mScrapped.setChecked(false);
                    mQualified.setChecked(false);
                    break;

            }
        }

    }

    @Override
    public Filter getFilter() {
        return null;
    }


    /**
     * Drops all selections and redraws every row, so the checkboxes read the now empty map.
     */
    public void clearChecked() {
        checkedMap.clear();
        notifyDataSetChanged();
    }

    public Map<Integer, Boolean> getCheckedPositions() {
        return checkedMap;
    }

    public int getTestFilter() {
        return testFilter;
    }

    /**
     * Marks every data index except 0, which holds the header item, as checked. For example, data
     * of size 4 checks 1, 2 and 3.
     */
    public void selectAll() {
        for (int i = 0; i < getData().size(); i++) {
            if (i == 0) continue;
            checkedMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /**
     * Notifies only position 0, so rows bound earlier keep their checkbox visibility until they
     * are rebound.
     */
    public void setTestFilter(int testFilter) {
        this.testFilter = testFilter;
        notifyItemChanged(0);
    }

    /**
     * Clears the selections before switching, so no checks carry across modes. It then redraws
     * everything to show or hide the checkboxes.
     */
    public void setSelectMode(boolean selectMode) {
        this.checkedMap.clear();
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setEmptyVisible(boolean emptyVisible) {
        this.emptyVisible = emptyVisible;
    }
}
