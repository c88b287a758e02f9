/*
 * Binds the maintenance history screen's title bar, list and refresh layout from a source view
 * into a MaintainHistoryActivity, and routes clicks on the back text and the title icon to its
 * onViewClicked method. The two clickable views are also kept in this object so unbind can remove
 * their listeners after nulling the activity's fields. A second unbind call throws.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MaintainHistoryActivity_ViewBinding implements Unbinder {
  public MaintainHistoryActivity target;

  /**
   * Same instances as the activity's clickable fields, kept so unbind can still reach them after
   * those fields are nulled.
   */
  public View leftBreakTvView;

  public View titleRightIvView;

  public MaintainHistoryActivity_ViewBinding(final MaintainHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this id, leaving later
    // fields unset.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
    target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'onViewClicked'");
    target.titleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    titleRightIvView = view;
    // Both handlers call the same onViewClicked, which tells them apart by id; rapid repeated taps
    // are collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaintainHistoryActivity target = this.target;
    // Clearing the target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBreakTv = null;
    target.titleTv = null;
    target.titleRightIv = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    // Removing the listeners drops the anonymous objects that still reference the activity.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
  }
}
