/*
 * Connects the record activity's fields to views found by id in a source hierarchy and sends taps
 * on the back text view to onViewClicked. The constructor throws if any view is missing or has the
 * wrong type. unbind reverses the wiring once, nulling every field and detaching the click
 * listener.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

public class BottleDetectionRecordActivity_ViewBinding implements Unbinder {
  public BottleDetectionRecordActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  public View viewLeftBreakTv;

  public BottleDetectionRecordActivity_ViewBinding(final BottleDetectionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is absent; the description string names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    // The debouncing listener ignores a tap that arrives right after another, so a quick double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mDistributionTaskTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mDistributionTaskTab'", TabLayout.class);
    target.mDistributionTaskVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mDistributionTaskVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BottleDetectionRecordActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mDistributionTaskTab = null;
    target.mDistributionTaskVp = null;

    // Detaching the listener drops the anonymous callback, which holds a reference to the
    // activity.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
  }
}
