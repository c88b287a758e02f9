/*
 * Binds the shop-name TextView of a BottleShopHolder from its item view and releases it on unbind.
 * The constructor must run before unbind, and unbind works only once.
 */
package com.zalviro.cloudapp.mvp.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class BottleShopAdapter$BottleShopHolder_ViewBinding implements Unbinder {
  public BottleShopAdapter.BottleShopHolder target;

  public BottleShopAdapter$BottleShopHolder_ViewBinding(BottleShopAdapter.BottleShopHolder target,
      View source) {
    this.target = target;

    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'mShopName'", TextView.class);
  }

  @Override
  public void unbind() {
    BottleShopAdapter.BottleShopHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopName = null;
  }
}
