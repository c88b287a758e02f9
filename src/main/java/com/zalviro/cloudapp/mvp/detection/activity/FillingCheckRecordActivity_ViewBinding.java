/*
 * Connects the activity's annotated fields and its click method to the views in the inflated
 * layout. The constructor looks up each id in the source view, casts it, and stores it on the
 * target. Both clickable views send clicks through debouncing listeners to the same onViewClicked,
 * which tells them apart by id. unbind reverses all of this.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FillingCheckRecordActivity_ViewBinding implements Unbinder {
  public FillingCheckRecordActivity target;

  /**
   * Kept so that unbind can remove the listener from this exact view.
   */
  public View leftBreakView;

  public View right1View;

  public FillingCheckRecordActivity_ViewBinding(final FillingCheckRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing. The description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right1_tv, "field 'mRight1Tv' and method 'onViewClicked'");
    target.mRight1Tv = Utils.castView(view, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    right1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FillingCheckRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    right1View.setOnClickListener(null);
    right1View = null;
  }
}
