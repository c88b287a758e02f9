/*
 * Fills MoreDateSelectActivity's title, tab layout and pager fields from its inflated layout and
 * sends clicks on the back view to its no-argument onViewClicked. The lookups throw at once if a
 * required view is missing or has the wrong type. unbind nulls those fields, detaches the back
 * listener and throws if it is called a second time on the same binding.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreDateSelectActivity_ViewBinding implements Unbinder {
  public MoreDateSelectActivity target;

  public View leftBreakView;

  public MoreDateSelectActivity_ViewBinding(final MoreDateSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDistributionTaskTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mDistributionTaskTab'", TabLayout.class);
    target.mDistributionTaskVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mDistributionTaskVp'", ViewPager.class);
    // The back view is looked up only for its click handler, because the activity has no field for
    // it. It is kept in leftBreakView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    leftBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the target method takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreDateSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDistributionTaskTab = null;
    target.mDistributionTaskVp = null;

    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
  }
}
