/*
 * Binds the divider, the label, the add and scan icons and the bottle info container of a
 * RecycleEmptyBottles holder, and releases them on unbind. It uses the same ids as the
 * DeliveryHeavyBottles binding, but here bottleInfoLl must be a LinearLayout. The two holders
 * therefore need layouts whose bottleInfoLl differs in type.
 */
package com.zalviro.cloudapp.mvp.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class ReceiptOrderAdapter$RecycleEmptyBottles_ViewBinding implements Unbinder {
  public ReceiptOrderAdapter.RecycleEmptyBottles target;

  public ReceiptOrderAdapter$RecycleEmptyBottles_ViewBinding(
      ReceiptOrderAdapter.RecycleEmptyBottles target, View source) {
    this.target = target;

    target.mDividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'mDividerLine'");
    target.mItemLabelTv = Utils.findRequiredViewAsType(source, R.id.itemLabelTv, "field 'mItemLabelTv'", TextView.class);
    target.mAddChild = Utils.findRequiredViewAsType(source, R.id.addChild, "field 'mAddChild'", ImageView.class);
    target.mToScan = Utils.findRequiredViewAsType(source, R.id.toScan, "field 'mToScan'", ImageView.class);
    // Fails at bind time if the bottleInfoLl view is not a LinearLayout.
    target.mBottleInfoLl = Utils.findRequiredViewAsType(source, R.id.bottleInfoLl, "field 'mBottleInfoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceiptOrderAdapter.RecycleEmptyBottles target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDividerLine = null;
    target.mItemLabelTv = null;
    target.mAddChild = null;
    target.mToScan = null;
    target.mBottleInfoLl = null;
  }
}
