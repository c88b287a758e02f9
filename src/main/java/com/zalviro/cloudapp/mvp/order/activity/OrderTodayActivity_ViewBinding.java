/*
 * Binds OrderTodayActivity's four view fields. The constructor looks each id up in the source
 * tree, casts it and assigns it. It keeps the two clickable views so that unbind can later detach
 * their listeners. unbind clears the activity's fields and may run only once per binding.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

/**
 * Binds the required views and routes clicks on left_break_tv and right2_tv to onViewClicked
 * through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
public class OrderTodayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  public OrderTodayActivity target;

  public View leftBreakTvView;

  public View right2TvView;

  public OrderTodayActivity_ViewBinding(final OrderTodayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right2_tv, "field 'mRight2Tv' and method 'onViewClicked'");
    target.mRight2Tv = Utils.castView(view, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    right2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderTodayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight2Tv = null;
    target.mRv = null;

    // Removing the listeners drops their hold on the activity through target.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    right2TvView.setOnClickListener(null);
    right2TvView = null;
  }
}
