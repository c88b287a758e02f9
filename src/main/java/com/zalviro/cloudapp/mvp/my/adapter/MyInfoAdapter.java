/*
 * Lists the entries of a personal-info settings screen, one item_setting row per EntryBean. Each
 * bean's type decides what the row's right side shows: the user's avatar, a text value with a
 * status color, or a QR code icon. Row clicks go to the inherited itemClickListener with the
 * clicked position and bean, read through two static accessors that return the same field.
 */
package com.zalviro.cloudapp.mvp.my.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleImageView;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import app.res.listener.OnItemClickListener;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.base.UserSession;
import app.util.ImageUtil;

public class MyInfoAdapter extends BaseRecyclerAdapter<EntryBean> {


    public MyInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SettingViewHolder) {
            ((SettingViewHolder) holder).bindData(position, data.get(position));
            // A fresh click listener is set on each bind. It reads the adapter position at click
            // time and does nothing when no listener is set or the row has no position
            // (NO_POSITION, as during removal).
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyInfoAdapter.getClickListener(MyInfoAdapter.this) != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        MyInfoAdapter.getItemListener(MyInfoAdapter.this).onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false);
        return new SettingViewHolder(view, context, this);
    }


    public class SettingViewHolder extends BaseViewHolder<EntryBean> {

        @BindView(R.id.setting_left_icon_iv)
        public ImageView mSettingLeftIconIv;
        @BindView(R.id.name_tv)
        public TextView mNameTv;
        @BindView(R.id.goto_tv)
        public TextView mGotoTv;
        @BindView(R.id.head_img)
        public com.zalviro.cloudapp.base.widget.CircleImageView mHeadImg;
        @BindView(R.id.more)
        public ImageView mMore;
        @BindView(R.id.qr_code_iv)
        public ImageView mQrCodeIv;
        @BindView(R.id.line)
        public View mLine;

        public SettingViewHolder(View view, Context context, BaseRecyclerAdapter recyclerAdapter) {
            super(view, context, recyclerAdapter);

        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, EntryBean bean) {
            // Optional views are reset first because holders are recycled, and each type case then
            // shows only what it needs. The avatar is made invisible rather than gone, so it keeps
            // its space. A type other than 0, 1 or 2 leaves them all hidden and keeps the recycled
            // row's value text.
            mSettingLeftIconIv.setVisibility(View.GONE);
            mNameTv.setText(bean.getLabel());
            mHeadImg.setVisibility(View.INVISIBLE);
            mQrCodeIv.setVisibility(View.GONE);
            switch (bean.getType()) {
                // Type 0 shows the user's avatar and clears the value text.
                case 0:
                    mHeadImg.setVisibility(View.VISIBLE);
                    mGotoTv.setText("");
                    // A logo path containing /storage/ is decoded straight from that path at width
                    // 500 and shown right away.
                    if (UserSession.getUserLogo().contains("/storage/")){
                        Bitmap bitmap=ImageUtil.decodeBitmapByWidth(UserSession.getUserLogo(),500);
                        // If decoding fails, the bitmap is skipped and Glide still loads the
                        // logo below.
                        if (bitmap != null){
                            mHeadImg.setImageBitmap(bitmap);
                        }
                    }
                    // Glide then loads the same logo, with tx1 as placeholder and error image and
                    // a 1000 ms cross-fade.
                    Glide.with(context)
                            .load(UserSession.getUserLogo())
                            .placeholder(R.mipmap.tx1)
                            .crossFade(1000)
                            .error(R.mipmap.tx1)
                            .into(mHeadImg);
                    break;
                case 1:
                    // Type 1 shows the bean's content as the value, colored gray unless the code
                    // is 7.
                    mGotoTv.setText(bean.getContent());
                    int color = ContextCompat.getColor(context, R.color.GRAY_66);
                    // For code 7 the content is a verification status: verified turns green,
                    // review rejected turns red, not verified and under review stay gray, and any
                    // other text keeps the gray default.
                    if (bean.getCode() == 7) {
                        switch (bean.getContent()) {
                            case "未认证":
                                color = ContextCompat.getColor(context, R.color.GRAY_66);
                                break;
                            case "已认证":
                                color = ContextCompat.getColor(context, R.color.GREEN_1DA239);
                                break;
                            case "审核中":
                                color = ContextCompat.getColor(context, R.color.GRAY_66);
                                break;
                            case "审核不通过":
                                color = ContextCompat.getColor(context, R.color.RED_E83F52);
                                break;
                        }
                    }
                    mGotoTv.setTextColor(color);
                    break;
                case 2:
                    // Type 2 shows the QR code icon with no value text.
                    mQrCodeIv.setVisibility(View.VISIBLE);
                    mGotoTv.setText("");
                    break;
            }

            // Only the last row hides its divider; with 5 entries, position 4.
            if (position == data.size() - 1) {
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both accessors return the same itemClickListener field; the click handler null-checks
     * through one and calls through the other.
     */
    public static OnItemClickListener getClickListener(MyInfoAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static OnItemClickListener getItemListener(MyInfoAdapter adapter) {
        return adapter.itemClickListener;
    }
}
