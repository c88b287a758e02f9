/*
 * Finds the name, count and price text views of a TicketPreviewBodyHolder in its row view and
 * assigns them to the holder; unbind nulls those fields and drops the holder reference.
 */
package com.zalviro.cloudapp.mvp.bluetooth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class TicketPreviewAdapter$TicketPreviewBodyHolder_ViewBinding implements Unbinder {
  public TicketPreviewAdapter.TicketPreviewBodyHolder target;

  public TicketPreviewAdapter$TicketPreviewBodyHolder_ViewBinding(
      TicketPreviewAdapter.TicketPreviewBodyHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketPreviewAdapter.TicketPreviewBodyHolder target = this.target;
    // A second unbind throws, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvPrice = null;
  }
}
