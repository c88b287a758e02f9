/*
 * Finds the holder's four TextViews and its divider view in the item view by id, stores them in
 * the holder's public fields, and nulls them again on unbind; the constructor must run before
 * bindData reads them.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class BusinessUserBottleRecordAdapter$BusinessUserBottleRecordHolder_ViewBinding implements Unbinder {
  public BusinessUserBottleRecordAdapter.BusinessUserBottleRecordHolder target;

  public BusinessUserBottleRecordAdapter$BusinessUserBottleRecordHolder_ViewBinding(BusinessUserBottleRecordAdapter.BusinessUserBottleRecordHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a TextView, so a wrong
    // layout fails here rather than later.
    target.tvTypeLogo = Utils.findRequiredViewAsType(source, R.id.tvTypeLogo, "field 'tvTypeLogo'", TextView.class);
    target.tvLabelValue = Utils.findRequiredViewAsType(source, R.id.tvLabelValue, "field 'tvLabelValue'", TextView.class);
    target.tvCodeLabelValue = Utils.findRequiredViewAsType(source, R.id.tvCodeLabelValue, "field 'tvCodeLabelValue'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    BusinessUserBottleRecordAdapter.BusinessUserBottleRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.tvTypeLogo = null;
    target.tvLabelValue = null;
    target.tvCodeLabelValue = null;
    target.tvDelete = null;
    target.mLine = null;
  }
}
