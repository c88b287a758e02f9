/*
 * Backs a RecyclerView of manufacturer organisations the user can tick, with a single placeholder
 * row while the list is loading or empty. getItemViewType returns a layout id as the view type,
 * onCreateViewHolder inflates that same layout and picks the matching holder, and onBindViewHolder
 * fills the row. The list lives in the inherited data field, which starts as null so the loading
 * row shows until a list is set. Tick state is written back into each row's bean, so it survives
 * scrolling.
 */
package com.zalviro.cloudapp.mvp.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.holder.LoadViewHolder;
import com.zalviro.cloudapp.mvp.my.model.entity.FactoryOrgListBean;

public class AddManufacturersAdapter extends app.base.BaseRecyclerAdapter {

    public AddManufacturersAdapter(Context context) {
        super(context);
        // Null means still loading and an empty list means loaded with no results; the view type
        // depends on telling these apart.
        data = null;
    }


    @Override
    public int getItemCount() {
        // Null and empty both count as one row, so the loading or empty placeholder always has a
        // slot; a list of 3 gives 3 rows.
        if (data == null || data.size() == 0)
            return 1;
        else
            return data.size();

    }

    @Override
    public int getItemViewType(int position) {
        if (data == null)
            return R.layout.item_load_view;
        else {
            if (data.size() == 0)
                return R.layout.item_empty;
            else return R.layout.item_add_manufacturers;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ManufacturersHolder) {
            ((ManufacturersHolder) holder).bindData(position, (FactoryOrgListBean.DataBean.RowsBean) data.get(holder.getAdapterPosition()));
        } else if (holder instanceof app.orders.adapter.EmptyViewHolder) {
            ((app.orders.adapter.EmptyViewHolder) holder).bindData(0,"没有相关记录");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each case must match a layout id returned by getItemViewType, since that id is the view
        // type.
        switch (viewType) {
            case R.layout.item_empty:
                view = inflater.inflate(R.layout.item_empty, parent, false);
                return new app.orders.adapter.EmptyViewHolder(view, context, this);
            case R.layout.item_add_manufacturers:
                view = inflater.inflate(R.layout.item_add_manufacturers, parent, false);
                return new ManufacturersHolder(view, context, this);
            case R.layout.item_load_view:
                view = inflater.inflate(R.layout.item_load_view, parent, false);
                return new LoadViewHolder(view);
            default:
                return null;
        }
    }

    public class ManufacturersHolder extends app.res.adapter.BaseViewHolder<FactoryOrgListBean.DataBean.RowsBean> {

        @BindView(R.id.check_box)
        public CheckBox checkBox;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.rl_delete)
        public RelativeLayout rlDelete;
        @BindView(R.id.view_line)
        public View viewLine;
        public ManufacturersHolder(View view, Context context,app.base.BaseRecyclerAdapter recyclerAdapter) {
            super(view, context, recyclerAdapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, FactoryOrgListBean.DataBean.RowsBean bean) {
            tvContent.setText(bean.getOrgName());
            tvAddress.setText(String.format("地址: %s", bean.getAddress()));
            rlDelete.setOnClickListener(v -> {
                AddManufacturersAdapter.this.showToast("删除");
            });
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not write into the bean of the row it showed before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(bean.isHasCheck());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        bean.setHasCheck(isChecked);
                        checkBox.setChecked(isChecked);
                    }
            );

            // The divider under the last row is hidden; with 4 rows only position 3 loses it.
            if (position == data.size() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
