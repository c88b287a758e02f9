/*
 * Attaches the single label TextView of a LabelTypeHolder by id and releases it in unbind, which
 * may run only once.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class FillBeforeCheckAdapter$LabelTypeHolder_ViewBinding implements Unbinder {
   public FillBeforeCheckAdapter.LabelTypeHolder target;

   public FillBeforeCheckAdapter$LabelTypeHolder_ViewBinding(FillBeforeCheckAdapter.LabelTypeHolder target, View source) {
      this.target = target;
      target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_filling_before_label, "field 'tvLabel'", TextView.class);
   }

   @Override
   public void unbind() {
      FillBeforeCheckAdapter.LabelTypeHolder target = this.target;
      // A null target means unbind already ran, so a repeated call throws rather than passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvLabel = null;
   }
}
