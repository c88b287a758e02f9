/*
 * Binds FillingBeforeOverviewActivity's title text, list and refresh layout to views under the
 * source view, and sends debounced taps on the back text to onViewClicked. unbind nulls those
 * fields, detaches the listener and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FillingBeforeOverviewActivity_ViewBinding implements Unbinder {
  public FillingBeforeOverviewActivity target;

  public View viewLeftBreakTv;

  public FillingBeforeOverviewActivity_ViewBinding(final FillingBeforeOverviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back text is kept only for its listener. It has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    viewLeftBreakTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FillingBeforeOverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
  }
}
