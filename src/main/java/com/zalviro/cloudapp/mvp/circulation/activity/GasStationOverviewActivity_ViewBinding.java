/*
 * Connects GasStationOverviewActivity to its layout. The constructor looks up six required views
 * in source, stores them in the activity's fields, and routes clicks on left_break_tv and
 * right1_tv to onViewClicked with the clicked view. unbind clears the fields and detaches both
 * listeners.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GasStationOverviewActivity_ViewBinding implements Unbinder {
  public GasStationOverviewActivity target;

  public View viewLeftBreakTv;

  public View viewRight1Tv;

  public GasStationOverviewActivity_ViewBinding(final GasStationOverviewActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found first and then cast, because it serves both as a typed field and as a
    // click target kept in viewLeftBreakTv.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // right1_tv is bound the same way, and its clicks reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.right1_tv, "field 'mRight1Tv' and method 'onViewClicked'");
    target.mRight1Tv = Utils.castView(view, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    viewRight1Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right2_tv and title are bound as fields only, with no click handling.
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GasStationOverviewActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitle = null;
    target.mRv = null;

    // The listeners are removed from the stored views so that later clicks no longer call into the
    // activity.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewRight1Tv.setOnClickListener(null);
    viewRight1Tv = null;
  }
}
