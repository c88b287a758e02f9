/*
 * Connects the pool list screen's back text, title, right text, right icon, list and refresh
 * layout to the activity's fields. Clicks on the back text and on the right icon go to
 * onViewClicked with the clicked view. Those two views are kept in fields so unbind can detach
 * their listeners. unbind nulls all six fields and may run only once.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StayAllocatePoolActivity_ViewBinding implements Unbinder {
  public StayAllocatePoolActivity target;

  public View leftBreakTvView;

  public View titleRightIvView;

  public StayAllocatePoolActivity_ViewBinding(final StayAllocatePoolActivity target, View source) {
    this.target = target;

    View view;
    // This view serves both as a field and as a click source, so it is looked up once and then
    // cast to the field's type.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
    target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id between finishing and
        // opening the add dialog.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // right1Tv is bound as a field only and gets no click listener.
    target.right1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'right1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'onViewClicked'");
    target.titleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    titleRightIvView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so one tap
    // opens the add dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StayAllocatePoolActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBreakTv = null;
    target.titleTv = null;
    target.right1Tv = null;
    target.titleRightIv = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
  }
}
