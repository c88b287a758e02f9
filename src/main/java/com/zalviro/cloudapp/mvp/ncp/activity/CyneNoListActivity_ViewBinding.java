/*
 * Looks up three views of the list screen by id, stores them in the activity's fields, and sends
 * debounced taps on the back view to the no-argument onViewClicked(). The constructor binds once
 * and unbind() may follow once.
 */
package com.zalviro.cloudapp.mvp.ncp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fills the views of a CyneNoListActivity from the given root view and wires the back
 * button. unbind() undoes every assignment made in the constructor.
 */
public class CyneNoListActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() clears the same activity. Setting it to null there marks the binding as
   * spent.
   */
  public CyneNoListActivity target;

  /**
   * Kept only so unbind() can detach its click listener, since this view is not stored on the
   * activity.
   */
  public View leftBreakView;

  public CyneNoListActivity_ViewBinding(final CyneNoListActivity target,
      View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    leftBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CyneNoListActivity target = this.target;
    // A second unbind() throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
  }
}
