/*
 * Binds the seven views of one maintenance history row to the holder's fields, and clears them
 * again. The constructor fills the fields from the given source view, and unbind() sets them to
 * null and drops the holder reference. A second unbind() call is rejected.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class MaintainHistoryAdapter$MaintainHistoryHolder_ViewBinding implements Unbinder {
  public MaintainHistoryAdapter.MaintainHistoryHolder target;

  public MaintainHistoryAdapter$MaintainHistoryHolder_ViewBinding(
      MaintainHistoryAdapter.MaintainHistoryHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row layout or
    // the view is not of the requested type.
    target.tvHandler = Utils.findRequiredViewAsType(source, R.id.tvHandler, "field 'tvHandler'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tvCustomerNumber, "field 'tvCustomerNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The root ConstraintLayout is bound as well, because the holder attaches its row click
    // listener to it.
    target.rootCl = Utils.findRequiredViewAsType(source, R.id.rootCl, "field 'rootCl'", ConstraintLayout.class);
    target.tvCustomerOrderTime = Utils.findRequiredViewAsType(source, R.id.tvCustomerOrderTime, "field 'tvCustomerOrderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintainHistoryAdapter.MaintainHistoryHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHandler = null;
    target.tvReason = null;
    target.tvResult = null;
    target.tvCustomerNumber = null;
    target.tvAddress = null;
    target.rootCl = null;
    target.tvCustomerOrderTime = null;
  }
}
