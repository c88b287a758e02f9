/*
 * Displays a chat session as a RecyclerView list of SessionTable rows in three item layouts,
 * chosen per row from its type and send flag. getItemViewType returns a layout id, and
 * onCreateViewHolder uses that id both to inflate and to pick the holder class. onBindViewHolder
 * then hands the row to the holder's bindData. The send and receive holders read the previous row
 * from the adapter's shared data list to decide whether to show a timestamp. The notice holder
 * parses the row's content as JSON into label/value rows. Taps on message text or on the notice
 * details link open a web page or an order list, depending on the row type and the role name
 * stored in preferences.
 */
package com.zalviro.cloudapp.mvp.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleImageView;
import com.zalviro.cloudapp.mvp.login.model.table.SessionTable;
import com.zalviro.cloudapp.mvp.message.model.entity.ChatTableMessage;
import com.zalviro.cloudapp.mvp.order.activity.OrderListActivity;
import com.zalviro.cloudapp.mvp.order.activity.StoreOrderListActivity;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.base.UserSession;
import app.util2.DateFormatter;
import app.util2.PrefsHelper;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util.DateUtil;

import java.util.Date;
import java.util.Map;

public class SessionAdapter extends BaseRecyclerAdapter<SessionTable> {

    /**
     * This listener is attached only to notice rows, and only if it is non-null when the row is
     * bound. Setting it later affects only rows bound after that.
     */
    public View.OnTouchListener touchListener;

