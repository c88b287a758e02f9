/*
 * Binds the four text columns and the divider of a delivery detail row to the holder, and clears
 * them on unbind.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class DeliveryDetailAdapter$DeliveryDetailHolder_ViewBinding implements Unbinder {
  public DeliveryDetailAdapter.DeliveryDetailHolder target;

  /**
   * Every id is required; line is taken as a plain View, so any widget class can serve as the
   * divider, while the other four must be TextViews.
   */
  @UiThread
  public DeliveryDetailAdapter$DeliveryDetailHolder_ViewBinding(
      DeliveryDetailAdapter.DeliveryDetailHolder target, View source) {
    this.target = target;

    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    target.tvLabelNum = Utils.findRequiredViewAsType(source, R.id.tvLabelNum, "field 'tvLabelNum'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.userCode = Utils.findRequiredViewAsType(source, R.id.userCode, "field 'userCode'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    DeliveryDetailAdapter.DeliveryDetailHolder target = this.target;
    // Throws on a second unbind, since the first sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSpec = null;
    target.tvLabelNum = null;
    target.tvCode = null;
    target.userCode = null;
    target.mLine = null;
  }
}
