/*
 * Connects a spec price row holder to its nine views. The constructor looks up each title, value
 * and price text and their surrounding layouts by id in the row view, and unbind sets every one
 * back to null. A missing id or a view of another type makes the lookup throw, with the field
 * named in the message.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class ShopSpecPriceAdapter$ShopSpecPriceHolder_ViewBinding implements Unbinder {
  public ShopSpecPriceAdapter.ShopSpecPriceHolder target;

  public ShopSpecPriceAdapter$ShopSpecPriceHolder_ViewBinding(
      ShopSpecPriceAdapter.ShopSpecPriceHolder target, View source) {
    // The holder is kept so that unbind can reach it later.
    this.target = target;

    target.mShopTitleTv = Utils.findRequiredViewAsType(source, R.id.shop_title_tv, "field 'mShopTitleTv'", TextView.class);
    target.mShopSpecNameTv = Utils.findRequiredViewAsType(source, R.id.shop_spec_name_tv, "field 'mShopSpecNameTv'", TextView.class);
    target.mShopValueTitleTv = Utils.findRequiredViewAsType(source, R.id.shop_value_title_tv, "field 'mShopValueTitleTv'", TextView.class);
    target.mShopValueTv = Utils.findRequiredViewAsType(source, R.id.shop_value_tv, "field 'mShopValueTv'", TextView.class);
    target.mShopValueLl = Utils.findRequiredViewAsType(source, R.id.shop_value_ll, "field 'mShopValueLl'", LinearLayout.class);
    target.mShopSpecPriceTitleTv = Utils.findRequiredViewAsType(source, R.id.shop_spec_price_title_tv, "field 'mShopSpecPriceTitleTv'", TextView.class);
    target.mShopSpecPriceTv = Utils.findRequiredViewAsType(source, R.id.shop_spec_price_tv, "field 'mShopSpecPriceTv'", TextView.class);
    target.mShopSpecPriceLl = Utils.findRequiredViewAsType(source, R.id.shop_spec_price_ll, "field 'mShopSpecPriceLl'", LinearLayout.class);
    // The input layout gets new weights and margins in bindData, so this lookup must have
    // succeeded before any row is bound.
    target.mInputLl = Utils.findRequiredViewAsType(source, R.id.input_ll, "field 'mInputLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopSpecPriceAdapter.ShopSpecPriceHolder target = this.target;
    // Calling unbind twice throws here, because target is nulled before the holder's fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopTitleTv = null;
    target.mShopSpecNameTv = null;
    target.mShopValueTitleTv = null;
    target.mShopValueTv = null;
    target.mShopValueLl = null;
    target.mShopSpecPriceTitleTv = null;
    target.mShopSpecPriceTv = null;
    target.mShopSpecPriceLl = null;
    target.mInputLl = null;
  }
}
