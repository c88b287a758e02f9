/*
 * Lists customer address entries as radio-button rows and tracks which row is selected.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills it through the holder's
 * bindData and then attaches a click handler that passes the row's current index and item to the
 * base adapter's itemClickListener. The selected index and the selected bean are separate fields
 * with separate setters. Neither setter refreshes the list, so callers must notify the adapter
 * before a changed index shows.
 */
package com.zalviro.cloudapp.mvp.bluetooth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.model.CustomerInfoBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class CustomerAddressSelectAdapter extends BaseRecyclerAdapter<CustomerInfoBean.DataBean> {

    /**
     * -1 matches no row, so no radio button is checked until a caller sets an index.
     */
    public int selectedPosition = -1;
    public CustomerInfoBean.DataBean selectedBean = null;

    public CustomerAddressSelectAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemCount() {
        // Reads the inherited data list directly, so the list must be set before the RecyclerView
        // lays out rows.
        return data.size();
    }

    public CustomerInfoBean.DataBean getSelectedBean() {
        return selectedBean;
    }

    /**
     * Only stores the bean; selectedPosition is left as it was, so the two can point at different
     * rows.
     */
    public void setSelectedBean(CustomerInfoBean.DataBean selectedBean) {
        this.selectedBean = selectedBean;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }



    public class CustomerAddressSelectHolder extends BaseViewHolder<CustomerInfoBean.DataBean> {

        @BindView(R.id.radio_btn)
        public RadioButton mRadioBtn;
        @BindView(R.id.tv_phone)
        public TextView mTvPhone;
        @BindView(R.id.tv_address)
        public TextView mTvAddress;
        @BindView(R.id.tv_other)
        public TextView mTvOther;

        public CustomerAddressSelectHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, CustomerInfoBean.DataBean bean) {
            // Both branches are needed because rows are recycled: a view that was checked for an
            // earlier position has to be unchecked here.
            if (selectedPosition == position) {
                mRadioBtn.setChecked(true);
            } else {
                mRadioBtn.setChecked(false);
            }
            // A null field shows as empty text rather than the word null; for example, a null
            // customer phone becomes "".
            mTvPhone.setText(String.valueOf(bean.getCustphone() == null ? "" : bean.getCustphone()));
            mTvAddress.setText(String.valueOf(bean.getCustinfo() == null ? "" : bean.getCustinfo()));
            mTvOther.setText(String.valueOf(bean.getAlerttime() == null ? "" : bean.getAlerttime()));
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerAddressSelectAdapter.CustomerAddressSelectHolder) {
            ((CustomerAddressSelectAdapter.CustomerAddressSelectHolder) holder).bindData(position, data.get(position));
            // The listener reads getAdapterPosition when the click happens, not the position given
            // at bind time. So it reports the row's current index even after data move.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    // The holder reports NO_POSITION while its row is being removed or is not yet
                    // laid out; skipping that case keeps data.get from receiving -1.
                    if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(pos, data.get(pos));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Passing false uses the parent for layout parameters but leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rb_text, parent, false);

        return new CustomerAddressSelectAdapter.CustomerAddressSelectHolder(view, context, this);

    }


}
