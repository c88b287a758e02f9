/*
 * Shows a print-ticket preview as a list made of one head row, item rows and one footer row, all
 * taken by position from the inherited data list. getItemViewType picks the row kind from the
 * position alone, and onCreateViewHolder inflates the matching layout. onBindViewHolder then hands
 * the element to that holder's bindData, which fills views only when the element has the expected
 * type: PrintBillBean for the head and footer, Mode for item rows. The footer's two print buttons
 * report back through the OnTicketActionListener held in listener.
 */
package com.zalviro.cloudapp.mvp.bluetooth.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.model.Mode;
import com.zalviro.cloudapp.mvp.bluetooth.model.PrintBillBean;

import app.util.QrCodeUtil;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class TicketPreviewAdapter extends BaseRecyclerAdapter {

    public interface OnTicketActionListener {
        /**
         * Receives 1 when tvPrint is clicked and 0 when tvOneSelfPrint is clicked.
         */
        void onAction(int print);
    }

    public OnTicketActionListener listener;

    public TicketPreviewAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int position) {
        // With a null or empty list this defers to the base adapter's type, which
        // onCreateViewHolder treats as an item row.
        if (data != null && data.size() > 0) {
            // The head check comes first, so a one-element list gets only a head row and no
            // footer. With four elements, positions 0, 1, 2 and 3 map to 101, 102, 102 and 103.
            if (position == 0) {
                return 101;
            } else if (position == data.size() - 1) {
                return 103;
            } else {
                return 102;
            }
        }
        return super.getItemViewType(position);
    }

    public void setOnActionListener(OnTicketActionListener listener) {
        this.listener = listener;
    }



    public class TicketPreviewHeadHolder extends BaseViewHolder {
        @BindView(R.id.tvCompanyName)
        public TextView tvCompanyName;
        @BindView(R.id.tvOrder)
        public TextView tvOrder;
        @BindView(R.id.tvOrderNo)
        public TextView tvOrderNo;
        @BindView(R.id.tvOrderSource)
        public TextView tvOrderSource;
        @BindView(R.id.tvOrderTime)
        public TextView tvOrderTime;


        public TicketPreviewHeadHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, Object bean) {
            if (bean instanceof PrintBillBean) {
                PrintBillBean data = (PrintBillBean) bean;
                // Head values are set as given, except order number and time, which String.format
                // prefixes with bracketed labels.
                tvCompanyName.setText(data.getTittle());
                tvOrder.setText(data.getOrderType());
                tvOrderNo.setText(String.format("【订单编号】%s", data.getOrderNo()));
                tvOrderTime.setText(String.format("【订单时间】%s", data.getOrderTime()));
                tvOrderSource.setText(data.getOrderPayType());
            }
        }
    }


    public class TicketPreviewBodyHolder extends BaseViewHolder {

        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvCount)
        public TextView tvCount;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;


        public TicketPreviewBodyHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, Object bean) {
            // An element in the middle of the list that is not a Mode leaves the row's views
            // unchanged.
            if (bean instanceof Mode) {
                Mode data = (Mode) bean;
                tvName.setText(data.getName());
                tvCount.setText(data.getNumber());
                tvPrice.setText(data.getPrice());
            }


        }
    }


    public class TicketPreviewFooterHolder extends BaseViewHolder {
        @BindView(R.id.deliveryCost)
        public TextView deliveryCost;
        @BindView(R.id.discount)
        public TextView discount;
        @BindView(R.id.totalPrice)
        public TextView totalPrice;
        @BindView(R.id.address)
        public TextView address;
        @BindView(R.id.linkMan)
        public TextView linkMan;
        @BindView(R.id.ivQrCode)
        public ImageView ivQrCode;
        @BindView(R.id.tvPrint)
        public TextView tvPrint;
        @BindView(R.id.tvOneSelfPrint)
        public TextView tvOneSelfPrint;


        public TicketPreviewFooterHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, Object bean) {
            // These handlers read the listener field at click time, so a listener set after
            // binding still receives the event.
            tvPrint.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAction(1);
                }
            });
            tvOneSelfPrint.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAction(0);
                }
            });
            // The click handlers are attached before this type check, so the print buttons respond
            // even when the footer element is not a PrintBillBean.
            if (bean instanceof PrintBillBean) {
                PrintBillBean data = (PrintBillBean) bean;
                deliveryCost.setText(String.format("【配送费】%s", data.getDeliveryFee()));
                discount.setText(String.format("【优惠】%s", data.getCouponFee()));
                totalPrice.setText(String.format("合计：%s", data.getTotal()));
                address.setText(data.getAddress());
                linkMan.setText(data.getPhone());
                //二维码生成
                Bitmap qrcode = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
                // A new 300 by 300 bitmap is created on every bind and passed to
                // QrCodeUtil.generateQrCode with the bill's QR content before it is shown in
                // ivQrCode.
                QrCodeUtil.generateQrCode(data.getQrCode(), qrcode);
                ivQrCode.setImageBitmap(qrcode);
            }
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The three holder classes are distinct, so at most one of these checks matches a given
        // holder.
        if (holder instanceof TicketPreviewHeadHolder) {
            ((TicketPreviewHeadHolder) holder).bindData(position, data.get(position));
        }
        if (holder instanceof TicketPreviewFooterHolder) {
            ((TicketPreviewFooterHolder) holder).bindData(position, data.get(position));
        }
        if (holder instanceof TicketPreviewBodyHolder) {
            ((TicketPreviewBodyHolder) holder).bindData(position, data.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 101 and 103 gets the item layout, including 102 and the base
        // adapter's default.
        if (viewType == 101) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_preview_head, parent, false);
            return new TicketPreviewHeadHolder(view, context, this);
        } else if (viewType == 103) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_preview_footer, parent, false);
            return new TicketPreviewFooterHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_preview_body, parent, false);
            return new TicketPreviewBodyHolder(view, context, this);
        }
    }

}
