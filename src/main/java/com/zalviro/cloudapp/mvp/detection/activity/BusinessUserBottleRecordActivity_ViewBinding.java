/*
 * Connects BusinessUserBottleRecordActivity's back button, title, clear button, list and refresh
 * layout to its fields. Taps on the back and clear buttons go to the activity's onViewClicked
 * handler. Those two clickable views are also kept here, so unbind, allowed once only, can detach
 * their listeners after nulling the activity's fields.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class BusinessUserBottleRecordActivity_ViewBinding implements Unbinder {

  public BusinessUserBottleRecordActivity target;

  public View viewLeftBreakTv;

  public View viewRight1Tv;

  public BusinessUserBottleRecordActivity_ViewBinding(final BusinessUserBottleRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
    target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    // Debounced listeners forward both clicks to one handler, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right1_tv, "field 'right1Tv' and method 'onViewClicked'");
    target.right1Tv = Utils.castView(view, R.id.right1_tv, "field 'right1Tv'", TextView.class);
    viewRight1Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BusinessUserBottleRecordActivity target = this.target;
    // A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBreakTv = null;
    target.titleTv = null;
    target.right1Tv = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    // Removing the listeners releases the activity that each of them captures.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewRight1Tv.setOnClickListener(null);
    viewRight1Tv = null;
  }
}
