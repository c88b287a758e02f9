/*
 * Shows manufacturers as a RecyclerView list with a delete action on each row. Every row is an
 * item_manufacturers_list layout bound through ManufacturersHolder. Tapping delete opens a confirm
 * dialog whose buttons are handled by separate listener classes that receive the holder, the row's
 * bean and the dialog.
 */
package com.zalviro.cloudapp.mvp.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.dialog.SureDialog;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import settings.adapter.DialogCancelClickListener;
import settings.adapter.ManufacturerDeleteClickListener;

public class ManufacturersAdapter extends BaseRecyclerAdapter<ManufacturersBean.DataBean.RowsBean> {


    public ManufacturersAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is one view type, so every holder takes this branch; the bean is fetched at the
        // holder's current adapter position.
        if (holder instanceof ManufacturersHolder){
            ((ManufacturersHolder)holder).bindData(position,data.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_manufacturers_list,parent,false);
        return new ManufacturersHolder(view,context,this);
    }

    public class ManufacturersHolder extends BaseViewHolder<ManufacturersBean.DataBean.RowsBean> {
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.view_line)
        public View viewLine;
        @BindView(R.id.tv_delete)
        public TextView tvDelete;
        public ManufacturersHolder(View view, Context context, BaseRecyclerAdapter recyclerAdapter) {
            super(view, context, recyclerAdapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this,view);
        }

        @Override
        public void bindData(int position, ManufacturersBean.DataBean.RowsBean bean) {
            // Only the last row hides its divider; with 3 rows, position 2.
            if (position == data.size()-1){
                viewLine.setVisibility(View.GONE);
            }else {
                viewLine.setVisibility(View.VISIBLE);
            }
            // A null name shows as a dash.
            tvContent.setText(bean.getName() == null?"-":bean.getName());
            tvDelete.setOnClickListener(v -> {
                // A new dialog is built on each tap, with its title hidden and text asking to
                // confirm deleting this bean's name; the effect of confirming is up to
                // ManufacturerDeleteClickListener.
                SureDialog sureDialog= new SureDialog(context);
                sureDialog.getTitleView().setVisibility(View.GONE);
                sureDialog.getContentView().setText(String.valueOf("是否确认删除"+bean.getName()));
                sureDialog.getSureView().setOnClickListener(new ManufacturerDeleteClickListener(this,bean,sureDialog));
                sureDialog.getCancelView().setOnClickListener(new DialogCancelClickListener(this,sureDialog));
                sureDialog.show();
                // The whole list is refreshed as soon as the dialog is shown, before either button
                // is pressed.
                notifyDataSetChanged();
            });
        }
    }
}
