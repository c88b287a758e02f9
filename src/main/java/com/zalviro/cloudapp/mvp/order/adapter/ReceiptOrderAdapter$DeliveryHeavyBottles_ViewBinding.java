/*
 * Binds five views of a DeliveryHeavyBottles holder from its item view and clears them on unbind.
 * Each lookup fails at bind time if its id is absent or holds another type. The layout used for
 * this holder must therefore contain all five ids, with bottleInfoLl as a RecyclerView.
 */
package com.zalviro.cloudapp.mvp.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class ReceiptOrderAdapter$DeliveryHeavyBottles_ViewBinding implements Unbinder {
  public ReceiptOrderAdapter.DeliveryHeavyBottles target;

  public ReceiptOrderAdapter$DeliveryHeavyBottles_ViewBinding(
      ReceiptOrderAdapter.DeliveryHeavyBottles target, View source) {
    this.target = target;

    // The divider is looked up as a plain View, so a widget of any type with this id is accepted.
    target.mDividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'mDividerLine'");
    target.mItemLabelTv = Utils.findRequiredViewAsType(source, R.id.itemLabelTv, "field 'mItemLabelTv'", TextView.class);
    target.mAddChild = Utils.findRequiredViewAsType(source, R.id.addChild, "field 'mAddChild'", ImageView.class);
    target.mToScan = Utils.findRequiredViewAsType(source, R.id.toScan, "field 'mToScan'", ImageView.class);
    target.mBottleInfoLl = Utils.findRequiredViewAsType(source, R.id.bottleInfoLl, "field 'mBottleInfoLl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceiptOrderAdapter.DeliveryHeavyBottles target = this.target;
    // Fails on a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDividerLine = null;
    target.mItemLabelTv = null;
    target.mAddChild = null;
    target.mToScan = null;
    target.mBottleInfoLl = null;
  }
}
