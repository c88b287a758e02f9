/*
 * Connects the bottle-count and spec views of the business bottle holder when ButterKnife.bind
 * runs from the holder's initViews, and clears them in unbind.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class BusinessBottleAdapter$BusinessBottleHolder_ViewBinding implements Unbinder
{
  public BusinessBottleAdapter.BusinessBottleHolder target;

  public BusinessBottleAdapter$BusinessBottleHolder_ViewBinding(BusinessBottleAdapter.BusinessBottleHolder target, View source)
  {
    this.target = target;
    target.mBottleCount = Utils.findRequiredViewAsType(source, R.id.bottle_count, "field 'mBottleCount'", TextView.class);
    target.mSpecTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'mSpecTv'", TextView.class);
  }

  /**
   * Nulls both fields and the target, so calling it twice throws because the bindings are already
   * cleared.
   */
  @Override
  public void unbind()
  {
    BusinessBottleAdapter.BusinessBottleHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBottleCount = null;
    target.mSpecTv = null;
  }
}
