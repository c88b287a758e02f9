/*
 * Looks up FunctionDialog's functionRecyclerView by id, failing if it is absent or of another
 * type. unbind nulls that field and throws if the binding was already cleared.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class FunctionDialog_ViewBinding implements Unbinder {
  public FunctionDialog target;

  public FunctionDialog_ViewBinding(FunctionDialog target, View source) {
    this.target = target;

    target.functionRecyclerView = Utils.findRequiredViewAsType(source, R.id.functionRecyclerView, "field 'functionRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FunctionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionRecyclerView = null;
  }
}
