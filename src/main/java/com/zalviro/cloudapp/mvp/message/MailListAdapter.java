/*
 * Adapts a list of ChatUserFriendsBean.DataBean items to RecyclerView rows, each showing a name
 * and an avatar. onCreateViewHolder inflates item_mail_list into a MailListHolder, whose initViews
 * binds its fields through ButterKnife. onBindViewHolder then hands the row's item to bindData,
 * which fills the text, loads the image with Glide and wires a tap that opens
 * ChatUserFriendActivity for that item.
 */
package com.zalviro.cloudapp.mvp.message;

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
import com.zalviro.cloudapp.mvp.message.activity.ChatUserFriendActivity;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatUserFriendsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class MailListAdapter extends BaseRecyclerAdapter<ChatUserFriendsBean.DataBean> {

    public MailListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_mail_list, parent, false);
        return new MailListHolder(view, context, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MailListHolder) {
            ((MailListHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        }
    }

    public class MailListHolder extends BaseViewHolder<ChatUserFriendsBean.DataBean> {
        @BindView(R.id.chat_list_tx_iv)
        public ImageView mChatListTxIv;
        @BindView(R.id.chat_list_name_iv)
        public TextView mChatListNameIv;
        @BindView(R.id.mail_list_rl)
        public RelativeLayout mMailListRl;

        public MailListHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(final int position, final ChatUserFriendsBean.DataBean item) {
            mChatListNameIv.setText(item.getUsername());
            // A fresh listener replaces the previous one each time a recycled row is rebound, so
            // the tap always carries the current item.
            mMailListRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChatUserFriendActivity.class);
                    // ChatUserFriendActivity reads these two extras by the same keys, so renaming
                    // a key on one side only breaks the lookup.
                    intent.putExtra("userCardId",item.getId());
                    intent.putExtra("userCardImg", item.getLogoimg());
                    context.startActivity(intent);
                }
            });

            DrawableTypeRequest requestBuilder = Glide.with(context).load(item.getLogoimg());
            // The same msg_type_normal image shows while loading and when loading fails, and
            // crossFade fades the loaded image in over 1000 ms.
            requestBuilder.placeholder(R.mipmap.msg_type_normal);
            requestBuilder.error(R.mipmap.msg_type_normal);
            requestBuilder.crossFade(1000);
            requestBuilder.into(mChatListTxIv);

        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
