/*
 * Lists customers as rows with a radio button, name, two-character type label, phone and address,
 * and a details icon. The chosen row index lives in selectedPosition and is only read during
 * binding; a radio click does not change it but reports the row position through the IndexCallback
 * listener, so the owner must call setSelectedPosition and refresh the list. The details icon
 * opens the customer details screen with the customer id. Items that are not customer rows are
 * skipped by bindData.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.main.view.IndexCallback;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.activity.InputSearchActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerDetailsActivity;

import androidx.core.content.ContextCompat;

/**
 * The raw base type holds any item, so bindData checks the item type itself.
 */
public class CustomerSelectAdapter extends BaseRecyclerAdapter {

    /**
     * -1 means no customer is chosen, so every radio button starts unchecked.
     */
    public int selectedPosition = -1;
    public IndexCallback listener;

    public CustomerSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerSelectViewHolder) {
            CustomerSelectViewHolder viewHolder = (CustomerSelectViewHolder) holder;

            // Binds with the holder's current adapter position, which is also the index the radio
            // listener later reports.
            viewHolder.bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_select, parent, false);
        return new CustomerSelectViewHolder(view, context, this);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(IndexCallback listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; rows show the change after the adapter is notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class CustomerSelectViewHolder extends BaseViewHolder {

        public RadioButton radioButton;
        public TextView nameView;
        public TextView typeView;
        public TextView phoneView;
        public TextView addressView;
        public ImageView detailsIcon;

        public CustomerSelectViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            radioButton = itemView.findViewById(R.id.is_check);
            nameView = itemView.findViewById(R.id.customer_name_tv);
            typeView = itemView.findViewById(R.id.customer_type_tv);
            phoneView = itemView.findViewById(R.id.customer_phone_tv);
            addressView = itemView.findViewById(R.id.customer_address_tv);
            detailsIcon = itemView.findViewById(R.id.to_details_iv);
        }

        @Override
        public void bindData(final int position, Object object) {
            if (object instanceof CustomerListBean.DataBean.RowsBean) {
                bindCustomer(position, (CustomerListBean.DataBean.RowsBean) object);
            }
        }

        public final void bindCustomer(final int position, final CustomerListBean.DataBean.RowsBean bean) {
            nameView.setText(bean.getName());
            // The label is the first two characters of the class name, which must be non-null and
            // at least two characters long, or this throws.
            String custumerClass = bean.getCustomerClassName().substring(0, 2);
            typeView.setText(custumerClass);
            phoneView.setText(bean.getPhone());

            // Each of the five known prefixes sets a text and background color pair; any other
            // prefix leaves the colors the view already had.
            switch (custumerClass) {
                case "商业":
                    typeView.setTextColor(ContextCompat.getColor(context, R.color.orange_F29F4C));
                    typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_42F29F4C));
                    break;
                case "批发":
                    typeView.setTextColor(ContextCompat.getColor(context, R.color.RED_E56D78));
                    typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.red_42E56D78));
                    break;
                case "非居":
                    typeView.setTextColor(ContextCompat.getColor(context, R.color.blue_00C4C6));
                    typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_4200C4C6));
                    break;
                case "门店":
                    typeView.setTextColor(ContextCompat.getColor(context, R.color.violet_7650F1));
                    typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.violet_427650F1));
                    break;
                case "居民":
                    typeView.setTextColor(ContextCompat.getColor(context, R.color.blue_267EC1));
                    typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_42267EC1));
                    break;
            }

            // The address joins province, city and detail with no separators; with no address
            // object the row shows "---".
            if (bean.getAddressListVO() != null) {
                CustomerListBean.DataBean.RowsBean.AddressListVOBean listBean = bean.getAddressListVO();
                String province = listBean.getProvinceName();
                String city = listBean.getCityName();
                String detailsAddress = listBean.getDetailAddr();

                addressView.setText(province + city + detailsAddress);
            } else {
                addressView.setText("---");
            }

            // Setting the check state on every bind clears it on recycled rows that are not the
            // chosen index.
            if (getSelectedPosition() == position) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is the one captured at bind time, so it is only current
                        // until the list changes and rebinds.
                        listener.onIndexChanged(position);
                    }
                }
            });

            detailsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CustomerDetailsActivity.class);
                    intent.putExtra("customerId", bean.getId());
                    // The org code is passed only when the host context is the search activity;
                    // from other screens the details screen gets only the customer id.
                    if (context instanceof InputSearchActivity) {
                        intent.putExtra("userOrgCode", ((InputSearchActivity) context).getUserOrgCode());
                    }
                    context.startActivity(intent);
                }
            });
        }
    }
}
