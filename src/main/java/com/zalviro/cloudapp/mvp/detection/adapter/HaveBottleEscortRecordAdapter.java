/*
 * Shows heavy-bottle escort records in a RecyclerView, one row per transport order, with a
 * placeholder row when the list is empty. getItemCount, getItemViewType and onCreateViewHolder
 * each check for an empty list, so an empty data list yields a single item_empty row and a
 * non-empty list yields escort rows. Each escort row is filled by its holder from a RowsBean,
 * including dispatch state, colours and divider visibility. A tap on a row is passed to the shared
 * item click listener with its position and item.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

/**
 * 重瓶押运记录适配器
 */
public class HaveBottleEscortRecordAdapter extends BaseRecyclerAdapter {

    public HaveBottleEscortRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Reports one row for an empty list so the placeholder can show; otherwise the count comes
     * from the base adapter.
     */
    @Override
    public int getItemCount() {
        if (data.size() == 0) {
            return 1;
        }
        return super.getItemCount();
    }

    /**
     * The empty layout's resource id is reused as the view type, which onCreateViewHolder matches
     * to choose the placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0) {
            return R.layout.item_empty;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HaveBottleEscortRecordHolder) {
            HaveBottleEscortRecordHolder vholder = (HaveBottleEscortRecordHolder) holder;
            // The item is cast to RowsBean, so every entry in data must be of that type.
            vholder.bindData(position, (TranOrderInfoBean.DataBean.RowsBean) data.get(position));
            // The listener keeps the position from bind time and reads data.get(position) when the
            // tap happens, so the list must not change between binding and the click.
            vholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, data.get(position));
                    }

                }
            });
        }
        // The placeholder shows a fixed "no task records" message and ignores the position.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "暂无任务记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than the empty layout's id inflates an escort record row.
        if (viewType == R.layout.item_empty) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent,
                    false);
            return new EmptyViewHolder(view, context, this);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_heavy_bottle_escort, parent,
                false);
        return new HaveBottleEscortRecordHolder(view, context, this);
    }

    public class HaveBottleEscortRecordHolder extends
            BaseViewHolder<TranOrderInfoBean.DataBean.RowsBean> {

        @BindView(R.id.tranOrderCode)
        public TextView mTranOrderCode;// 批次号
        @BindView(R.id.license_plate)
        public TextView mLicensePlate;// 车牌号
        @BindView(R.id.driver)
        public TextView mDriver;// 司机名称
        @BindView(R.id.bottle_count)
        public TextView mBottleCount;// 瓶数量
        @BindView(R.id.escort)
        public TextView mEscort;// 押运员
        @BindView(R.id.arrow)
        public ImageView mArrow;
        @BindView(R.id.escortState)
        public TextView mEscortState;// 已发车，未发车
        @BindView(R.id.escortTime)
        public TextView mEscortTime;// 配送时间
        @BindView(R.id.line)
        public View mLine;
        @BindView(R.id.escortText)
        public TextView mEscortText;//押运员文字

        public HaveBottleEscortRecordHolder(View itemView, Context context,
                                            BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, TranOrderInfoBean.DataBean.RowsBean rowsBean) {
            // The divider under the last row is made INVISIBLE, not GONE, so the row keeps its
            // height. For example, with 3 records only position 2 hides its line.
            if (position == data.size() - 1) {
                mLine.setVisibility(View.INVISIBLE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
            mTranOrderCode.setText(String.valueOf("批次号:" + rowsBean.getTranOrderCode()));
            mLicensePlate.setText(String.valueOf(rowsBean.getVehicleNo()));
            // An empty or missing bottle amount is shown as "0瓶" rather than a bare unit.
            mBottleCount.setText(String.valueOf((TextUtils.isEmpty(rowsBean.getBotAmount())
                    ? "0"
                    : rowsBean.getBotAmount()) + "瓶"));
            mDriver.setText(String.valueOf(rowsBean.getDriverName()));
            // Dispatch state is taken only from whether a sign picture exists: none means not yet
            // dispatched (orange), any non-empty value means dispatched (blue).
            if (TextUtils.isEmpty(rowsBean.getSignPicture())) {
                mEscortState.setText("未发车");
                mEscortState.setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
            } else {
                mEscortState.setText("已发车");
                mEscortState.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
            }

            // A null escort name becomes an empty string, because String.valueOf on a null
            // reference would print the text "null".
            mEscort.setText(String.valueOf(rowsBean.getEscortName() == null ? "" :
                    rowsBean.getEscortName()));
            mEscortTime.setText(rowsBean.getDeliveryTime());

            // The escort label is hidden when there is no escort name, so a blank row does not
            // show a caption with no value; INVISIBLE keeps the layout in place.
            if (TextUtils.isEmpty(rowsBean.getEscortName())) {
                mEscortText.setVisibility(View.INVISIBLE);
            } else {
                mEscortText.setVisibility(View.VISIBLE);
            }
        }
    }
}
