/*
 * Looks up the holder's single TextView by the check_item id and stores it in mCheckItem, then
 * clears that field on unbind.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class CheckItemDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CheckItemDetailsAdapter.ViewHolder target;

  public CheckItemDetailsAdapter$ViewHolder_ViewBinding(CheckItemDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.mCheckItem = Utils.findRequiredViewAsType(source, R.id.check_item, "field 'mCheckItem'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckItemDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckItem = null;
  }
}
