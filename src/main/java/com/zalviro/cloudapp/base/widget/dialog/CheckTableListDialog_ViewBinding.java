/*
 * Connects CheckTableListDialog's mRv field to the recycler_view in the inflated layout, failing
 * if that view is missing or of another type. unbind clears the field again and may be called only
 * once.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class CheckTableListDialog_ViewBinding implements Unbinder {
  public CheckTableListDialog target;

  public CheckTableListDialog_ViewBinding(CheckTableListDialog target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckTableListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
