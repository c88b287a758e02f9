/*
 * Binds the ten views of one heavy-bottle escort record row to the holder's fields, and clears
 * them again. The constructor looks up each view by id under the given source view and stores it
 * on the holder. unbind() sets all those fields back to null and drops the holder reference.
 * Calling unbind() a second time is rejected.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class HaveBottleEscortRecordAdapter$HaveBottleEscortRecordHolder_ViewBinding implements Unbinder {
  public HaveBottleEscortRecordAdapter.HaveBottleEscortRecordHolder target;

  /**
   * Each lookup fails with an error naming the field if the id is absent from the row layout or
   * the view has the wrong type, so the layout and the holder must stay in step.
   */
  public HaveBottleEscortRecordAdapter$HaveBottleEscortRecordHolder_ViewBinding(
      HaveBottleEscortRecordAdapter.HaveBottleEscortRecordHolder target, View source) {
    this.target = target;

    target.mTranOrderCode = Utils.findRequiredViewAsType(source, R.id.tranOrderCode, "field 'mTranOrderCode'", TextView.class);
    target.mLicensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'mLicensePlate'", TextView.class);
    target.mDriver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'mDriver'", TextView.class);
    target.mBottleCount = Utils.findRequiredViewAsType(source, R.id.bottle_count, "field 'mBottleCount'", TextView.class);
    target.mEscort = Utils.findRequiredViewAsType(source, R.id.escort, "field 'mEscort'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
    target.mEscortState = Utils.findRequiredViewAsType(source, R.id.escortState, "field 'mEscortState'", TextView.class);
    target.mEscortTime = Utils.findRequiredViewAsType(source, R.id.escortTime, "field 'mEscortTime'", TextView.class);
    // The divider is stored as a plain View with no type cast, so any widget can serve as the
    // line.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mEscortText = Utils.findRequiredViewAsType(source, R.id.escortText, "field 'mEscortText'", TextView.class);
  }

  @Override
  public void unbind() {
    HaveBottleEscortRecordAdapter.HaveBottleEscortRecordHolder target = this.target;
    // The target reference doubles as a bound flag: null means the bindings were already cleared,
    // so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTranOrderCode = null;
    target.mLicensePlate = null;
    target.mDriver = null;
    target.mBottleCount = null;
    target.mEscort = null;
    target.mArrow = null;
    target.mEscortState = null;
    target.mEscortTime = null;
    target.mLine = null;
    target.mEscortText = null;
  }
}
