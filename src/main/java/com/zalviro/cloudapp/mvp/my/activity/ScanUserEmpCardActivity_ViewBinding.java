/*
 * Connects a ScanUserEmpCardActivity to its layout. The constructor finds and type-checks the
 * scanner view and the two title texts, and routes back-text clicks to the activity's no-argument
 * onViewClicked. unbind nulls all three fields and detaches the listener, and it may run only
 * once.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanUserEmpCardActivity_ViewBinding implements Unbinder {
  public ScanUserEmpCardActivity target;

  public View leftBreakTvView;

  public ScanUserEmpCardActivity_ViewBinding(final ScanUserEmpCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not a ScannerView.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'mScannerView'", ScannerView.class);
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, which is the signature the activity declares.
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanUserEmpCardActivity target = this.target;
    // A repeated unbind throws here instead of touching the listener view a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.mLeftBreakTv = null;
    target.mTitleTv = null;

    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
  }
}
