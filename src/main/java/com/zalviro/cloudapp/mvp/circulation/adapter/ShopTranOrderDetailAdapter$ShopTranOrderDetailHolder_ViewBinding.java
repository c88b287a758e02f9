/*
 * Fills the view fields of a ShopTranOrderDetailHolder from its row layout and clears them again
 * when unbound. The constructor does every lookup at once, so a row layout that lacks any of these
 * ids cannot be bound at all.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class ShopTranOrderDetailAdapter$ShopTranOrderDetailHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It becomes null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  public ShopTranOrderDetailAdapter.ShopTranOrderDetailHolder target;

  public ShopTranOrderDetailAdapter$ShopTranOrderDetailHolder_ViewBinding(
      ShopTranOrderDetailAdapter.ShopTranOrderDetailHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent or the
    // view is not the expected type.
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    target.tvLabelNum = Utils.findRequiredViewAsType(source, R.id.tvLabelNum, "field 'tvLabelNum'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tvStatue, "field 'tvStatue'", TextView.class);
    // The divider is fetched as a plain View, so only its presence is checked, not its type.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    ShopTranOrderDetailAdapter.ShopTranOrderDetailHolder target = this.target;
    // A second unbind fails here rather than nulling the same fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping the layout
    // alive.
    target.tvSpec = null;
    target.tvLabelNum = null;
    target.tvCode = null;
    target.tvStatue = null;
    target.mLine = null;
  }
}
