/*
 * Wires the views of one driver delivery row to the matching fields of
 * DriverDeliveryListAdapter.DriverDeliveryHolder, and releases them later. The constructor looks
 * up each id under the given source view and stores the result on the holder. unbind undoes this
 * by nulling the same fields. A binding can be unbound only once, because unbind clears target and
 * any second call throws.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class DriverDeliveryListAdapter$DriverDeliveryHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null also marks the binding
   * as already cleared.
   */
  public DriverDeliveryListAdapter.DriverDeliveryHolder target;

  public DriverDeliveryListAdapter$DriverDeliveryHolder_ViewBinding(
      DriverDeliveryListAdapter.DriverDeliveryHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the stated class. If the view
    // is missing or of another type, it fails here with an exception naming the quoted field, so
    // the row layout must contain every id below.
    target.mVehiclesCard = Utils.findRequiredViewAsType(source, R.id.vehiclesCard, "field 'mVehiclesCard'", TextView.class);
    target.mToId = Utils.findRequiredViewAsType(source, R.id.toId, "field 'mToId'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mGuideline11 = Utils.findRequiredViewAsType(source, R.id.guideline11, "field 'mGuideline11'", Guideline.class);
    target.mGuideline12 = Utils.findRequiredViewAsType(source, R.id.guideline12, "field 'mGuideline12'", Guideline.class);
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTextView8'", TextView.class);
    target.mShopBotCnt = Utils.findRequiredViewAsType(source, R.id.shopBotCnt, "field 'mShopBotCnt'", TextView.class);
    target.mDriverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'mDriverName'", TextView.class);
    target.mDeliverBtn = Utils.findRequiredViewAsType(source, R.id.deliver_btn, "field 'mDeliverBtn'", TextView.class);
    // mLine is fetched as a plain View, so no type cast is checked for it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after this.target has been nulled.
    DriverDeliveryListAdapter.DriverDeliveryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views once the binding ends.
    target.mVehiclesCard = null;
    target.mToId = null;
    target.mTime = null;
    target.mImageView = null;
    target.mGuideline11 = null;
    target.mGuideline12 = null;
    target.mTextView8 = null;
    target.mShopBotCnt = null;
    target.mDriverName = null;
    target.mDeliverBtn = null;
    target.mLine = null;
  }
}
