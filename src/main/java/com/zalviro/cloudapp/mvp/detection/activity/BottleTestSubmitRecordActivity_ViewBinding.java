/*
 * Connects the bottle test submission record activity to its layout. It finds each required view,
 * casts it, and assigns it to the activity's fields. The add icon and the back view are wired to
 * onViewClicked through debounced listeners. unbind reverses all of this exactly once.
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

public class BottleTestSubmitRecordActivity_ViewBinding implements Unbinder {
  public BottleTestSubmitRecordActivity target;

  /**
   * References to the two clickable views are kept so that unbind can remove their listeners.
   */
  public View titleRightView;

  public View leftBreakView;

  public BottleTestSubmitRecordActivity_ViewBinding(BottleTestSubmitRecordActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequired helpers throw if a view is missing or has the wrong type, and the
    // description string names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    titleRightView = view;
    // The debouncing listener drops a click that arrives right after another one, then forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTitleRight2Iv = Utils.findRequiredViewAsType(source, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back view has only a method binding; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    leftBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    BottleTestSubmitRecordActivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRightIv = null;
    target.mTitleRight2Iv = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
  }
}
