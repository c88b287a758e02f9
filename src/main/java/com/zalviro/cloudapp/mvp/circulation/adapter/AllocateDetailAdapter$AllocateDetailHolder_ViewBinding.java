/*
 * Binds the four text views of an allocation detail row to the holder's fields, and clears them
 * again on unbind.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class AllocateDetailAdapter$AllocateDetailHolder_ViewBinding implements Unbinder {
  public AllocateDetailAdapter.AllocateDetailHolder target;

  /**
   * Each lookup is required, so a row layout that lacks tvSpec, tvLabelNum, tvCode or tvStatue, or
   * has a non-TextView under one of those ids, fails here.
   */
  @UiThread
  public AllocateDetailAdapter$AllocateDetailHolder_ViewBinding(
      AllocateDetailAdapter.AllocateDetailHolder target, View source) {
    this.target = target;

    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    target.tvLabelNum = Utils.findRequiredViewAsType(source, R.id.tvLabelNum, "field 'tvLabelNum'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tvStatue, "field 'tvStatue'", TextView.class);
  }

  @Override
  public void unbind() {
    AllocateDetailAdapter.AllocateDetailHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSpec = null;
    target.tvLabelNum = null;
    target.tvCode = null;
    target.tvStatue = null;
  }
}
