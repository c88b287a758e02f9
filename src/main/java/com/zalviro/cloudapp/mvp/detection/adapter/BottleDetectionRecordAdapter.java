package com.zalviro.cloudapp.mvp.detection.adapter;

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
import common.ui.base.adapter.BaseViewHolder;

/**
 * Lists bottle detection records. Each row of mDatas is a
 * BottleDetectionRecordBean.DataBean.RowsBean, and onBindViewHolder casts it without a check.
 */
public class BottleDetectionRecordAdapter extends BaseRecyclerAdapter {

    public BottleDetectionRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's current adapter position is used for both the index and bindData, not the
        // position argument.
        if (holder instanceof BottleDetectionRecordHolder) {
            ((BottleDetectionRecordHolder) holder).bindData(holder.getAdapterPosition(), (BottleDetectionRecordBean.DataBean.RowsBean) this.mDatas.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_detection_result, whatever the viewType.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detection_result, parent, false);
        return new BottleDetectionRecordHolder(view, mContext, this);
    }

    public class BottleDetectionRecordHolder extends BaseViewHolder<BottleDetectionRecordBean.DataBean.RowsBean> {
        @BindView
        public LinearLayout mLlLeft;
        @BindView
        public TextView mTvPelriBexNo;
        @BindView
        public TextView mTvEnterpriseStellNo;
        @BindView
        public TextView mTvTestDate;
        @BindView
        public TextView mTvBottleOrgName;
        @BindView
        public TextView mBottleDetectionResultTv;

        public BottleDetectionRecordHolder(View view, Context mContext, BaseRecyclerAdapter mAdapter) {
            super(view, mContext, mAdapter);
        }

        @Override
        public void bindData(int position, BottleDetectionRecordBean.DataBean.RowsBean bean) {
            mTvPelriBexNo.setText(bean.getLabelNo());
            try {
                // Keeps the first two dash-separated parts, so "yyyy-MM-dd..." is shown as
                // "yyyy-MM". A null time or one with no dash throws, and mTvTestDate then keeps
                // its previous text.
                String[] strs = bean.getCurTestTime().split("-");
                mTvTestDate.setText(String.valueOf(strs[0] + "-" + strs[1]));
            } catch (Exception e) {
                // missing or malformed test time: leave the date as it is
            }

            mTvEnterpriseStellNo.setText(bean.getEnterpriseSteelNo());
            mTvBottleOrgName.setText(bean.getBottleOrgName());
            // Only testResult 1 shows 合格 in green. Any other value shows 报废 in orange.
            if (1 == bean.getTestResult()) {
                mBottleDetectionResultTv.setTextColor(ContextCompat.getColor(mContext, R.color.green_006400));
                mBottleDetectionResultTv.setText("合格");
            } else {
                mBottleDetectionResultTv.setTextColor(ContextCompat.getColor(mContext, R.color.orange_DEB887));
                mBottleDetectionResultTv.setText("报废");
            }

        }

        @Override
        public void bindViews(View holder) {
            // Fills the @BindView fields from this row's item view.
            ButterKnife.bind(this, holder);
        }
    }
}
