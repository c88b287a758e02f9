/*
 * Connects TestTaskResultActivity1 to its layout. The constructor finds each required view in
 * source by id, casts it to the field's type and stores it on the target. It also wires the back
 * and confirm views to target.onViewClicked. unbind reverses this by clearing the target's view
 * fields and both click listeners, and it may run only once.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.stickyitemdecoration.StickyHeadContainer;
import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TestTaskResultActivity1_ViewBinding implements Unbinder {
  public TestTaskResultActivity1 target;

  public View leftBreakTvView;

  public View confirmView;

  public TestTaskResultActivity1_ViewBinding(final TestTaskResultActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id listed here must exist.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mShc = Utils.findRequiredViewAsType(source, R.id.shc, "field 'mShc'", StickyHeadContainer.class);
    target.mConfirmLl = Utils.findRequiredViewAsType(source, R.id.confirm_ll, "field 'mConfirmLl'", LinearLayout.class);
    // The confirm view only gets a click listener and fills no activity field; it is kept in
    // confirmView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TestTaskResultActivity1 target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mTabLayout = null;
    target.mShc = null;
    target.mConfirmLl = null;

    // Removing the listeners drops their references to the activity.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
