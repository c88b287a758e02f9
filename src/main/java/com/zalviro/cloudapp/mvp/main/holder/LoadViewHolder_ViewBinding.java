/*
 * Assigns LoadViewHolder's progress bar and text view by id from the row view, and throws if
 * either is missing or has another type. unbind() nulls both fields once; calling it again throws.
 */
package com.zalviro.cloudapp.mvp.main.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class LoadViewHolder_ViewBinding implements Unbinder {
  public LoadViewHolder target;

  public LoadViewHolder_ViewBinding(LoadViewHolder target, View source) {
    this.target = target;

    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPb = null;
    target.mText = null;
  }
}
