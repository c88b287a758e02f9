/*
 * Stores the RecyclerView and the move CheckBox of an AllocateOrderDialog's layout in its fields,
 * and throws if either id is missing or the view has another type. This dialog has no click
 * bindings, so unbind only clears the two fields, and it throws IllegalStateException on a second
 * call.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class AllocateOrderDialog_ViewBinding implements Unbinder {
  public AllocateOrderDialog target;

  @UiThread
  public AllocateOrderDialog_ViewBinding(AllocateOrderDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIsMove = Utils.findRequiredViewAsType(source, R.id.isMove, "field 'mIsMove'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocateOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIsMove = null;
  }
}
