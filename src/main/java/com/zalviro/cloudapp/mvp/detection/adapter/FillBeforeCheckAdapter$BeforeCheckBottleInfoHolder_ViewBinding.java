/*
 * Wires a BeforeCheckBottleInfoHolder to its five views. The constructor looks up each id in the
 * row view and stores the typed view in the holder's public field, failing if a view is absent or
 * of another type. unbind later drops those references.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class FillBeforeCheckAdapter$BeforeCheckBottleInfoHolder_ViewBinding implements Unbinder {
   public FillBeforeCheckAdapter.BeforeCheckBottleInfoHolder target;

   public FillBeforeCheckAdapter$BeforeCheckBottleInfoHolder_ViewBinding(FillBeforeCheckAdapter.BeforeCheckBottleInfoHolder target, View source) {
      this.target = target;
      target.mOrgName = Utils.findRequiredViewAsType(source, R.id.orgName, "field 'mOrgName'", TextView.class);
      target.mSpec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'mSpec'", TextView.class);
      target.mResultIv = Utils.findRequiredViewAsType(source, R.id.resultIv, "field 'mResultIv'", ImageView.class);
      target.mLabelNo = Utils.findRequiredViewAsType(source, R.id.labelNo, "field 'mLabelNo'", TextView.class);
      target.mSteelNo = Utils.findRequiredViewAsType(source, R.id.steelNo, "field 'mSteelNo'", TextView.class);
   }

   @Override
   public void unbind() {
      FillBeforeCheckAdapter.BeforeCheckBottleInfoHolder target = this.target;
      // Clearing target before the fields makes a second unbind call throw here instead of quietly
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Once these fields are null, the holder keeps no references to the row's views.
      target.mOrgName = null;
      target.mSpec = null;
      target.mResultIv = null;
      target.mLabelNo = null;
      target.mSteelNo = null;
   }
}
