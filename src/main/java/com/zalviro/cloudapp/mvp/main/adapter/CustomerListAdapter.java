/*
 * Shows a list of customers in a RecyclerView and uses an empty-state holder with a "no matching
 * records" text when the data list is empty. getItemViewType returns 10 for the empty case and 11
 * otherwise. onCreateViewHolder turns 11 into a customer row and any other type into the empty
 * holder, and onBindViewHolder fills whichever holder it gets. Each customer row shows an avatar,
 * name, two-character type badge, referrer, card number, creation time, address and a tappable
 * phone number. A tap on the row goes to the adapter's item click listener with the row's position
 * and item.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;

import com.bumptech.glide.DrawableTypeRequest;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;
import app.util.PhoneUtil;

/**
 * Description:客户列表
 */
public class CustomerListAdapter extends BaseRecyclerAdapter {

    public CustomerListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on position, so either every
        // row is a customer row or the adapter is in its empty state.
        if (data.size() == 0) {
            return 10;
        }
        return 11;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(holder.getAdapterPosition(), "没有相关记录");
        } else if (holder instanceof CustomerListHolder1) {
            ((CustomerListHolder1) holder).bindData(holder.getAdapterPosition(), (CustomerListBean.DataBean.RowsBean) data.get(holder.getAdapterPosition()));
            // A new listener is set on every bind and reads the position at click time, so a row
            // that has moved since binding still reports its current index and item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to an item, so the lookup in
                    // data is skipped.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 11, including 10, falls through to the empty layout.
        if (viewType == 11) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_customer_list1, parent, false);
            return new CustomerListHolder1(itemView, context, this);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
        return new EmptyViewHolder(itemView, context, this);
    }

    /**
     * Row holder for one customer; its view fields are assigned by the ButterKnife.bind call in
     * initViews.
     */
    public static class CustomerListHolder1 extends BaseViewHolder<CustomerListBean.DataBean.RowsBean> {
        @BindView(R.id.customer_avatar)
        public ImageView mCustomerAvatar;
        @BindView(R.id.name_tv)
        public TextView mNameTv;
        @BindView(R.id.customer_type_tv)
        public TextView mCustomerTypeTv;
        @BindView(R.id.referrerName)
        public TextView mReferrerName;
        @BindView(R.id.customerStatus)
        public TextView mCustomerStatus;
        @BindView(R.id.nameLl)
        public LinearLayout mNameLl;
        @BindView(R.id.numberLl)
        public LinearLayout mNumberLl;
        @BindView(R.id.more)
        public ImageView mMore;
        @BindView(R.id.view4)
        public View mView4;
        @BindView(R.id.customer_phone_tv)
        public TextView mCustomerPhoneTv;
        @BindView(R.id.customer_code)
        public TextView mCustomerCode;
        @BindView(R.id.customer_address_tv)
        public TextView mCustomerAddressTv;
        @BindView(R.id.time)
        public TextView mTime;
        @BindView(R.id.view3)
        public View mView3;

        public CustomerListHolder1(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, final CustomerListBean.DataBean.RowsBean data) {
            // 客户头像
            DrawableTypeRequest headimgurl = com.bumptech.glide.Glide.with(context).load(data.getHeadimgurl());
            // The default head icon is both the placeholder while loading and the fallback when
            // the load fails. The image then fades in over 1000 ms and is centre-cropped, and into
            // starts the request for mCustomerAvatar.
            headimgurl.placeholder(R.mipmap.icon_customer_head);
            headimgurl.crossFade(1000);
            headimgurl.error(R.mipmap.icon_customer_head);
            headimgurl.centerCrop();
            headimgurl.into(mCustomerAvatar);
            // 客户名字
            mNameTv.setText(data.getName());
            // 推荐人
            if (!TextUtils.isEmpty(data.getReferrerName())) {
                String referrerName = data.getReferrerName();
                // Names of up to four characters get the "(推荐人)" label appended, so "ABCD" shows
                // as "ABCD(推荐人)", while "ABCDE" is shown bare.
                if (referrerName.length() <= 4) {
                    referrerName = referrerName + "(推荐人)";
                }
                mReferrerName.setText(referrerName);
            } else {
                // An empty or missing referrer clears the text, since a recycled row may still
                // show the previous customer's referrer.
                mReferrerName.setText("");
            }
            // 会员卡号
            if (TextUtils.isEmpty(data.getMemberCardNum())) {
                // GONE takes the card number out of the layout; the VISIBLE branch restores it for
                // a reused row that hid it before.
                mCustomerCode.setVisibility(View.GONE);
            } else {

                mCustomerCode.setVisibility(View.VISIBLE);
                mCustomerCode.setText(String.valueOf(data.getMemberCardNum()));
            }
            if (!TextUtils.isEmpty(data.getCreateTime())) {
                mTime.setText(data.getCreateTime());
            } else {
                mTime.setText("");
            }
            if (data.getAddressListVO() != null) {
                CustomerListBean.DataBean.RowsBean.AddressListVOBean addressListVO = data.getAddressListVO();
                String provinceName = addressListVO.getProvinceName();
                String cityName = addressListVO.getCityName();
                String detailAddr = addressListVO.getDetailAddr();
                // Province, city and detail address are joined with no separator; the "---" text
                // below is used only when the whole address object is missing.
                mCustomerAddressTv.setText(provinceName + cityName + detailAddr);
            } else {
                mCustomerAddressTv.setText("---");
            }
            // Cleared before styling because only the "商业" type writes a status in
            // applyCustomerTypeStyle, so every other type leaves it empty.
            mCustomerStatus.setText("");
            applyCustomerTypeStyle(data);
            if (TextUtils.isEmpty(data.getPhone())) {
                mCustomerPhoneTv.setVisibility(View.GONE);
            } else {
                mCustomerPhoneTv.setVisibility(View.VISIBLE);
                mCustomerPhoneTv.setText(String.valueOf(data.getPhone()));
                // Attached only when a number exists; on click it reads data.getPhone() again and
                // passes it to PhoneUtil.callPhone with the holder's context.
                mCustomerPhoneTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtil.callPhone(context, data.getPhone());
                    }
                });
            }
        }

        /**
         * Sets the badge from the first two characters of the class name, so customerClassName
         * must be non-null and at least two characters long. For example, "居民用户" gives "居民" with
         * blue text and the resident label. Five prefixes get their own colour and background; any
         * other prefix only sets the text.
         */
        public final void applyCustomerTypeStyle(CustomerListBean.DataBean.RowsBean data) {
            final String customerClassName = data.getCustomerClassName();
            final String substring = customerClassName.substring(0, 2);
            mCustomerTypeTv.setText(substring);
            switch (substring) {
                case "居民":
                    mCustomerTypeTv.setTextColor(ContextCompat.getColor(context, R.color.blue_267EC1));
                    mCustomerTypeTv.setBackground(ContextCompat.getDrawable(context, R.drawable.label_resident));
                    break;
                case "非居":
                    mCustomerTypeTv.setTextColor(ContextCompat.getColor(context, R.color.blue_00C4C6));
                    mCustomerTypeTv.setBackground(ContextCompat.getDrawable(context, R.drawable.label_non_resident));
                    break;
                case "商业":
                    mCustomerTypeTv.setTextColor(ContextCompat.getColor(context, R.color.orange_F29F4C));
                    mCustomerTypeTv.setBackground(ContextCompat.getDrawable(context, R.drawable.label_business));
                    // Business customers also show their status name, or nothing when it is null.
                    mCustomerStatus.setText(data.getStatusName() == null ? "" : data.getStatusName());
                    break;
                case "批发":
                    mCustomerTypeTv.setTextColor(ContextCompat.getColor(context, R.color.RED_E56D78));
                    mCustomerTypeTv.setBackground(ContextCompat.getDrawable(context, R.drawable.label_wholesale));
                    break;
                case "门店":
                    mCustomerTypeTv.setTextColor(ContextCompat.getColor(context, R.color.violet_7650F1));
                    mCustomerTypeTv.setBackground(ContextCompat.getDrawable(context, R.drawable.label_store));
                    break;
            }

        }

    }
}
