/*
 * Binds the back button, title and list of a MyInfoActivity to its fields. Only the back button
 * gets a debounced listener, which forwards to onViewClicked. That view is kept so unbind can
 * remove the listener after nulling the fields.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  public MyInfoActivity target;

  public View leftBreakView;

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The back button is fetched first as an untyped View, so the same reference serves both the
    // cast field and the listener.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // unbind can run only once: when target is already null, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRv = null;

    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
  }
}
