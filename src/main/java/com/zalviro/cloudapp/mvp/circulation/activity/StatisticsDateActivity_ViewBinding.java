/*
 * Connects the statistics screen's title, tab bar and pager to the activity's fields, and sends
 * clicks on the back view to onViewClicked. Only the back view is kept in a field, because it is
 * the only one with a listener that unbind must remove. unbind nulls the three fields and may run
 * only once.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

public class StatisticsDateActivity_ViewBinding implements Unbinder {
  public StatisticsDateActivity target;

  public View leftBreakTvView;

  public StatisticsDateActivity_ViewBinding(final StatisticsDateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing view or one of the wrong class fails right
    // here.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDistributionTaskTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mDistributionTaskTab'", TabLayout.class);
    target.mDistributionTaskVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mDistributionTaskVp'", ViewPager.class);
    // The back view is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsDateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDistributionTaskTab = null;
    target.mDistributionTaskVp = null;

    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
  }
}
