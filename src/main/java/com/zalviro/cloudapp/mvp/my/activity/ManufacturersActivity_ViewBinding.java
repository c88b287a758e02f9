/*
 * Wires the activity's annotated views and click handlers. The constructor looks up each view by
 * id in source, assigns it to the matching field on target, and routes clicks on the back text and
 * the add icon to onViewClicked through debounced listeners. unbind reverses this, clearing the
 * fields and listeners, and can succeed only once per binding.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 制造厂商。。。
 */
public class ManufacturersActivity_ViewBinding implements Unbinder {
  public ManufacturersActivity target;

  public View leftBreakView;

  public View titleRightView;

  public ManufacturersActivity_ViewBinding(final ManufacturersActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description when the id is absent from source, so a layout without the view
    // stops binding here.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
    target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
    leftBreakView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'onViewClicked'");
    target.titleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManufacturersActivity target = this.target;
    // target is nulled just below, so a second unbind throws here instead of touching cleared
    // fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftBreakTv = null;
    target.titleTv = null;
    target.titleRightIv = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Listeners are removed through the kept view references, because target's fields are already
    // null at this point.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
