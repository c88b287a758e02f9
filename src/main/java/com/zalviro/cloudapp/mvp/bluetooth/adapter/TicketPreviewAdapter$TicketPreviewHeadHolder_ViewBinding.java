/*
 * Binds the five header text views of a TicketPreviewHeadHolder by id from the row view: company
 * name, order type, order number, order source and order time. unbind clears them again.
 */
package com.zalviro.cloudapp.mvp.bluetooth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class TicketPreviewAdapter$TicketPreviewHeadHolder_ViewBinding implements Unbinder {
  public TicketPreviewAdapter.TicketPreviewHeadHolder target;

  public TicketPreviewAdapter$TicketPreviewHeadHolder_ViewBinding(
      TicketPreviewAdapter.TicketPreviewHeadHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the head layout, so a missing view fails here
    // instead of showing up later as a null field.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tvOrderSource, "field 'tvOrderSource'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketPreviewAdapter.TicketPreviewHeadHolder target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvOrder = null;
    target.tvOrderNo = null;
    target.tvOrderSource = null;
    target.tvOrderTime = null;
  }
}
