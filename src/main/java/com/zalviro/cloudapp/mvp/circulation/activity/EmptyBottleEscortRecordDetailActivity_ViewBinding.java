/*
 * Connects EmptyBottleEscortRecordDetailActivity to its layout. The constructor looks up each
 * required view in source, stores it in the activity's fields and routes confirm_btn clicks to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmptyBottleEscortRecordDetailActivity_ViewBinding implements Unbinder {
  public EmptyBottleEscortRecordDetailActivity target;

  public View viewConfirmBtn;

  public EmptyBottleEscortRecordDetailActivity_ViewBinding(
      final EmptyBottleEscortRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.confirmLl = Utils.findRequiredViewAsType(source, R.id.confirm_ll, "field 'confirmLl'", LinearLayout.class);
    // confirm_btn is kept in viewConfirmBtn so that unbind can remove its listener. The debouncing
    // listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmptyBottleEscortRecordDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mRv = null;
    target.confirmLl = null;

    // Removing the listener stops later clicks from reaching the released activity.
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
