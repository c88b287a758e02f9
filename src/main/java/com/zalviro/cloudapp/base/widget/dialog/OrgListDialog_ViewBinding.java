/*
 * Binds OrgListDialog's mRecyclerView to the recycler_view id, failing if it is missing or of
 * another type. unbind nulls the field and throws when called a second time.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class OrgListDialog_ViewBinding implements Unbinder {
  public OrgListDialog target;

  public OrgListDialog_ViewBinding(OrgListDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrgListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
