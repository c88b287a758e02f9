/*
 * Connects a RemoveInfoScanActivity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields. It then puts a debounced click listener on the back view
 * that forwards to the activity's onViewClicked. unbind reverses this once, nulling those fields
 * and detaching the listener, and a second call throws.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoveInfoScanActivity_ViewBinding implements Unbinder {
  public RemoveInfoScanActivity target;

  /**
   * Held only so unbind can detach the listener, since the back view has no field on the activity.
   */
  public View leftBreakTvView;

  public RemoveInfoScanActivity_ViewBinding(final RemoveInfoScanActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'mScannerView'", ScannerView.class);
    target.mLabelInfo = Utils.findRequiredViewAsType(source, R.id.labelInfo, "field 'mLabelInfo'", TextView.class);
    target.mTitleRight2Iv = Utils.findRequiredViewAsType(source, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
    // Like the lookups above, this fails with an exception naming the handler if left_break_tv is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemoveInfoScanActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRightIv = null;
    target.mScannerView = null;
    target.mLabelInfo = null;
    target.mTitleRight2Iv = null;

    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
  }
}
