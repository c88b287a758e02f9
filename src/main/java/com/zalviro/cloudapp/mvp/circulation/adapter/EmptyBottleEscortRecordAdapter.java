/*
 * Lists empty-bottle escort records, each row built from a TranOrderInfoBean.DataBean.RowsBean,
 * and falls back to one placeholder row when the list is empty. The layout id R.layout.item_empty
 * doubles as the placeholder's view type. getItemViewType returns it for the empty case, and
 * onCreateViewHolder inflates an EmptyViewHolder for it while treating every other type as a data
 * row. EmptyBottleEscortHolder is an inner class so that its bindData can read the adapter's data
 * to find the last row.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class EmptyBottleEscortRecordAdapter extends BaseRecyclerAdapter {

    public EmptyBottleEscortRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Gives one slot for the placeholder when there is no data. Otherwise the count comes from
        // BaseRecyclerAdapter.
        if (data.size() == 0) {
            return 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0) {
            return R.layout.item_empty;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EmptyBottleEscortHolder) {
            ((EmptyBottleEscortHolder) holder).bindData(position, (TranOrderInfoBean.DataBean.RowsBean) data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener == null)
                        return;
                    // Uses the position captured when the row was bound, not the holder's current
                    // adapter position.
                    itemClickListener.onItemClick(position, data.get(position));
                }
            });
        }

        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Matches the type that getItemViewType returns for the empty case. The same layout id
        // serves as both the type and the layout that is inflated.
        if (viewType == R.layout.item_empty) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_bottle_escort, parent, false);
            return new EmptyBottleEscortHolder(view, context, this);
        }
    }

    public class EmptyBottleEscortHolder extends BaseViewHolder<TranOrderInfoBean.DataBean.RowsBean> {
        @BindView(R.id.license_plate)
        public TextView mLicensePlate;
        @BindView(R.id.textView7)
        public TextView mTextView7;
        @BindView(R.id.driverName)
        public TextView mDriverName;
        @BindView(R.id.loadingTime)
        public TextView mLoadingTime;
        @BindView(R.id.textView14)
        public TextView mTextView14;
        @BindView(R.id.emptyBottleTotal)
        public TextView mEmptyBottleTotal;
        @BindView(R.id.view7)
        public View mView7;
        @BindView(R.id.imageView2)
        public ImageView mImageView2;
        @BindView(R.id.line)
        public View mLine;


        public EmptyBottleEscortHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, TranOrderInfoBean.DataBean.RowsBean bean) {

            // Hides mView7 on the last row only, and INVISIBLE keeps its space in the layout. The
            // else branch makes it visible again when a recycled holder moves off the last
            // position.
            if (position == EmptyBottleEscortRecordAdapter.this.data.size() - 1) {
                mView7.setVisibility(View.INVISIBLE);
            } else {
                mView7.setVisibility(View.VISIBLE);
            }
            // mLine is hidden on every row, whatever its position.
            mLine.setVisibility(View.GONE);
            mLicensePlate.setText(bean.getVehicleNo());
            // Puts the label and the delivery time on two separate lines.
            mLoadingTime.setText(String.valueOf("接收时间\n" + bean.getDeliveryTime()));
            mDriverName.setText(bean.getDriverName());
            // String.valueOf turns the bottle count into text before it is passed to setText.
            mEmptyBottleTotal.setText(String.valueOf(bean.getBotCount()));

        }


        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
