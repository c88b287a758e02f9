/*
 * Displays ClEmptyBottleDetailBean data as a mixed list: a header row with three bottle totals,
 * store rows and customer rows, each chosen from the runtime class of the element in data.
 * getItemViewType returns a layout id as the view type, onCreateViewHolder maps that id to a
 * holder and layout, and onBindViewHolder casts the element to that holder's bean type. When data
 * is empty, a single placeholder row with a fixed message appears only if showEmpty is true. Store
 * and customer rows forward clicks to itemClickListener, while the header row has no click
 * handler.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyBottleDetailBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class EmptyBottleEscortRecordDetailAdapter extends BaseRecyclerAdapter {


    /**
     * When true and data is empty, one placeholder row is shown. The default, false, shows an
     * empty list.
     */
    public boolean showEmpty = false;

    public EmptyBottleEscortRecordDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // For example, empty data with showEmpty false gives 0 rows, and with showEmpty true it
        // gives 1, which getItemViewType maps to item_empty.
        if (data.size() == 0) {
            if (showEmpty) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return super.getItemCount();
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0) {
            // Layout ids double as view types, so each row kind gets a distinct int without extra
            // constants, and onCreateViewHolder must test the same ids.
            return R.layout.item_empty;
        } else {
            // The row type follows the runtime class of the element. Elements that are neither
            // DataBean nor ShopListBean are later cast to CustomerListBean, so data must hold
            // only these three types or binding throws ClassCastException.
            Object model = data.get(position);
            if (model instanceof ClEmptyBottleDetailBean.DataBean) {
                return R.layout.item_empty_bottle_escort_header;
            } else if (model instanceof ClEmptyBottleDetailBean.DataBean.ShopListBean) {
                return R.layout.item_empty_bottle_escort;
            } else {
                return R.layout.item_empty_bottle_escort_user_bottle;
            }
        }
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each branch runs only for its own holder class, and the cast relies on
        // onCreateViewHolder having built that holder from the type chosen for this element.
        if (holder instanceof EmptyBottleEscortStoreDetailsHolder) {
            ((EmptyBottleEscortStoreDetailsHolder) holder).bindData(position, (ClEmptyBottleDetailBean.DataBean.ShopListBean) data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, data.get(position));
                    }
                }
            });
        }


        // Customer rows forward clicks the same way store rows do, passing the position and its
        // element to itemClickListener when one is set.
        if (holder instanceof EmptyBottleEscortUserDetailsHolder) {
            ((EmptyBottleEscortUserDetailsHolder) holder).bindData(position, (ClEmptyBottleDetailBean.DataBean.CustomerListBean) data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, data.get(position));
                    }
                }
            });
        }

        // The header row binds its counts and gets no click listener.
        if (holder instanceof EmptyBottleDetailsHolder) {
            ((EmptyBottleDetailsHolder) holder).bindData(position, (ClEmptyBottleDetailBean.DataBean) data.get(position));
        }

        // The placeholder ignores data and shows a fixed message at index 0.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "无押运记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == R.layout.item_empty) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }


        // The customer type inflates the store row layout, so both holders bind the same ids and
        // differ only in bindData and initViews.
        if (viewType == R.layout.item_empty_bottle_escort_user_bottle) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_bottle_escort, parent, false);
            return new EmptyBottleEscortUserDetailsHolder(view, context, this);
        }


        if (viewType == R.layout.item_empty_bottle_escort_header) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_bottle_escort_header, parent, false);
            return new EmptyBottleDetailsHolder(view, context, this);
        }


        // Any type not matched above, which here is item_empty_bottle_escort, gets a store row
        // holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_empty_bottle_escort, parent, false);
        return new EmptyBottleEscortStoreDetailsHolder(view, context, this);

    }


    /**
     * This is the header row showing the three totals of a DataBean. Its fields are set by
     * ButterKnife in initViews, so they are null before that runs.
     */
    public class EmptyBottleDetailsHolder extends BaseViewHolder<ClEmptyBottleDetailBean.DataBean> {

        @BindView(R.id.sumBot)
        public TextView mSumBot;
        @BindView(R.id.shopBot)
        public TextView mShopBot;
        @BindView(R.id.customerBot)
        public TextView mCustomerBot;


        public EmptyBottleDetailsHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, ClEmptyBottleDetailBean.DataBean t) {
            mSumBot.setText(String.valueOf(t.getSumBot()));
            mShopBot.setText(String.valueOf(t.getShopBot()));
            mCustomerBot.setText(String.valueOf(t.getCustBot()));
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }


    }


    /**
     * This is the store row holder. Its divider rules use the position within the whole data list,
     * including the header element, and not just the position among store rows.
     */
    public class EmptyBottleEscortStoreDetailsHolder extends BaseViewHolder<ClEmptyBottleDetailBean.DataBean.ShopListBean> {


        @BindView(R.id.license_plate)
        public TextView mLicensePlate;
        @BindView(R.id.textView7)
        public TextView mTextView7;
        @BindView(R.id.driverName)
        public TextView mDriverName;
        @BindView(R.id.loadingTime)
        public TextView mLoadingTime;
        @BindView(R.id.textView14)
        public TextView mTextView14;
        @BindView(R.id.emptyBottleTotal)
        public TextView mEmptyBottleTotal;
        @BindView(R.id.view7)
        public View mView7;
        @BindView(R.id.line)
        public View mLine;

        public EmptyBottleEscortStoreDetailsHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, ClEmptyBottleDetailBean.DataBean.ShopListBean data) {

            // For example, with 5 elements, position 4 hides mView7 with INVISIBLE, which keeps
            // its space, while positions 0 to 3 show it.
            if (position == EmptyBottleEscortRecordDetailAdapter.this.data.size() - 1) {
                mView7.setVisibility(View.INVISIBLE);
            } else {
                mView7.setVisibility(View.VISIBLE);
            }

            // Only the element at index 0 shows mLine, and GONE on every other row removes it from
            // the layout.
            if (position == 0) {
                mLine.setVisibility(View.VISIBLE);
            } else {
                mLine.setVisibility(View.GONE);
            }

            mLicensePlate.setText(data.getShopName());
            // The time goes on a second line after a fixed label, and a null time becomes the text
            // null through string concatenation.
            mLoadingTime.setText(String.valueOf("最后装车\n" + data.getOpeTime()));
            mDriverName.setText(data.getOpeName());
            mEmptyBottleTotal.setText(String.valueOf(data.getAmount()));
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);

            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would have zero size.
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_empty_store);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mLicensePlate.setCompoundDrawables(drawable, null, null, null);
            // This label is fixed and set once when the holder is created, so bindData never
            // touches mTextView7.
            mTextView7.setText("操作人:");


        }
    }

    /**
     * This is the customer row holder. It shares the store row layout and divider rules, but it
     * reads a CustomerListBean and adds a background to the name view.
     */
    public class EmptyBottleEscortUserDetailsHolder extends BaseViewHolder<ClEmptyBottleDetailBean.DataBean.CustomerListBean> {


        @BindView(R.id.license_plate)
        public TextView mLicensePlate;
        @BindView(R.id.textView7)
        public TextView mTextView7;
        @BindView(R.id.driverName)
        public TextView mDriverName;
        @BindView(R.id.loadingTime)
        public TextView mLoadingTime;
        @BindView(R.id.textView14)
        public TextView mTextView14;
        @BindView(R.id.emptyBottleTotal)
        public TextView mEmptyBottleTotal;
        @BindView(R.id.view7)
        public View mView7;
        @BindView(R.id.line)
        public View mLine;

        public EmptyBottleEscortUserDetailsHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, ClEmptyBottleDetailBean.DataBean.CustomerListBean data) {

            // The divider rule matches the store rows: the last index of the whole list hides
            // mView7, and only index 0 shows mLine.
            if (position == EmptyBottleEscortRecordDetailAdapter.this.data.size() - 1) {
                mView7.setVisibility(View.INVISIBLE);
            } else {
                mView7.setVisibility(View.VISIBLE);
            }

            if (position == 0) {
                mLine.setVisibility(View.VISIBLE);
            } else {
                mLine.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty is true for a null name and for an empty name, and either case
            // falls back to the shop name.
            mLicensePlate.setText(TextUtils.isEmpty(data.getCustomerName()) ? data.getShopName() : data.getCustomerName());
            mLoadingTime.setText(String.valueOf("最后装车\n" + data.getOpeTime()));
            mDriverName.setText(data.getOpeName());
            mEmptyBottleTotal.setText(String.valueOf(data.getAmount()));
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_empty_store);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mLicensePlate.setCompoundDrawables(drawable, null, null, null);
            mTextView7.setText("操作人:");
            // The background is set once at creation, since every customer row uses it.
            mLicensePlate.setBackgroundResource(R.drawable.store_bg);
        }
    }


}
