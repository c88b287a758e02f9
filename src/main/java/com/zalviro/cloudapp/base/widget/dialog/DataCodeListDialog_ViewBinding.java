/*
 * Binds DataCodeListDialog's list, title, input and optional-section views to their layout ids,
 * failing on a missing id or a wrong type. unbind clears all four fields and throws if called
 * again. This class sets no click listeners, so nothing else needs removing.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

public class DataCodeListDialog_ViewBinding implements Unbinder {
  public DataCodeListDialog target;

  public DataCodeListDialog_ViewBinding(DataCodeListDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", ClearEditTextView.class);
    target.mOtherLl = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'mOtherLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataCodeListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleTv = null;
    target.mInputEt = null;
    target.mOtherLl = null;
  }
}
