/*
 * Connects ShopClInfoCountActivity's bound fields to views found by id under a source view. Five
 * of those views also get click listeners that all call the activity's onViewClicked with the
 * clicked view. Every lookup is required, so a missing id or wrong view type fails in the
 * constructor with an exception naming the field. unbind clears every field, detaches the five
 * listeners and throws if called again.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleChart01View;

public class ShopClInfoCountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private ShopClInfoCountActivity target;

  private View leftBreakTvView;

  /**
   * Each clickable view is kept alongside the field so unbind can remove its listener, since the
   * activity field is nulled first.
   */
  private View warehouseView;

  private View deliveryView;

  private View customerView;

  private View recoveryView;

  public ShopClInfoCountActivity_ViewBinding(final ShopClInfoCountActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain View and cast separately, because the same view feeds
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // All five listeners pass the clicked view itself, so the activity's switch on getId decides
    // the action; debouncing ignores repeat taps until a posted reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mOrgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'mOrgName'", TextView.class);
    // The cast to StatisticsItemView throws, naming mWarehouse, if the layout holds another type
    // under this id; the same check applies to the next three rows.
    view = Utils.findRequiredView(source, R.id.warehouse, "field 'mWarehouse' and method 'onViewClicked'");
    target.mWarehouse = Utils.castView(view, R.id.warehouse, "field 'mWarehouse'", StatisticsItemView.class);
    warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery, "field 'mDelivery' and method 'onViewClicked'");
    target.mDelivery = Utils.castView(view, R.id.delivery, "field 'mDelivery'", StatisticsItemView.class);
    deliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer, "field 'mCustomer' and method 'onViewClicked'");
    target.mCustomer = Utils.castView(view, R.id.customer, "field 'mCustomer'", StatisticsItemView.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recovery, "field 'mRecovery' and method 'onViewClicked'");
    target.mRecovery = Utils.castView(view, R.id.recovery, "field 'mRecovery'", StatisticsItemView.class);
    recoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups bind views that have no click handling.
    target.mRefreshSv = Utils.findRequiredViewAsType(source, R.id.refresh_sv, "field 'mRefreshSv'", SwipeRefreshLayout.class);
    target.circle1 = Utils.findRequiredViewAsType(source, R.id.circle1, "field 'circle1'", CircleChart01View.class);
    target.circle2 = Utils.findRequiredViewAsType(source, R.id.circle2, "field 'circle2'", CircleChart01View.class);
    target.circle3 = Utils.findRequiredViewAsType(source, R.id.circle3, "field 'circle3'", CircleChart01View.class);
    target.circle4 = Utils.findRequiredViewAsType(source, R.id.circle4, "field 'circle4'", CircleChart01View.class);
    target.mLabel1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'mLabel1'", TextView.class);
    target.mLabel2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'mLabel2'", TextView.class);
    target.mLabel3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'mLabel3'", TextView.class);
    target.mLabel4 = Utils.findRequiredViewAsType(source, R.id.label4, "field 'mLabel4'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopClInfoCountActivity target = this.target;
    // Nulling this.target before clearing fields makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mOrgName = null;
    target.mWarehouse = null;
    target.mDelivery = null;
    target.mCustomer = null;
    target.mRecovery = null;
    target.mRefreshSv = null;
    target.circle1 = null;
    target.circle2 = null;
    target.circle3 = null;
    target.circle4 = null;
    target.mLabel1 = null;
    target.mLabel2 = null;
    target.mLabel3 = null;
    target.mLabel4 = null;

    // Listeners are removed after the fields are cleared, using the views held here; this drops
    // each anonymous listener's reference to the activity.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    warehouseView.setOnClickListener(null);
    warehouseView = null;
    deliveryView.setOnClickListener(null);
    deliveryView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    recoveryView.setOnClickListener(null);
    recoveryView = null;
  }
}
