/*
 * Connects a ShopManagerActivity to its layout. The constructor finds each required view in source
 * and assigns it to the matching activity field, and taps on the back view are forwarded to
 * onViewClicked(). unbind reverses this once: it clears the activity's fields and removes the
 * single click listener, which holds the activity.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class ShopManagerActivity_ViewBinding implements Unbinder {
  public ShopManagerActivity target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  public View view7f1101e5;

  public ShopManagerActivity_ViewBinding(final ShopManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws at bind time with the quoted description
    // naming the field.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    view7f1101e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler ignores the tapped view and calls the no-argument onViewClicked, which
        // finishes the activity.
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mShopMenuRv = Utils.findRequiredViewAsType(source, R.id.shop_menu_rv, "field 'mShopMenuRv'", RecyclerView.class);
    target.mShopSpecPriceRv = Utils.findRequiredViewAsType(source, R.id.shop_spec_price_rv, "field 'mShopSpecPriceRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopManagerActivity target = this.target;
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mShopMenuRv = null;
    target.mShopSpecPriceRv = null;

    view7f1101e5.setOnClickListener(null);
    view7f1101e5 = null;
  }
}
