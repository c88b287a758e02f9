/*
 * Lists bottle detection records in a RecyclerView. Each row inflates item_detection_result, and a
 * BottleDetectionRecordHolder fills it from one RowsBean: label number, test month, enterprise
 * steel number, organisation name, and a coloured result. The rows live in the inherited data
 * list, which callers reset with clear and extend with addItems, and both redraw the whole list.
 * Holder views are bound by ButterKnife in initViews, and bindData reads them afterwards.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.BottleDetectionRecordBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class BottleDetectionRecordAdapter extends BaseRecyclerAdapter {

    public BottleDetectionRecordAdapter(Context context) {
        super(context);
    }

    /**
     * notifyDataSetChanged is needed so the RecyclerView stops showing rows that are no longer in
     * data.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows instead of replacing them, so call clear first to show a
     * fresh result set. The items are stored unchecked and only cast to RowsBean when their row is
     * bound, so an item of another type fails at that point. An empty list still triggers a full
     * refresh.
     */
    public void addItems(List items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The holder's adapter position, not the position argument, selects both the index passed to
     * bindData and the row read from data. Holders of any other class are left untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BottleDetectionRecordHolder) {
            ((BottleDetectionRecordHolder) holder).bindData(holder.getAdapterPosition(), (BottleDetectionRecordBean.DataBean.RowsBean) this.data.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets this same row layout. attachToRoot is false because RecyclerView
        // adds the view to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detection_result, parent, false);
        return new BottleDetectionRecordHolder(view, context, this);
    }

    public class BottleDetectionRecordHolder extends BaseViewHolder<BottleDetectionRecordBean.DataBean.RowsBean> {
        @BindView(R.id.ll_left)
        public LinearLayout mLlLeft;
        @BindView(R.id.tv_bottle_label_no)
        public TextView mTvPelriBexNo;
        @BindView(R.id.tv_enterprise_stell_no)
        public TextView mTvEnterpriseStellNo;
        @BindView(R.id.tv_test_date)
        public TextView mTvTestDate;
        @BindView(R.id.tv_bottle_org_name)
        public TextView mTvBottleOrgName;
        @BindView(R.id.bottle_detection_result_tv)
        public TextView mBottleDetectionResultTv;

        public BottleDetectionRecordHolder(View view, Context context, BaseRecyclerAdapter mAdapter) {
            super(view, context, mAdapter);
        }

        @Override
        public void bindData(int position, BottleDetectionRecordBean.DataBean.RowsBean bean) {
            mTvPelriBexNo.setText(bean.getLabelNo());
            try {
                // Keeps the first two dash-separated parts, so "yyyy-MM-dd..." is shown as
                // "yyyy-MM". A null time or one with no dash throws, and mTvTestDate is then
                // cleared.
                String[] dateParts = bean.getCurTestTime().split("-");
                mTvTestDate.setText(String.valueOf(dateParts[0] + "-" + dateParts[1]));
            } catch (Exception e) {
                // missing or malformed test time: clear the date
                mTvTestDate.setText("");
            }

            mTvEnterpriseStellNo.setText(bean.getEnterpriseSteelNo());
            mTvBottleOrgName.setText(bean.getBottleOrgName());
            // Only a testResult of exactly 1 gets the green 合格 label. A 0, a negative value or any
            // other number falls through to the orange 报废 label.
            if (1 == bean.getTestResult()) {
                mBottleDetectionResultTv.setTextColor(ContextCompat.getColor(context, R.color.green_006400));
                mBottleDetectionResultTv.setText("合格");
            } else {
                mBottleDetectionResultTv.setTextColor(ContextCompat.getColor(context, R.color.orange_DEB887));
                mBottleDetectionResultTv.setText("报废");
            }

        }

        @Override
        public void initViews(View itemView) {
            // Fills the @BindView fields through the holder's _ViewBinding. bindData reads those
            // fields, so it must not run before this binding has happened.
            ButterKnife.bind(this, itemView);
        }
    }
}
