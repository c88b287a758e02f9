/*
 * Wires ConfirmSubmitDialog's four text views to their layout ids and routes clicks on cancel and
 * sure to onViewClicked. Each required lookup fails if its id is missing or the view has the wrong
 * type. The cancel and sure views are kept so unbind can remove their click listeners as well as
 * clear the dialog's fields. A second unbind throws.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class ConfirmSubmitDialog_ViewBinding implements Unbinder {
  public ConfirmSubmitDialog target;

  public View cancelView;

  public View sureView;

  public ConfirmSubmitDialog_ViewBinding(ConfirmSubmitDialog target, View source) {
    this.target = target;

    View view;
    target.mDeliverCountTv = Utils.findRequiredViewAsType(source, R.id.deliver_count_tv, "field 'mDeliverCountTv'", TextView.class);
    target.mRecoveryCountTv = Utils.findRequiredViewAsType(source, R.id.recovery_count_tv, "field 'mRecoveryCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.sure_tv, "field 'mSureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmSubmitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeliverCountTv = null;
    target.mRecoveryCountTv = null;
    target.mCancelTv = null;
    target.mSureTv = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the released dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
