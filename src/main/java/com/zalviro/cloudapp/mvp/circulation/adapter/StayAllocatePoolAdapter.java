/*
 * Lists the pools that are waiting for allocation, showing the name, bottle count, creator, time
 * and expired and scrapped counts of each pool. An empty list becomes one placeholder row of type
 * 101, and rows with data use type 102. Tapping a row opens AllocatePollDetailActivity for that
 * pool. A long press goes to an optional listener that the owning screen sets with
 * setLongClickListener.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.activity.AllocatePollDetailActivity;
import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

/**
 * <p>
 * Description:待调配的钢瓶池
 */
public class StayAllocatePoolAdapter extends BaseRecyclerAdapter {
    /**
     * Optional. While it is null, a long press is not consumed.
     */
    public OnItemLongClickListener longClickListener;

    public StayAllocatePoolAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Zero entries still give one row, for the placeholder.
        return data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 102 marks data rows and type 101 marks the placeholder. Every position gets the
        // same type, so a list is never a mix of the two.
        return data != null && data.size() != 0 ? 102 : 101;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a pool row is cast to EmptyViewHolder, so only these two holder
        // types may come from onCreateViewHolder.
        if (holder instanceof AllocatePoolHolder) {
            ((AllocatePoolHolder) holder).bindData(position, data.get(position));
        } else {
            ((EmptyViewHolder) holder).bindData(position, "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The placeholder uses an image-only empty layout.
        if (viewType == 102) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.view_item_allocate_pool, parent, false);
            return new AllocatePoolHolder(itemView, context, this);
        } else if (viewType == 101) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_empty_only_img, parent, false);
            return new EmptyViewHolder(itemView, context, this);
        }
        return null;
    }

    /**
     * Holds one pool row. bindData ignores any item that is not a RowsBean, leaving whatever an
     * earlier bind put in the views.
     */
    public class AllocatePoolHolder extends BaseViewHolder {

        @BindView(R.id.rlRoot)
        public RelativeLayout rlRoot;
        @BindView(R.id.ivBottle)
        public ImageView ivBottle;
        @BindView(R.id.tvSiteName)
        public TextView tvSiteName;
        @BindView(R.id.ivBottleMore)
        public ImageView ivBottleMore;
        @BindView(R.id.tvBottleCount)
        public TextView tvBottleCount;
        @BindView(R.id.tvCreator)
        public TextView tvCreator;
        @BindView(R.id.tvCreate_time)
        public TextView tvCreateTime;
        @BindView(R.id.tvPoolStatue)
        public TextView tvPoolStatue;
        @BindView(R.id.expiredLabel)
        public TextView mExpiredLabel;
        @BindView(R.id.expired)
        public TextView mExpired;
        @BindView(R.id.scrappedLabel)
        public TextView mScrappedLabel;
        @BindView(R.id.scrapped)
        public TextView mScrapped;
        @BindView(R.id.badBottleLl)
        public LinearLayout mBadBottleLl;

        public AllocatePoolHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, Object item) {
            if (item instanceof AllocatePoolBean.DataBean.RowsBean) {
                AllocatePoolBean.DataBean.RowsBean bean = (AllocatePoolBean.DataBean.RowsBean) item;
                tvSiteName.setText(bean.getPoolname());
                // An empty count shows "0瓶". Otherwise the text is count over capacity, so num "5"
                // with capacity 20 reads "5/20瓶".
                String cryCount = TextUtils.isEmpty(bean.getNum()) ? "0瓶" : String.format("%s/%s瓶", bean.getNum(), ("" + bean.getCapacity()));
                tvBottleCount.setText(cryCount);
                tvCreateTime.setText(bean.getCreatetime());
                tvCreator.setText(String.format("创建人：%s", bean.getCreatorname()));
                mExpired.setText(String.valueOf(bean.getExpiredAmount()));
                mScrapped.setText(String.valueOf(bean.getScrappedAmount()));
                // The status label is hidden for every row in this list.
                tvPoolStatue.setVisibility(View.GONE);
                // The detail screen receives the pool's id, name and status code under the extras
                // "id", "name" and "statue".
                rlRoot.setOnClickListener(v -> {
                    Intent intent = new Intent(context, AllocatePollDetailActivity.class);
                    intent.putExtra("id", bean.getPoolid());
                    intent.putExtra("name", bean.getPoolname());
                    intent.putExtra("statue", bean.getCurclstatucode());
                    context.startActivity(intent);
                });
                // Returns the listener's answer as the consumed flag, or false with no listener so
                // the press is not consumed. The position is captured at bind time and refreshed
                // on each rebind.
                rlRoot.setOnLongClickListener(v -> {
                    if (longClickListener != null) {
                        return longClickListener.onItemLongClick(position, bean);
                    }
                    return false;
                });
                ivBottle.setBackgroundResource(R.mipmap.allocate_pool_normal);
                // The click on the delete view is registered through the base holder's addClick
                // instead of being handled here.
                addClick(R.id.delete_tv);
            }

        }
    }

    /**
     * Receives the bound position and the RowsBean. Returning true consumes the long press.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position, Object item);
    }
}
