/*
 * Binds the cancel and confirm Buttons of a ConfirmCancelHolder from its item view by id. On
 * unbind it drops the holder and both button references, so the views can be bound again only
 * through a new binding.
 */
package com.zalviro.cloudapp.mvp.order.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class ReceiptOrderAdapter$ConfirmCancelHolder_ViewBinding implements Unbinder {
  public ReceiptOrderAdapter.ConfirmCancelHolder target;

  public ReceiptOrderAdapter$ConfirmCancelHolder_ViewBinding(
      ReceiptOrderAdapter.ConfirmCancelHolder target, View source) {
    this.target = target;

    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ReceiptOrderAdapter.ConfirmCancelHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mConfirmBtn = null;
  }
}