    public SessionAdapter(Context application) {
        super(application);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows with type 0 split on getIsSend: true maps to the receive layout and false to the
        // send layout. Any other type, for example 10 or 99, uses the notice layout.
        SessionTable data = this.data.get(position);
        if (data.getType() == 0) {
            if (data.getIsSend()) {
                return R.layout.item_text_receive;
            } else {
                return R.layout.item_text_send;
            }
        } else {
            return R.layout.item_text_notice;
        }
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Appends at the end and notifies only that one position, so the list inserts a single row
     * instead of rebinding everything. The new row's timestamp decision is then made against the
     * row that was last before it.
     */
    public void addItem(SessionTable item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so it doubles as the resource to
        // inflate. Inflating with attachToRoot false lets the RecyclerView add the view itself.
        // Any other value falls through to null.
        if (viewType == R.layout.item_text_send) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_text_send, parent, false);
            return new SendViewHolder(view, context, this);
        } else if (viewType == R.layout.item_text_receive) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_text_receive, parent, false);
            return new ReceiveViewHolder(view, context, this);
        } else if (viewType == R.layout.item_text_notice) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_text_notice, parent, false);
            return new NoticeViewHolder(view, context, this);
        }
        return null;
    }

    /**
     * Binds using the holder's adapter position rather than the position argument. For notice rows
     * only, it then adds the touch listener and a long-click callback. Send and receive rows get
     * no listeners here; their text clicks are set inside bindData.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((BaseViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));

        if (holder instanceof NoticeViewHolder) {
            if (touchListener != null)
                holder.itemView.setOnTouchListener(touchListener);
            // The handler reports the holder's adapter position at click time, not at bind time.
            // It returns false, so the long click is not marked as consumed.
            if (itemLongClickListener != null)
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemLongClickListener.onItemLongClick(SessionAdapter.this, v, holder.getAdapterPosition());
                        return false;
                    }
                });
        }
    }


    /**
     * Holder for the send layout. Its view fields are filled by ButterKnife.bind in initViews.
     * bindData sets the time, name, text and avatar, and sets a click on the text.
     */
    public class SendViewHolder extends BaseViewHolder<SessionTable> {

        @BindView(R.id.tvTime)
        public TextView mTvTime;
        @BindView(R.id.tvRetry)
        public TextView mTvRetry;
        @BindView(R.id.ivError)
        public ImageView mIvError;
        @BindView(R.id.llError)
        public LinearLayout mLlError;
        @BindView(R.id.pbSending)
        public ProgressBar mPbSending;
        @BindView(R.id.tvName)
        public TextView mTvName;
        @BindView(R.id.tvText)
        public TextView mTvText;
        @BindView(R.id.ivAvatar)
        public CircleImageView mIvAvatar;

        public SendViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(final int position, final SessionTable item) {

            // the time is shown only when more than ten minutes passed since the previous message
            if (position > 0) {
                // Both times are parsed with the same pattern, and the gap is in milliseconds.
                // Example: previous 10:00:00 and this row 10:10:01 give 601000, above 600000, so
                // the time shows. At exactly 10:10:00 the gap is 600000 and the time is hidden.
                Date previousDate = DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", SessionAdapter.this.data.get(position - 1).getTime());
                long previousTime = previousDate.getTime();
                Date date = DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", item.getTime());
                long time = date.getTime();
                long timeDif = time - previousTime;
                if (timeDif > 600000L) {
                    mTvTime.setVisibility(View.VISIBLE);
                    String timeStr = DateFormatter.formatTime(time);
                    mTvTime.setText(timeStr);
                } else {
                    // Both branches set visibility because a recycled holder may still carry the
                    // state of an earlier row.
                    mTvTime.setVisibility(View.GONE);
                }
            } else {
                // The first row has no previous row to compare with, so its time always shows.
                mTvTime.setVisibility(View.VISIBLE);
                Date date = DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", item.getTime());
                String timeStr = DateFormatter.formatTime(date.getTime());
                mTvTime.setText(timeStr);
            }

            mTvName.setText(item.getName());

            // Type 99 appends the content in brackets in a colored font and renders the whole
            // string as HTML. Any markup inside the message or content is interpreted too.
            if (item.getType() == 99) {
                mIvAvatar.setImageResource(R.mipmap.msg_type_e);
                String html = item.getMessage() + "<font color='#29A1F8'>" + "[" + item.getConten() + "]" + "</font>";
                mTvText.setText(Html.fromHtml(html));
            } else {
                // Type 10 gets the order icon, and every other type gets the normal icon.
                if (item.getType() == 10) {
                    mTvText.setText(item.getMessage());
                    mIvAvatar.setImageResource(R.mipmap.msg_type_order);
                } else {
                    mIvAvatar.setImageResource(R.mipmap.msg_type_normal);
                    mTvText.setText(item.getMessage());
                }

            }

            // load the avatar image
            DrawableTypeRequest builder = Glide.with(context).load(UserSession.getUserLogo());
            // This request loads UserSession.getUserLogo() rather than an image from the row, with
            // the normal icon as placeholder and error. It therefore takes over the avatar from
            // the icon set above. crossFade fades the image in over 1000 ms.
            builder.error(R.mipmap.msg_type_normal);
            builder.placeholder(R.mipmap.msg_type_normal);
            builder.crossFade(1000);
            builder.into(mIvAvatar);


            // A new listener is set on every bind, so a click acts on the row now bound rather
            // than one that used this holder earlier. Only type 99 reacts, opening the web view
            // with the content as qrCode and the message as title.
            mTvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getType() == 99) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("qrCode", item.getConten());
                        intent.putExtra("title", item.getMessage());
                        context.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Has the same fields and time rule as SendViewHolder. The avatar comes from each row's own
     * header image, and a text click also handles type 10.
     */
    public class ReceiveViewHolder extends BaseViewHolder<SessionTable> {

        @BindView(R.id.tvTime)
        public TextView mTvTime;
        @BindView(R.id.ivAvatar)
        public CircleImageView mIvAvatar;
        @BindView(R.id.tvName)
        public TextView mTvName;
        @BindView(R.id.tvText)
        public TextView mTvText;
        @BindView(R.id.pbSending)
        public ProgressBar mPbSending;
        @BindView(R.id.ivError)
        public ImageView mIvError;
        @BindView(R.id.tvRetry)
        public TextView mTvRetry;
        @BindView(R.id.llError)
        public LinearLayout mLlError;

        public ReceiveViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(final int position, final SessionTable item) {

            // the time is shown only when more than ten minutes passed since the previous message
            if (position > 0) {
                // Reads position - 1 from the shared data list. A row older than its predecessor
                // gives a negative gap, so its time stays hidden.
                Date previousDate = DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", SessionAdapter.this.data.get(position - 1).getTime());
                long previousTime = previousDate.getTime();
                Date date = DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", item.getTime());
                long time = date.getTime();
                long timeDif = time - previousTime;
                if (timeDif > 600000L) {
                    mTvTime.setVisibility(View.VISIBLE);
                    String timeStr = DateFormatter.formatTime(time);
                    mTvTime.setText(timeStr);
                } else {
                    mTvTime.setVisibility(View.GONE);
                }
            } else {
                mTvTime.setVisibility(View.VISIBLE);
                Date date = DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", item.getTime());
                String timeStr = DateFormatter.formatTime(date.getTime());
                mTvTime.setText(timeStr);
            }

            mTvName.setText(item.getName());
            if (item.getType() == 99) {
                mIvAvatar.setImageResource(R.mipmap.msg_type_e);
                String html = item.getMessage() + "<font color='#29A1F8'>" + "[" + item.getConten() + "]" + "</font>";
                mTvText.setText(Html.fromHtml(html));
            } else {
                // Types 10 and 999 both show the order icon and start no image load, so the icon
                // set here is the one displayed.
                if (item.getType() == 10) {
                    mTvText.setText(item.getMessage());
                    mIvAvatar.setImageResource(R.mipmap.msg_type_order);
                } else if (item.getType() == 999) {
                    mTvText.setText(item.getMessage());
                    mIvAvatar.setImageResource(R.mipmap.msg_type_order);
                } else {
                    mIvAvatar.setImageResource(R.mipmap.msg_type_normal);
                    mTvText.setText(item.getMessage());
                    // load the sender's avatar image
                    DrawableTypeRequest builder = Glide.with(context).load(item.getHeader());
                    // Only this default branch loads the row's header image. skipMemoryCache(true)
                    // makes Glide bypass its memory cache for it, so each bind fetches from the
                    // disk cache or the network.
                    builder.error(R.mipmap.msg_type_normal);
                    builder.placeholder(R.mipmap.msg_type_normal);
                    builder.crossFade(1000);
                    builder.skipMemoryCache(true);
                    builder.into(mIvAvatar);
                }
            }


            // Type 99 opens the web view as in SendViewHolder. Type 10 opens an order screen
            // chosen by role. Other types do nothing on tap.
            mTvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getType() == 99) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("qrCode", item.getConten());
                        intent.putExtra("title", item.getMessage());
                        context.startActivity(intent);
                    } else if (item.getType() == 10) {
                        // The role name is read from preferences at click time, not at bind time.
                        // If it contains the checked text, the tap opens OrderListActivity with
                        // bottleDeliverSelectMethod 15; otherwise it opens StoreOrderListActivity
                        // with a fixed title.
                        PrefsHelper prefs = new PrefsHelper();
                        String currentRoleName = prefs.getString("currentRoleName");
                        //送气工跳转到订单列表
                        if (currentRoleName.contains("送气工"))
                        {
                            Intent intent = new Intent(context, OrderListActivity.class);
                            intent.putExtra("bottleDeliverSelectMethod", 15);
                            context.startActivity(intent);

                        }
                        else
                        {//其他角色跳转到门店订单列表
                            Intent intent = new Intent(context, StoreOrderListActivity.class);
                            intent.putExtra("title", "门店订单");
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for notice rows, which looks up its views with findViewById instead of ButterKnife.
     * bindData parses the row content into a title, a time and a variable list of info rows in
     * containerLayout. It shows a details link when the parsed message carries an extra part.
     */
    public class NoticeViewHolder extends BaseViewHolder<SessionTable> {


        public TextView titleView;
        public TextView timeView;
        public LinearLayout containerLayout;
        public LinearLayout detailsLayout;

        public NoticeViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            // title1 and notice_root_view are looked up into locals and not kept. Only the title,
            // time, container and details views are reachable from bindData.
            titleView = (TextView) itemView.findViewById(R.id.title);
            timeView = (TextView) itemView.findViewById(R.id.time);
            containerLayout = (LinearLayout) itemView.findViewById(R.id.container);
            TextView title1View = (TextView) itemView.findViewById(R.id.title1);
            detailsLayout = (LinearLayout) itemView.findViewById(R.id.to_details_ll);
            LinearLayout noticeRootView = (LinearLayout) itemView.findViewById(R.id.notice_root_view);

        }

        /**
         * Builds one horizontal row: a centered gray name label ending in a full-width colon, and
         * a value beside it. Width 0 with weight 1 makes the value take all the width left after
         * the label. Example: name Status and value Paid show as Status： Paid.
         */
        public final void addInfoRow(String name, String value) {
            LinearLayout infoRow = new LinearLayout(context);
            infoRow.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams valueLayoutParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f);
            valueLayoutParams.gravity = Gravity.CENTER;

            TextView nameText = new TextView(context);
            // setTextSize with a plain number uses scaled pixels, so both labels follow the user's
            // font size setting.
            nameText.setTextSize(14);
            nameText.setGravity(Gravity.CENTER);
            nameText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.GRAY_66));
            nameText.setText(String.valueOf(name + "："));
            TextView valueText = new TextView(context);
            valueText.setTextSize(14);
            valueText.setGravity(Gravity.LEFT | Gravity.START);
            valueText.setLayoutParams(valueLayoutParams);
            valueText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_33_color));
            valueText.setText(value);

            infoRow.addView(nameText);
            infoRow.addView(valueText);
            containerLayout.addView(infoRow);
        }

        @Override
        public void bindData(final int position, final SessionTable item) {
            // The row's name and raw time are set first as fallbacks. When the JSON parses, its
            // title and time replace them.
            String infoName = item.getName();
            // Rows added by an earlier bind of this recycled holder are removed before new ones
            // are added.
            containerLayout.removeAllViews();
            titleView.setText(infoName);
            timeView.setText(item.getTime());
            String conten = item.getConten();
            try {
                // Types 11 and 12 get a leading icon with 8 px padding. Other types clear both,
                // since a recycled title view may still hold the icon.
                if (11 == item.getType() || 12 == item.getType()) {
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.icon_yh);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    titleView.setCompoundDrawablePadding(8);
                } else {
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    titleView.setCompoundDrawablePadding(0);
                }


                Gson gson = new Gson();
                // getConten() must hold JSON matching ChatTableMessage. Any exception from here on
                // ends binding and hides the details link, leaving the fallbacks above and any rows
                // already added.
                ChatTableMessage chatTableMessage = gson.fromJson(conten, ChatTableMessage.class);
                // If conten is null, Gson returns null and this call throws, which lands in the
                // catch.
                titleView.setText(chatTableMessage.getTitle());
                timeView.setText(chatTableMessage.getTime());
                // Info rows are added in the iteration order of the returned map. A null listmsg
                // throws at the loop and lands in the catch.
                Map<String, String> map = chatTableMessage.getListmsg();
                for (String s : map.keySet()) {
                    addInfoRow(s, map.get(s));
                }

                // The link is shown only when extmsg is present. What a tap does depends on the
                // row type, not on extmsg.
                if (chatTableMessage.getExtmsg() == null) {
                    detailsLayout.setVisibility(View.GONE);
                } else {
                    detailsLayout.setVisibility(View.VISIBLE);
                }

                detailsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type 99 opens the web view with the raw JSON content as qrCode. Types 10
                        // to 13 open the order screen chosen by role, as in ReceiveViewHolder.
                        // Other types do nothing on tap.
                        if (item.getType() == 99) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("qrCode", item.getConten());
                            intent.putExtra("title", item.getMessage());
                            context.startActivity(intent);
                        } else if (item.getType() == 10 || item.getType() == 11 || item.getType() == 12|| item.getType() == 13) {
                            PrefsHelper prefs = new PrefsHelper();
                            String currentRoleName = prefs.getString("currentRoleName");
                            //送气工跳转到订单列表
                            if (currentRoleName.contains("送气工"))
                            {
                                Intent intent = new Intent(context, OrderListActivity.class);
                                intent.putExtra("bottleDeliverSelectMethod", 15);
                                context.startActivity(intent);

                            }
                            else
                            {//其他角色跳转到门店订单列表
                                Intent intent = new Intent(context, StoreOrderListActivity.class);
                                intent.putExtra("title", "门店订单");
                                context.startActivity(intent);
                            }
                        }
                    }
                });

            } catch (Exception e) {
                // Clearing the listener as well as hiding the link keeps a recycled holder from
                // keeping a click handler bound to an earlier row.
                e.getMessage();
                detailsLayout.setVisibility(View.GONE);
                detailsLayout.setOnClickListener(null);
            }
        }
    }

}
