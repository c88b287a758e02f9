/*
 * Feeds a RecyclerView with circulation records (ShopClInfoListBean.DataBean), or a single
 * placeholder row when the list is empty. getItemCount and getItemViewType together pick view type
 * 10 for record rows or 11 for the empty row. onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. The adapter's clType is handed to each record holder when it is
 * created, and decides how that row lays out its two avatars and names. clear and addAll change
 * the shared data list and redraw the whole list.
 */
package app.report.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.List;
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
import com.zalviro.cloudapp.mvp.continue2scan.activity.GasCylinderInfoActivity;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoListBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class CirculationListAdapter extends BaseRecyclerAdapter {

    /**
     * Copied into each CirculationViewHolder only when the holder is created, so set it with
     * setClType before the first row is built; holders already created keep their old value.
     */
    public int clType;

    public CirculationListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // With no data the count is still 1, so the empty row is shown; getItemViewType returns
        // 11 in exactly that case.
        if (data.size() > 0)
            return data.size();
        else return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 是否有数据
        if (data.size() > 0)
            return 10;
        else return 11;
    }

    /**
     * After clearing, the count drops to 1 and the next layout shows the empty row.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates; every element must be a ShopClInfoListBean.DataBean,
     * because onBindViewHolder casts each one.
     */
    public void addAll(List list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setClType(int clType) {
        this.clType = clType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click listener reads the adapter position again when clicked and skips NO_POSITION,
        // so a tap on a row that is being removed is ignored.
        if (holder instanceof CirculationViewHolder) {
            ((CirculationViewHolder) holder).bindData(holder.getAdapterPosition(), (ShopClInfoListBean.DataBean) data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "没有相关记录");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 10 gets a record row; any other type, in practice 11, gets the empty row.
        if (viewType == 10) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_circulation, parent, false);
            return new CirculationViewHolder(view, context, this, clType);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }
    }

    /**
     * Holds one record row. Its clType, fixed at construction, decides whether the left avatar,
     * the left name and the direction arrow are shown.
     */
    public static class CirculationViewHolder extends BaseViewHolder<ShopClInfoListBean.DataBean> {
        public TextView pelriBexNoTv;
        public TextView enterpriseSteelNoTv;
        public TextView dateTv;
        public TextView timeTv;
        public CircleImageView tx1;
        public TextView name1Tv;
        public ImageView toUse;
        public CircleImageView tx2;
        public TextView name2Tv;
        public int clType;


        public CirculationViewHolder(@NonNull View itemView, Context context, BaseRecyclerAdapter adapter, int clType) {
            super(itemView, context, adapter);
            this.clType = clType;

        }

        @Override
        public void initViews(View view) {
            pelriBexNoTv = view.findViewById(R.id.bottle_label_no_tv);
            enterpriseSteelNoTv = view.findViewById(R.id.enterprise_steel_No_tv);
            dateTv = view.findViewById(R.id.date_tv);
            ImageView arrow = view.findViewById(R.id.arrow);
            timeTv = view.findViewById(R.id.time_tv);
            TextView workerNameTv = view.findViewById(R.id.worker_name_tv);
            tx1 = view.findViewById(R.id.tx1);
            name1Tv = view.findViewById(R.id.name1_tv);
            toUse = view.findViewById(R.id.to_use);
            tx2 = view.findViewById(R.id.tx2);
            name2Tv = view.findViewById(R.id.name2_tv);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(int position, ShopClInfoListBean.DataBean item) {
            pelriBexNoTv.setText(item.getLabelNo());
            enterpriseSteelNoTv.setText(item.getSteelNo());
            // opeTime is split on spaces. A value with one space gives date text from the first
            // part and time text from the second; with no space only the date is set, and timeTv
            // keeps whatever text it had.
            String openeTime = item.getOpeTime();
            String[] split = openeTime.split(" ");
            name2Tv.setText(item.getOptName());
            if (split.length > 0) {
                dateTv.setText(split[0]);
                if (split.length > 1) {
                    timeTv.setText(split[1]);
                }
            }
            tx2.setImageResource(R.mipmap.icon_sqg);
            // Types 5 and 6 show the operator on the left, the customer name on the right (empty
            // if null), and the arrow between them. Type 6 also switches to the back icon and the
            // left-pointing arrow.
            if (clType == 5 || clType == 6) { //特殊处理，获取到名字和操作者不是一个
                String custname = item.getCustname();
                if (custname == null)
                    custname = "";
                name2Tv.setText(custname);
                name1Tv.setText(String.valueOf(item.getOptName()));
                tx1.setImageResource(R.mipmap.icon_sqg);
                tx2.setImageResource(R.mipmap.tx1);
                tx1.setVisibility(View.VISIBLE);
                toUse.setVisibility(View.VISIBLE);
                if (clType == 6) {
                    tx1.setImageResource(R.mipmap.icon_sqg_back);
                    toUse.setImageResource(R.mipmap.to_use_left);
                }
            } else {
                // Every other type shows only the operator name on the right. The left avatar and
                // the arrow are INVISIBLE, so they keep their space in the layout.
                name2Tv.setText(String.valueOf(item.getOptName()));
                name1Tv.setText("");
                tx1.setImageResource(R.mipmap.tx1);
                tx2.setImageResource(R.mipmap.icon_sqg);
                toUse.setVisibility(View.VISIBLE);
                tx1.setVisibility(View.INVISIBLE);
                toUse.setVisibility(View.INVISIBLE);
            }
            // Tapping the label number opens GasCylinderInfoActivity with that label passed as the
            // "qrCode" extra.
            pelriBexNoTv.setOnClickListener(v -> {
                Intent intent = new Intent(context, GasCylinderInfoActivity.class);
                intent.putExtra("qrCode",item.getLabelNo());
                context.startActivity(intent);
            });
        }


    }

}
