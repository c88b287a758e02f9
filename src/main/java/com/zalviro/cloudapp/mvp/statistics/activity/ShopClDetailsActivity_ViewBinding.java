/*
 * Connects ShopClDetailsActivity's bound fields to views found by id under a source view, and
 * routes clicks on left_break_tv to the activity's onViewClicked. Every lookup is required, so a
 * layout that lacks an id, or holds a view of the wrong type, fails in the constructor with an
 * exception naming the field. unbind reverses all of it, and calling it a second time is an error.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CirculationItemView;

public class ShopClDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings already cleared.
   */
  private ShopClDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener it installs.
   */
  private View leftBreakTvView;

  public ShopClDetailsActivity_ViewBinding(final ShopClDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mBottleIcon = Utils.findRequiredViewAsType(source, R.id.bottle_icon, "field 'mBottleIcon'", ImageView.class);
    target.mRecovery = Utils.findRequiredViewAsType(source, R.id.recovery, "field 'mRecovery'", CirculationItemView.class);
    target.mDelivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'mDelivery'", CirculationItemView.class);
    target.mSupply = Utils.findRequiredViewAsType(source, R.id.supply, "field 'mSupply'", CirculationItemView.class);
    target.mFilling = Utils.findRequiredViewAsType(source, R.id.filling, "field 'mFilling'", CirculationItemView.class);
    // Looked up once as a plain View because the same view feeds both a field and a click handler.
    // The cast happens separately, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mPelriBexNoTv = Utils.findRequiredViewAsType(source, R.id.bottle_label_no_tv, "field 'mPelriBexNoTv'", TextView.class);
    target.mOrgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'mOrgName'", TextView.class);
    target.mBottleSteelNoTv = Utils.findRequiredViewAsType(source, R.id.bottle_steel_no_tv, "field 'mBottleSteelNoTv'", TextView.class);
    target.mBottleSpecTv = Utils.findRequiredViewAsType(source, R.id.bottle_spec_tv, "field 'mBottleSpecTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mDeliver = Utils.findRequiredViewAsType(source, R.id.deliver, "field 'mDeliver'", CirculationItemView.class);
    target.mTransport = Utils.findRequiredViewAsType(source, R.id.transport, "field 'mTransport'", CirculationItemView.class);
  }

  @Override
  public void unbind() {
    ShopClDetailsActivity target = this.target;
    // Clearing this.target first means a second unbind hits this check instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleLine = null;
    target.mBottleIcon = null;
    target.mRecovery = null;
    target.mDelivery = null;
    target.mSupply = null;
    target.mFilling = null;
    target.mLeftBreakTv = null;
    target.mPelriBexNoTv = null;
    target.mOrgName = null;
    target.mBottleSteelNoTv = null;
    target.mBottleSpecTv = null;
    target.mTitle = null;
    target.mDeliver = null;
    target.mTransport = null;

    // Removing the listener drops the anonymous class's reference to the activity, then the view
    // reference itself is released.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
  }
}
