/*
 * Binds the five TextViews of an OrderInfoHolder from the item view: order number, fee, payment
 * status, customer name and address. On unbind it nulls them along with the holder reference. Each
 * lookup fails at once, with the quoted field name, when the layout lacks the id or holds another
 * view type there.
 */
package com.zalviro.cloudapp.mvp.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class ReceiptOrderAdapter$OrderInfoHolder_ViewBinding implements Unbinder {
  public ReceiptOrderAdapter.OrderInfoHolder target;

  public ReceiptOrderAdapter$OrderInfoHolder_ViewBinding(
      ReceiptOrderAdapter.OrderInfoHolder target, View source) {
    this.target = target;

    target.mOrderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'mOrderNoTv'", TextView.class);
    target.mOrderFeeTv = Utils.findRequiredViewAsType(source, R.id.orderFeeTv, "field 'mOrderFeeTv'", TextView.class);
    target.mOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.orderPayStatus, "field 'mOrderPayStatus'", TextView.class);
    target.mCustomerNameTv = Utils.findRequiredViewAsType(source, R.id.customerNameTv, "field 'mCustomerNameTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'mAddressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptOrderAdapter.OrderInfoHolder target = this.target;
    // Only one unbind is allowed per binding; a repeat finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNoTv = null;
    target.mOrderFeeTv = null;
    target.mOrderPayStatus = null;
    target.mCustomerNameTv = null;
    target.mAddressTv = null;
  }
}
