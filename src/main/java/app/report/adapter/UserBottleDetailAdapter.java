/*
 * Lists a user's bottle operations, one row per UserOpeBottleDetailsBean, or a single
 * empty-message row when there are none. Each row shows the bottle's label and steel numbers and
 * the date and time split from the operation time. It also shows one or two parties, whose names
 * and avatars depend on the action code. Tapping the label number opens GasCylinderInfoActivity
 * with that label as the qrCode extra.
 */
package app.report.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleImageView;
import com.zalviro.cloudapp.mvp.circulation.model.UserOpeBottleDetailsBean;
import com.zalviro.cloudapp.mvp.continue2scan.activity.GasCylinderInfoActivity;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class UserBottleDetailAdapter extends BaseRecyclerAdapter {
    public int emptyType = 101, itemType = 102;

    public UserBottleDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Null and empty both give one row so the empty message has a place to show.
        return (data == null || data.size() == 0) ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With empty data the single row is the empty row; otherwise every position is an
        // operation.
        if (data.size() == 0)
            return emptyType;
        return itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(holder.getAdapterPosition(), "没有相关记录");
        } else if (holder instanceof UserBottleDetailHolder) {
            ((UserBottleDetailHolder) holder).bindData(holder.getAdapterPosition(), (UserOpeBottleDetailsBean.DataBean) data.get(holder.getAdapterPosition()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            View customer = LayoutInflater.from(context).inflate(R.layout.item_circulation, parent, false);
            return new UserBottleDetailHolder(customer, context, this);
        } else if (viewType == emptyType) {
            View empty = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(empty, context, this);
        }
        return null;
    }

    /**
     * Holder for one operation row; the right side always shows a party, and the left side is
     * filled only for action codes "2" and "3".
     */
    public class UserBottleDetailHolder extends BaseViewHolder<UserOpeBottleDetailsBean.DataBean> {
        public TextView pelriBexNoView, enterpriseSteelNoView, dateView, timeView, name1View, name2View;
        public CircleImageView avatar1View, avatar2View;
        public ImageView toUseView;

        public UserBottleDetailHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, UserOpeBottleDetailsBean.DataBean item) {
            pelriBexNoView.setText(item.getLableno());   //气瓶标签号
            enterpriseSteelNoView.setText(item.getEnterprisesteelno()); //企业钢印号

            // Splits on spaces: a value like "D T" gives date D and time T; with no space the
            // whole string becomes the date and the time view keeps its previous text.
            String[] split = item.getOpetime().split(" ");        //操作日期
            // Default right-hand name is the operator; the branches below may replace it.
            name2View.setText(item.getUsername());  //用户名
            if (split.length > 0) {
                dateView.setText(split[0]);           //日期
                if (split.length > 1)
                    timeView.setText(split[1]);       //时间
            }
            // Right avatar defaults to the operator icon before the action-code branches run.
            avatar2View.setImageResource(R.mipmap.icon_sqg);
            // Code "3" with a customer name puts the customer and the tx1 avatar on the right and
            // the operator on the left, then shows the left avatar and toUseView.
            if ("3".equals(item.getActcode())) {    //操作代码
                if (item.getCustname() != null) {
                    name2View.setText(String.valueOf(item.getCustname()));       //客户名
                    name1View.setText(String.valueOf(item.getUsername()));       //用户名
                    avatar2View.setImageResource(R.mipmap.tx1);     //客户头像
                    avatar1View.setImageResource(R.mipmap.icon_sqg);
                    avatar1View.setVisibility(View.VISIBLE);
                    toUseView.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(item.getActcode())) {
                // Code "2" swaps the sides: customer name and tx1 avatar on the left, operator on
                // the right.
                if (item.getCustname() != null) {
                    name2View.setText(String.valueOf(item.getUsername()));       //用户名
                    name1View.setText(String.valueOf(item.getCustname()));       //客户名
                    avatar1View.setImageResource(R.mipmap.tx1);     //客户头像
                    avatar2View.setImageResource(R.mipmap.icon_sqg);
                    avatar1View.setVisibility(View.VISIBLE);
                    toUseView.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other code blanks the left side; INVISIBLE keeps its space. For codes "2" or
                // "3" with a null customer name, no branch touches these views, so they keep their
                // state from the last bind.
                avatar1View.setVisibility(View.INVISIBLE);
                toUseView.setVisibility(View.INVISIBLE);
                name1View.setText("");
            }

            // The listener captures this bind's item and is replaced on each rebind, so a tap uses
            // the row's current label.
            pelriBexNoView.setOnClickListener(v -> {
                Intent intent = new Intent(context, GasCylinderInfoActivity.class);
                intent.putExtra("qrCode", item.getLableno());
                context.startActivity(intent);
            });
        }

        @Override
        public void initViews(View itemView) {
            pelriBexNoView = itemView.findViewById(R.id.bottle_label_no_tv);
            enterpriseSteelNoView = itemView.findViewById(R.id.enterprise_steel_No_tv);
            dateView = itemView.findViewById(R.id.date_tv);
            ImageView view = itemView.findViewById(R.id.arrow);
            timeView = itemView.findViewById(R.id.time_tv);
            avatar1View = itemView.findViewById(R.id.tx1);
            name1View = itemView.findViewById(R.id.name1_tv);
            avatar2View = itemView.findViewById(R.id.tx2);
            name2View = itemView.findViewById(R.id.name2_tv);
            TextView nameView = itemView.findViewById(R.id.worker_name_tv);
            toUseView = itemView.findViewById(R.id.to_use);
        }
    }
}
