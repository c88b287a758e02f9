/*
 * Wires the six order-row views of CustomerDetailsAdapter's order holder to that holder's fields,
 * and clears them again on unbind. The constructor finds each view by id inside the row view and
 * casts it to the field's type. ButterKnife.bind, called from the holder's initViews, creates this
 * binding.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class CustomerDetailsAdapter$CustomerDetailsOrderListHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. The first unbind sets this to null, which is how a second
     * unbind is detected.
     */
    public CustomerDetailsAdapter.CustomerDetailsOrderListHolder target;

    public CustomerDetailsAdapter$CustomerDetailsOrderListHolder_ViewBinding(CustomerDetailsAdapter.CustomerDetailsOrderListHolder customerDetailsOrderListHolder, View view) {
        this.target = customerDetailsOrderListHolder;
        // findRequiredViewAsType throws if the id is absent from the row or the view has another
        // type, and the quoted field name goes into the message. A layout change therefore fails
        // when the holder is created rather than later as a null field.
        customerDetailsOrderListHolder.mOrderIconIv = (ImageView) Utils.findRequiredViewAsType(view, R.id.order_icon_iv, "field 'mOrderIconIv'", ImageView.class);
        customerDetailsOrderListHolder.mOrderNoTv = (TextView) Utils.findRequiredViewAsType(view, R.id.order_no_tv, "field 'mOrderNoTv'", TextView.class);
        customerDetailsOrderListHolder.mOrderStateTv = (TextView) Utils.findRequiredViewAsType(view, R.id.order_state_tv, "field 'mOrderStateTv'", TextView.class);
        customerDetailsOrderListHolder.mOrderTimeTv = (TextView) Utils.findRequiredViewAsType(view, R.id.order_time_tv, "field 'mOrderTimeTv'", TextView.class);
        customerDetailsOrderListHolder.mOrderPriceTv = (TextView) Utils.findRequiredViewAsType(view, R.id.order_price_tv, "field 'mOrderPriceTv'", TextView.class);
        customerDetailsOrderListHolder.mOrderPriceTitleTv = (TextView) Utils.findRequiredViewAsType(view, R.id.order_price_title_tv, "field 'mOrderPriceTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerDetailsAdapter.CustomerDetailsOrderListHolder customerDetailsOrderListHolder = this.target;
        // Unbinding works only once. The first call nulls target and every view field, and a
        // second call falls through to the exception below.
        if (customerDetailsOrderListHolder != null) {
            this.target = null;
            customerDetailsOrderListHolder.mOrderIconIv = null;
            customerDetailsOrderListHolder.mOrderNoTv = null;
            customerDetailsOrderListHolder.mOrderStateTv = null;
            customerDetailsOrderListHolder.mOrderTimeTv = null;
            customerDetailsOrderListHolder.mOrderPriceTv = null;
            customerDetailsOrderListHolder.mOrderPriceTitleTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
