/*
 * Shows delivery batches in a RecyclerView, or a single placeholder row when there are none.
 * getItemCount and getItemViewType agree on the empty case: with no data the adapter reports one
 * item of type 101, which onCreateViewHolder inflates as an EmptyViewHolder. Otherwise every
 * position is type 102 and gets a DriverDeliveryHolder. Its bindData fills in the vehicle,
 * departure time, batch code, crew and bottle counts from a
 * SupplyCustomerTranOrdersBean.DataBean.RowsBean. Taps on a row go to the itemClickListener
 * inherited from BaseRecyclerAdapter.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.SupplyCustomerTranOrdersBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class DriverDeliveryListAdapter extends BaseRecyclerAdapter {

    public DriverDeliveryListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Reports one item when the list is empty, so the placeholder row has a slot. For example,
        // 0 rows gives a count of 1, and 4 rows gives 4.
        return data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 101 marks the placeholder and 102 marks a data row. onCreateViewHolder must test for the
        // same two codes.
        if (data == null || data.size() == 0) {
            return 101;
        }
        return 102;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DriverDeliveryHolder) {

            ((DriverDeliveryHolder) holder).bindData(position, (SupplyCustomerTranOrdersBean.DataBean.RowsBean) data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the click happens rather than using the bound
                    // position, so a row that has moved since binding reports its current index. A
                    // NO_POSITION result, meaning the row is being removed, is ignored.
                    int clickedPosition = holder.getAdapterPosition();
                    if (itemClickListener != null && clickedPosition != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(clickedPosition, data.get(clickedPosition));
                    }

                }
            });
        } else {
            ((EmptyViewHolder) holder).bindData(position, "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 102) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_driver_delivery, parent, false);
            return new DriverDeliveryHolder(view, context, this);
        } else if (viewType == 101) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_only_img, parent, false);
            return new EmptyViewHolder(view, context, this);
        }
        // Any view type other than 101 or 102 yields null.
        return null;
    }

    public static class DriverDeliveryHolder extends BaseViewHolder<SupplyCustomerTranOrdersBean.DataBean.RowsBean> {
        @BindView(R.id.vehiclesCard)
        public TextView mVehiclesCard;
        @BindView(R.id.toId)
        public TextView mToId;
        @BindView(R.id.time)
        public TextView mTime;
        @BindView(R.id.imageView)
        public ImageView mImageView;
        @BindView(R.id.guideline11)
        public Guideline mGuideline11;
        @BindView(R.id.guideline12)
        public Guideline mGuideline12;
        @BindView(R.id.textView8)
        public TextView mTextView8;
        @BindView(R.id.shopBotCnt)
        public TextView mShopBotCnt;
        @BindView(R.id.driverName)
        public TextView mDriverName;
        @BindView(R.id.deliver_btn)
        public TextView mDeliverBtn;
        @BindView(R.id.line)
        public View mLine;


        public DriverDeliveryHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, SupplyCustomerTranOrdersBean.DataBean.RowsBean bean) {
            addClick(R.id.deliver_btn);
            // Only the first row gets the blue button styling. Every other row is set to gray
            // explicitly, so a recycled holder that last showed row 0 does not keep the blue look.
            if (position==0){
                mDeliverBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_edge_btn));
                mDeliverBtn.setTextColor(ContextCompat.getColor(context,R.color.blue_29A1F8));
            }else {
                mDeliverBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_edge_btn));
                mDeliverBtn.setTextColor(ContextCompat.getColor(context,R.color.gray_bg_ex));
            }
            mVehiclesCard.setText(bean.getVehicleno());
            // Keeps the characters at indices 11 through 15 of the delivery time. The value must
            // be at least 16 characters long, or substring throws.
            String departTime = bean.getDeliverytime().substring(11, 16);

            mTime.setText(String.format("发车时间：%s", departTime) );

            mToId.setText(String.format("批次号:%s",bean.getTranordercode()));

            // Joins the driver and escort with "、" when an escort is present. With driver A and
            // escort B the row shows "A、B"; with no escort it shows just "A".
            mDriverName.setText(String.valueOf(bean.getDrivername() + (null == bean.getEscortname() ? "" : "、" + bean.getEscortname())));

            // Shows delivered bottles over total bottles, with the first number colored through an
            // HTML font tag. For example, jfbotnum 3 and botnum 10 render as "3/10" with only the
            // 3 colored.
            mShopBotCnt.setText(Html.fromHtml("<font color='#59CF42'>"+bean.getJfbotnum()+"</font>/"+bean.getBotnum()));

        }


        @Override
        public void initViews(View itemView) {
            // Binds the @BindView fields above to the matching views inside itemView.
            ButterKnife.bind(this,itemView);
        }
    }
}
