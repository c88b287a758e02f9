/*
 * Connects a RecommendActivity to its layout. The constructor looks up and type-checks six views
 * by id and routes clicks on the back text and on right2_tv to onViewClicked(View). unbind nulls
 * the fields and detaches both listeners, and it may be called only once.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommendActivity_ViewBinding implements Unbinder {
  public RecommendActivity target;

  public View leftBreakTvView;

  /**
   * Kept so that unbind can detach this view's listener. Clicks on right2_tv go to the same
   * onViewClicked as the back text.
   */
  public View right2TvView;

  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and type-checked in one step, and the binding keeps
    // no reference to them.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right2_tv, "field 'mRight2Tv' and method 'onViewClicked'");
    target.mRight2Tv = Utils.castView(view, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    right2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOrgIconIv = Utils.findRequiredViewAsType(source, R.id.org_icon_iv, "field 'mOrgIconIv'", ImageView.class);
    target.mOrgNameTv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'mOrgNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    // A second unbind throws here instead of running again on the listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mOrgIconIv = null;
    target.mOrgNameTv = null;

    // Detaching the listeners drops their captured reference to the activity.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    right2TvView.setOnClickListener(null);
    right2TvView = null;
  }
}
