/*
 * Attaches the single TextView of a bottle standard row to the holder's mBottleStandardNumber
 * field, and detaches it on unbind.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class BottleStandardNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BottleStandardNumberAdapter.ViewHolder target;

  /**
   * Throws if bottleStandardNumber is missing from the row or is not a TextView.
   */
  @UiThread
  public BottleStandardNumberAdapter$ViewHolder_ViewBinding(
      BottleStandardNumberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mBottleStandardNumber = Utils.findRequiredViewAsType(source, R.id.bottleStandardNumber, "field 'mBottleStandardNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    BottleStandardNumberAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBottleStandardNumber = null;
  }
}
