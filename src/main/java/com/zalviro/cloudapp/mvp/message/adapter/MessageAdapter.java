/*
 * Adapts MessageUserTable rows to a conversation list and shows a single placeholder row when
 * there is no data. Each row shows an unread badge, an icon or avatar chosen by type, a shortened
 * message and a formatted send time. A tap opens SessionActivity for that row's code. Delete asks
 * for confirmation, removes the stored messages and posts the code on "messageReceive3" without
 * changing the adapter's own data. getItemCount and getItemViewType both branch on the data size,
 * so the placeholder and the real rows never appear together.
 */
package com.zalviro.cloudapp.mvp.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.db.MessageUserDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.mvp.message.activity.SessionActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;
import app.base.RxBus;
import app.util.DateUtil;
import app.util2.DateFormatter;
import app.util2.DialogUtils;

/**
 * 消息列表适配器
 */
public class MessageAdapter extends BaseRecyclerAdapter<MessageUserTable> {
    /**
     * Passes the context to BaseRecyclerAdapter. The holders and the click handlers use it later.
     */
    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the placeholder row still appears.
        if (data.size() == 0) {
            return 1;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 10 is the placeholder and type 11 a message row. Position is ignored because all
        // rows share one type.
        if (data.size() == 0) {
            return 10;
        } else {
            return 11;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The data is read at the holder's current adapter position rather than at the position
        // parameter.
        if (holder instanceof MessageHolder) {
            ((MessageHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "没有相关记录");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than 11 inflates the placeholder layout.
        switch (viewType) {
            case 11:
                View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
                holder = new MessageHolder(view, context, this);
                break;
            default:
                View emptyView = LayoutInflater.from(context).inflate(R.layout.item_no_msg, parent, false);
                holder = new EmptyViewHolder(emptyView, context, this);
                break;
        }
        return holder;
    }

    /**
     * One conversation row. bindData replaces its listeners on every bind, so they always refer to
     * the current item.
     */
    public class MessageHolder extends BaseViewHolder<MessageUserTable> {

        @BindView(R.id.iv_message_photo)
        public ImageView mIvMessagePhoto;
        @BindView(R.id.tv_message_title)
        public TextView mTvMessageTitle;
        @BindView(R.id.tv_message_contain)
        public TextView mTvMessageContain;
        @BindView(R.id.msg_count_tv)
        public TextView mMsgCountTv;
        @BindView(R.id.tv_message_time)
        public TextView mTvMessageTime;
        @BindView(R.id.delete_tv)
        public TextView mDeleteTv;
        @BindView(R.id.item_view_rl)
        public RelativeLayout mItemViewRl;


        public MessageHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);

        }

        @Override
        public void initViews(View view) {
            // Binds the annotated fields for this row's view.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, MessageUserTable item) {
            int iconRes;
            // 0 hides the badge, 42 shows "42" and 100 shows "99+".
            int msgCount = item.getIsReadCount();
            if (msgCount == 0) {
                mMsgCountTv.setVisibility(View.GONE);
            } else {
                mMsgCountTv.setVisibility(View.VISIBLE);
                if (msgCount > 99) {
                    mMsgCountTv.setText("99+");
                } else {
                    mMsgCountTv.setText(String.valueOf(msgCount));
                }
            }
            //根据类型显示指定消息图标
            switch (item.getType()) {
                // Maps type codes to icons. Unlisted codes fall back to msg_msg, but type 0 never
                // uses iconRes because it takes the avatar branch below.
                case 10:
                    iconRes = R.mipmap.msg_wechat;
                    break;
                case 11:
                    iconRes = R.mipmap.msg_kf;
                    break;
                case 12:
                    iconRes = R.mipmap.msg_md;
                    break;
                case 13:
                    iconRes = R.mipmap.msg_lb;
                    break;
                case 14:
                    iconRes = R.mipmap.msg_bx;
                    break;
                case 30:
                    iconRes = R.mipmap.msg_lz;
                    break;
                case 99:
                    iconRes = R.mipmap.msg_wy;
                    break;
                case 999:
                    iconRes = R.mipmap.msg_ld;
                    break;
                default:
                    iconRes = R.mipmap.msg_msg;
                    break;
            }
            //设置对应对象的头像
            if (item.getType() == 0) {
                // Type 0 loads the sender's header image. The placeholder and error image are the
                // default icon, the cross-fade lasts 1000 ms and the memory cache is skipped.
                DrawableTypeRequest builder = Glide.with(context).load(item.getSendHeader());
                builder.placeholder(R.mipmap.msg_type_normal);
                builder.error(R.mipmap.msg_type_normal);
                builder.crossFade(1000);
                builder.skipMemoryCache(true);
                builder.into(mIvMessagePhoto);
                mIvMessagePhoto.setImageResource(R.mipmap.msg_type_normal);
            } else {
                mIvMessagePhoto.setImageResource(iconRes);
            }
            mTvMessageTitle.setText(item.getName());
            String messageStr = item.getMessage();
            // A null message shows as blank.
            if (messageStr == null) {
                mTvMessageContain.setText("");
            } else {
                // A 20-character message shows its first 15 characters followed by "..."; one of
                // exactly 15 characters is shown whole.
                if (messageStr.length() > 15) {
                    mTvMessageContain.setText(String.valueOf(messageStr.substring(0, 15) + "..."));
                } else {
                    mTvMessageContain.setText(messageStr);
                }
            }
            // sendtime is parsed with the pattern "yyyy-MM-dd HH:mm:ss", and the resulting epoch
            // milliseconds are formatted by DateFormatter.
            String time = DateFormatter.formatTime(DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", item.getSendtime()).getTime());
            mTvMessageTime.setText(time);

            mDeleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming deletes the stored messages for this code and receive code, then
                    // posts the code so subscribers can refresh. Cancelling only closes the
                    // dialog.
                    DialogUtils.showDialog(MessageAdapter.MessageHolder.this.context, "删除", "取消", "删除后该聊天消息记录将清空", (dialog, which) -> {
                        MessageUserDaoOpen.deleteMessageUser(item.getCode(), item.getReceiveCode());
                        RxBus.getInstance().post("messageReceive3", item.getCode());
                        dialog.dismiss();
                    }, (dialog, which) -> {
                        dialog.dismiss();
                    });
                }
            });
            mItemViewRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras match what SessionActivity.initComponents reads, so type 0
                    // becomes dateType "0" and shows the input bar. The context must be a
                    // MainActivity, which starts the session with request code 10.
                    Intent intent = new Intent(context, SessionActivity.class);
                    intent.putExtra("userCardId", item.getCode());
                    intent.putExtra("title", item.getName());
                    intent.putExtra("dateType", String.valueOf(item.getType()));
                    ((MainActivity) (context)).startActivityForResult(intent, 10);
                }
            });
        }
    }
}
