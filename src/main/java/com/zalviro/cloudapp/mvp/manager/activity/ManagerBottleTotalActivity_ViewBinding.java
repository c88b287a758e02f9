/*
 * Wires ManagerBottleTotalActivity to its inflated layout in ButterKnife style. The constructor
 * finds each view by id under source and stores it in the activity's field. It routes both the
 * back text and the right-hand text to the single onViewClicked(View), which tells them apart by
 * id. unbind clears the fields and both listeners, and may run only once.
 */
package com.zalviro.cloudapp.mvp.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class ManagerBottleTotalActivity_ViewBinding implements Unbinder {
  public ManagerBottleTotalActivity target;

  public View leftBreakTvView;

  /**
   * Kept alongside leftBreakTvView so unbind can detach both listeners.
   */
  public View right2TvView;

  public ManagerBottleTotalActivity_ViewBinding(final ManagerBottleTotalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is missing.
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a double tap acts
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    // Second view bound to the same method; passing v lets the activity's switch choose
    // startCirculationDateActivity for this id.
    view = Utils.findRequiredView(source, R.id.right2_tv, "field 'mRight2Tv' and method 'onViewClicked'");
    target.mRight2Tv = Utils.castView(view, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    right2TvView = view;
    // ButterKnife keeps its debounce flag static across listeners, so a tap here also blocks a tap
    // on the back text until the flag is reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    // Plain lookup with no cast, since the field is typed View.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManagerBottleTotalActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mRv = null;
    target.mSwRefresh = null;

    // Both listeners are removed so neither view keeps a reference to the activity through its
    // listener.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    right2TvView.setOnClickListener(null);
    right2TvView = null;
  }
}
