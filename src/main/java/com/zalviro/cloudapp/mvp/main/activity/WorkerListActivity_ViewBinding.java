/*
 * Connects a WorkerListActivity to its layout. Required views are found in source and stored in
 * the activity's fields, and taps on the back view reach onViewClicked() through a debouncing
 * listener. unbind, callable once, nulls those fields and detaches the listener, which holds the
 * activity.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class WorkerListActivity_ViewBinding implements Unbinder {
  public WorkerListActivity target;

  public View view7f1101e5;

  public WorkerListActivity_ViewBinding(final WorkerListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here, at bind time.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    view7f1101e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkerListActivity target = this.target;
    // target is cleared before anything else, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRv = null;
    target.mSwRefresh = null;

    view7f1101e5.setOnClickListener(null);
    view7f1101e5 = null;
  }
}
