/*
 * Looks up the cancel, confirm and continue buttons of a SubmitTypeHolder by id and assigns them
 * to its public fields, so the holder's bindData can attach click handlers. unbind clears the
 * target first and then the three fields.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class FillBeforeCheckAdapter$SubmitTypeHolder_ViewBinding implements Unbinder {
   public FillBeforeCheckAdapter.SubmitTypeHolder target;

   public FillBeforeCheckAdapter$SubmitTypeHolder_ViewBinding(FillBeforeCheckAdapter.SubmitTypeHolder target, View source) {
      this.target = target;
      target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
      target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
      // The continue button must exist in the layout even when the adapter hides it, because this
      // lookup is required and fails when the id is absent.
      target.confirmBtnContinue = Utils.findRequiredViewAsType(source, R.id.confirm_btn_continue, "field 'confirmBtnContinue'", Button.class);
   }

   @Override
   public void unbind() {
      FillBeforeCheckAdapter.SubmitTypeHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mBtnCancel = null;
      target.mConfirmBtn = null;
      target.confirmBtnContinue = null;
   }
}
