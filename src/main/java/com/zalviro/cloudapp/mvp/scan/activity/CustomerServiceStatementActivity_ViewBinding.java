/*
 * Wires the views of CustomerServiceStatementActivity by id and clears them again on unbind. The
 * constructor fills the activity's four view fields and makes the back text call onViewClicked.
 * unbind nulls those fields and detaches the listener, and it may run only once.
 */
package com.zalviro.cloudapp.mvp.scan.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;

public class CustomerServiceStatementActivity_ViewBinding implements Unbinder {
  public CustomerServiceStatementActivity target;

  public View viewLeftBreakTv;

  public CustomerServiceStatementActivity_ViewBinding(final CustomerServiceStatementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view has another type.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'mScannerView'", ScannerView.class);
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    viewLeftBreakTv = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerServiceStatementActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mTitle = null;

    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
  }
}
