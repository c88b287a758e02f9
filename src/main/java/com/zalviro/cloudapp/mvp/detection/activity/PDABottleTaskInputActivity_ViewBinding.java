/*
 * Connects the views of PDABottleTaskInputActivity to its fields. The constructor looks up each
 * view and wires the clear and submit buttons to a debounced listener that calls onViewClicked.
 * unbind nulls the activity's fields and detaches both listeners, and throws if it runs a second
 * time.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PDABottleTaskInputActivity_ViewBinding implements Unbinder {
  public PDABottleTaskInputActivity target;

  public View viewBtnClear;

  public View viewBtnSubmit;

  public PDABottleTaskInputActivity_ViewBinding(final PDABottleTaskInputActivity target,
      View source) {
    this.target = target;

    View view;
    // Views without a click handler are only looked up and cast.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTopTabLl = Utils.findRequiredViewAsType(source, R.id.top_tab_ll, "field 'mTopTabLl'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", Button.class);
    viewBtnClear = view;
    // Both buttons share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PDABottleTaskInputActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mTopTabLl = null;
    target.mRv = null;
    target.mBtnClear = null;
    target.mBtnSubmit = null;

    // The listeners are removed because each one holds the activity.
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
