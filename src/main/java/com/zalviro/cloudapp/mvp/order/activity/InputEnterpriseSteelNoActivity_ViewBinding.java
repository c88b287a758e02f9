/*
 * Fills InputEnterpriseSteelNoActivity's six view fields from its inflated layout and sends clicks
 * on the back, title, scan and add views to its onViewClicked. The constructor does every lookup
 * up front, and ButterKnife's Utils throws at once if a required view is missing or has the wrong
 * type. unbind clears those fields and the four click listeners, and it may run only once per
 * binding object.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InputEnterpriseSteelNoActivity_ViewBinding implements Unbinder {
  public InputEnterpriseSteelNoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners later.
   */
  public View leftBreakView;

  public View scanView;

  public View titleView;

  public View addView;

  public InputEnterpriseSteelNoActivity_ViewBinding(final InputEnterpriseSteelNoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", ImageView.class);
    leftBreakView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'mTitleTv' and method 'onViewClicked'");
    target.mTitleTv = Utils.castView(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'mScan' and method 'onViewClicked'");
    target.mScan = Utils.castView(view, R.id.scan, "field 'mScan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists get no click handlers, so a typed lookup alone is enough for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InputEnterpriseSteelNoActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mScan = null;
    target.mAdd = null;
    target.mRecyclerView = null;
    target.mRv = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable from these views.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
