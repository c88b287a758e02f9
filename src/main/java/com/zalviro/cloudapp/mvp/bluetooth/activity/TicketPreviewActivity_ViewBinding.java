/*
 * Binds the preview activity's title, list and back views from its inflated layout, and routes
 * clicks on the back view to onViewClicked through a debouncing listener. unbind clears those
 * fields and the click listener once.
 */
package com.zalviro.cloudapp.mvp.bluetooth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class TicketPreviewActivity_ViewBinding implements Unbinder {
  public TicketPreviewActivity target;

  public View leftBreakView;

  /**
   * Each lookup throws if the id is absent or the view has the wrong type, naming the quoted field
   * in the message.
   */
  public TicketPreviewActivity_ViewBinding(final TicketPreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
    target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
    leftBreakView = view;
    // The debouncing listener filters rapid repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rvPreview = Utils.findRequiredViewAsType(source, R.id.rv_preview, "field 'rvPreview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketPreviewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBreakTv = null;
    target.titleTv = null;
    target.rvPreview = null;

    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
  }
}
