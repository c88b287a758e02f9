/*
 * Connects the menu screen's title and list to the activity's fields, and sends clicks on the back
 * view to the activity's handler, which takes no argument. The back view is kept in a field only
 * so unbind can remove its listener. unbind nulls both fields and may run only once.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class SuperviseMenuActivity_ViewBinding implements Unbinder {
  public SuperviseMenuActivity target;

  public View leftBreakTvView;

  public SuperviseMenuActivity_ViewBinding(final SuperviseMenuActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing view or one of the wrong class fails here.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuperviseMenuActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRv = null;

    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
  }
}
