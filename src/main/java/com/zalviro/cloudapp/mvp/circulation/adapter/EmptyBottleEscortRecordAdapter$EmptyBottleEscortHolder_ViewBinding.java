/*
 * Connects the views of one empty-bottle escort row to the fields of
 * EmptyBottleEscortRecordAdapter.EmptyBottleEscortHolder. The constructor resolves each id inside
 * source and assigns it, and unbind nulls the same fields again. target doubles as the bound flag,
 * so unbind succeeds once and any later call throws IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class EmptyBottleEscortRecordAdapter$EmptyBottleEscortHolder_ViewBinding implements Unbinder {
  public EmptyBottleEscortRecordAdapter.EmptyBottleEscortHolder target;

  public EmptyBottleEscortRecordAdapter$EmptyBottleEscortHolder_ViewBinding(
      EmptyBottleEscortRecordAdapter.EmptyBottleEscortHolder target, View source) {
    this.target = target;

    // Each call throws an exception naming the quoted field if the id is absent or the view is not
    // of the given class. The row layout must therefore define every id listed here.
    target.mLicensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'mLicensePlate'", TextView.class);
    target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'mTextView7'", TextView.class);
    target.mDriverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'mDriverName'", TextView.class);
    target.mLoadingTime = Utils.findRequiredViewAsType(source, R.id.loadingTime, "field 'mLoadingTime'", TextView.class);
    target.mTextView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'mTextView14'", TextView.class);
    target.mEmptyBottleTotal = Utils.findRequiredViewAsType(source, R.id.emptyBottleTotal, "field 'mEmptyBottleTotal'", TextView.class);
    // mView7 and mLine are fetched as plain Views, with no type cast.
    target.mView7 = Utils.findRequiredView(source, R.id.view7, "field 'mView7'");
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    EmptyBottleEscortRecordAdapter.EmptyBottleEscortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.mLicensePlate = null;
    target.mTextView7 = null;
    target.mDriverName = null;
    target.mLoadingTime = null;
    target.mTextView14 = null;
    target.mEmptyBottleTotal = null;
    target.mView7 = null;
    target.mImageView2 = null;
    target.mLine = null;
  }
}
