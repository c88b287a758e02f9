/*
 * Binds the eight view fields of a day-details row holder to views in its layout, then releases
 * them again. Every lookup in the constructor is a required one, so construction fails if the
 * layout lacks any of these ids. unbind may be called only once, and afterwards every field of the
 * holder is null.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class DayDetailsAdapter$DayDetailsHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  public DayDetailsAdapter.DayDetailsHolder target;

  public DayDetailsAdapter$DayDetailsHolder_ViewBinding(DayDetailsAdapter.DayDetailsHolder target, View source) {
    this.target = target;

    target.isCheck = Utils.findRequiredViewAsType(source, R.id.is_check, "field 'isCheck'", CheckBox.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    target.bottleNo = Utils.findRequiredViewAsType(source, R.id.bottleNo, "field 'bottleNo'", TextView.class);
    target.enterpriseSteelNo = Utils.findRequiredViewAsType(source, R.id.enterpriseSteelNo, "field 'enterpriseSteelNo'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.operateTime = Utils.findRequiredViewAsType(source, R.id.operateTime, "field 'operateTime'", TextView.class);
    target.bottleStatue = Utils.findRequiredViewAsType(source, R.id.bottleStatue, "field 'bottleStatue'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DayDetailsAdapter.DayDetailsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above rather than nulling the
    // fields again.
    this.target = null;

    target.isCheck = null;
    target.tvSpec = null;
    target.bottleNo = null;
    target.enterpriseSteelNo = null;
    target.operator = null;
    target.operateTime = null;
    target.bottleStatue = null;
    target.llParent = null;
  }
}
