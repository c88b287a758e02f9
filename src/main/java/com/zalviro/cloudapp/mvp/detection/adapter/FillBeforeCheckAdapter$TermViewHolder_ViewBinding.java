/*
 * Binds a TermViewHolder's name label, two radio buttons, their group and the weight input by id.
 * The holder switches between the group and the input for each row, so all five are looked up
 * whatever the row type. unbind releases them once and throws on a second call.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class FillBeforeCheckAdapter$TermViewHolder_ViewBinding implements Unbinder {
   public FillBeforeCheckAdapter.TermViewHolder target;

   public FillBeforeCheckAdapter$TermViewHolder_ViewBinding(FillBeforeCheckAdapter.TermViewHolder target, View source) {
      this.target = target;
      target.mTermName = Utils.findRequiredViewAsType(source, R.id.termName, "field 'mTermName'", TextView.class);
      target.mChange = Utils.findRequiredViewAsType(source, R.id.change, "field 'mChange'", RadioButton.class);
      target.mComplete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'mComplete'", RadioButton.class);
      // The group is bound on its own, apart from its buttons, because the holder hides or shows
      // the whole group and calls clearCheck on it.
      target.mRectifyStatus = Utils.findRequiredViewAsType(source, R.id.rectifyStatus, "field 'mRectifyStatus'", RadioGroup.class);
      target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
   }

   @Override
   public void unbind() {
      FillBeforeCheckAdapter.TermViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTermName = null;
      target.mChange = null;
      target.mComplete = null;
      target.mRectifyStatus = null;
      target.etWeight = null;
   }
}
