/*
 * Fills a customer row with labelled type, name, phone and address, turning any null field into an
 * empty string after its label. The divider line is hidden on every bind.
 */
package app.device.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class CustomerHolder extends BaseViewHolder<SearchCustomerBean.DataBean.RowsBean> {

    public TextView customerClassText;
    public TextView nameText;
    public TextView phoneText;
    public TextView addressText;
    public View dividerLine;

    public CustomerHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    @Override
    public void initViews(View itemView) {
        // The ids come from the item_custome layout that CustomerAdapter inflates for this holder.
        customerClassText = itemView.findViewById(R.id.customer_class_name);
        nameText = itemView.findViewById(R.id.customer_name);
        phoneText = itemView.findViewById(R.id.customer_phone);
        addressText = itemView.findViewById(R.id.customer_address);
        dividerLine = itemView.findViewById(R.id.line);
    }

    @Override
    public void bindData(int position, SearchCustomerBean.DataBean.RowsBean rowsBean) {
        // A null field leaves only its label; for example, a null name shows 客户名称: with nothing
        // after it.
        customerClassText.setText(String.valueOf("客户类型:" + (rowsBean.getCustomerClassName() == null ? "" : rowsBean.getCustomerClassName())));
        nameText.setText(String.valueOf("客户名称:" + (rowsBean.getName() == null ? "" : rowsBean.getName())));
        phoneText.setText(String.valueOf("客户电话:" + (rowsBean.getPhone() == null ? "" : rowsBean.getPhone())));
        SearchCustomerBean.DataBean.RowsBean.AddressListVOBean addressListVO = rowsBean.getAddressListVO();
        // The address is province, city, district and detail joined with no separator. A null part
        // is skipped. When there is no address object, addressText shows only its label.
        if (addressListVO != null) {
            addressText.setText(String.valueOf("客户地址:" +
                    (addressListVO.getProvinceName() == null ? "" : addressListVO.getProvinceName())
                    + (addressListVO.getCityName() == null ? "" : addressListVO.getCityName())
                    + (addressListVO.getDistrictName() == null ? "" : addressListVO.getDistrictName())
                    + (addressListVO.getDetailAddr() == null ? "" : addressListVO.getDetailAddr())));
        } else {
            addressText.setText("客户地址:");
        }
        // Hidden on every bind, so no customer row ever shows the divider.
        dividerLine.setVisibility(View.GONE);
    }
}
