/*
 * Finds the views of BottleTestTaskListActivity and stores them on its fields. Taps on the back
 * text and the title-right image both go to its onViewClicked through debouncing listeners. unbind
 * nulls the fields, detaches both listeners and clears target, so a second unbind throws.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BottleTestTaskListActivity_ViewBinding implements Unbinder {
  public BottleTestTaskListActivity target;

  /**
   * Kept so unbind can remove the click listener from this view; the title-right view below is
   * kept the same way.
   */
  public View leftBreakView;

  public View titleRightView;

  public BottleTestTaskListActivity_ViewBinding(BottleTestTaskListActivity target, View source) {
    this.target = target;

    View view;
    // The same view is looked up once, cast for the field, and then given a click listener.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakView = view;
    // The debouncing listener drops taps that arrive right after one already handled, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
      });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
      });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BottleTestTaskListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mTitleRightIv = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops them from calling back into the released activity.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
