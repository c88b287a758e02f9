/*
 * Binds StatisticsActivity's views from a root view. Each required id is looked up and stored in
 * the activity's fields, and the five clickable views (back text, right2 text, recycle, order
 * count and bottle count) get debounced listeners that all call the activity's single
 * onViewClicked, which then branches on the view id. Those five views are also held here, so
 * unbind, allowed once, can remove their listeners before clearing every reference on both sides.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target means the bindings were already cleared.
   */
  public StatisticsActivity target;

  /**
   * This view and the four fields below are kept only to detach their listeners in unbind.
   */
  public View viewLeftBreakTv;

  public View viewTodayBottleCountTv;

  public View viewReplaceStatisticsTv;

  public View viewTodayOrderCountTv;

  public View viewRight2Tv;

  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mTitleLine is declared as a plain View, so no cast is needed.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right2_tv, "field 'mRight2Tv' and method 'onViewClicked'");
    target.mRight2Tv = Utils.castView(view, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    viewRight2Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    // Required lookups throw if the layout lacks the id, so the activity's layout must contain
    // every id bound here.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mStatisticsPriceTv = Utils.findRequiredViewAsType(source, R.id.statistics_price_tv, "field 'mStatisticsPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.replace_statistics_tv, "field 'mReplaceStatisticsTv' and method 'onViewClicked'");
    target.mReplaceStatisticsTv = Utils.castView(view, R.id.replace_statistics_tv, "field 'mReplaceStatisticsTv'", TextView.class);
    viewReplaceStatisticsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_order_count_tv, "field 'mTodayOrderCountTv' and method 'onViewClicked'");
    target.mTodayOrderCountTv = Utils.castView(view, R.id.today_order_count_tv, "field 'mTodayOrderCountTv'", TextView.class);
    viewTodayOrderCountTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_bottle_count_tv, "field 'mTodayBottleCountTv' and method 'onViewClicked'");
    target.mTodayBottleCountTv = Utils.castView(view, R.id.today_bottle_count_tv, "field 'mTodayBottleCountTv'", TextView.class);
    viewTodayBottleCountTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleLine = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitle = null;
    target.mRv = null;
    target.mStatisticsPriceTv = null;
    target.mReplaceStatisticsTv = null;
    target.mTodayOrderCountTv = null;
    target.mTodayBottleCountTv = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewRight2Tv.setOnClickListener(null);
    viewRight2Tv = null;
    viewReplaceStatisticsTv.setOnClickListener(null);
    viewReplaceStatisticsTv = null;
    viewTodayOrderCountTv.setOnClickListener(null);
    viewTodayOrderCountTv = null;
    viewTodayBottleCountTv.setOnClickListener(null);
    viewTodayBottleCountTv = null;
  }
}
