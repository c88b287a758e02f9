/*
 * Finds the footer row's views of a TicketPreviewFooterHolder by id and assigns them to the
 * holder: seven text views and one image view for the QR code. unbind releases all eight fields
 * and the holder. The footer's bindData sets click listeners on tvPrint and tvOneSelfPrint, so
 * both must be bound before it runs.
 */
package com.zalviro.cloudapp.mvp.bluetooth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class TicketPreviewAdapter$TicketPreviewFooterHolder_ViewBinding implements Unbinder {
  public TicketPreviewAdapter.TicketPreviewFooterHolder target;

  public TicketPreviewAdapter$TicketPreviewFooterHolder_ViewBinding(
      TicketPreviewAdapter.TicketPreviewFooterHolder target, View source) {
    this.target = target;

    target.deliveryCost = Utils.findRequiredViewAsType(source, R.id.deliveryCost, "field 'deliveryCost'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.linkMan = Utils.findRequiredViewAsType(source, R.id.linkMan, "field 'linkMan'", TextView.class);
    // Unlike the other fields, ivQrCode is looked up as an ImageView, so the view with this id in
    // the layout must be an ImageView.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tvPrint, "field 'tvPrint'", TextView.class);
    target.tvOneSelfPrint = Utils.findRequiredViewAsType(source, R.id.tvOneSelfPrint, "field 'tvOneSelfPrint'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketPreviewAdapter.TicketPreviewFooterHolder target = this.target;
    // Guards against a repeat call: once target is cleared, unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryCost = null;
    target.discount = null;
    target.totalPrice = null;
    target.address = null;
    target.linkMan = null;
    target.ivQrCode = null;
    target.tvPrint = null;
    target.tvOneSelfPrint = null;
  }
}
