/*
 * Connects a shop menu row holder to its views. The constructor finds the marker, the name text
 * and the row layout by id and stores them on the holder, and unbind clears them. ButterKnife's
 * lookup throws, naming the field, if an id is missing or has another type.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class ShopMenuAdapter$ShopMenuViewHolder_ViewBinding implements Unbinder {
  public ShopMenuAdapter.ShopMenuViewHolder target;

  public ShopMenuAdapter$ShopMenuViewHolder_ViewBinding(ShopMenuAdapter.ShopMenuViewHolder target,
      View source) {
    this.target = target;

    target.mIsSelect = Utils.findRequiredView(source, R.id.is_select, "field 'mIsSelect'");
    target.mTypeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'mTypeNameTv'", TextView.class);
    target.mItemMenu = Utils.findRequiredViewAsType(source, R.id.item_menu, "field 'mItemMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopMenuAdapter.ShopMenuViewHolder target = this.target;
    // A second unbind throws here because the holder reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsSelect = null;
    target.mTypeNameTv = null;
    target.mItemMenu = null;
  }
}
