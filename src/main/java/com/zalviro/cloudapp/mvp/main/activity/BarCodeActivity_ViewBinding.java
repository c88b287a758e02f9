/*
 * Connects BarCodeActivity's annotated view fields and its onViewClicked handler to an inflated
 * view tree. The constructor finds each required view in source, casts it and assigns it to the
 * activity; for the four buttons it also attaches a debouncing listener that forwards the click to
 * onViewClicked. The clickable views are kept in fields so unbind can detach their listeners
 * later.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class BarCodeActivity_ViewBinding implements Unbinder {
  public BarCodeActivity target;

  public View gasBottleEntryView;

  public View gasBottleDeleteView;

  public View btnClearView;

  public View btnSubmitView;

  /**
   * A missing view or one of the wrong type makes the Utils lookups throw, naming the field in the
   * message.
   */
  public BarCodeActivity_ViewBinding(final BarCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The same lookup result is both cast into the field and kept for unbind, since the field
    // itself is cleared there.
    view = Utils.findRequiredView(source, R.id.gas_bottle_entry, "field 'mGasBottleEntry' and method 'onViewClicked'");
    target.mGasBottleEntry = Utils.castView(view, R.id.gas_bottle_entry, "field 'mGasBottleEntry'", Button.class);
    gasBottleEntryView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on submit calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottleCount = Utils.findRequiredViewAsType(source, R.id.bottleCount, "field 'mBottleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gas_bottle_delete, "field 'mGasBottleDelete' and method 'onViewClicked'");
    target.mGasBottleDelete = Utils.castView(view, R.id.gas_bottle_delete, "field 'mGasBottleDelete'", Button.class);
    gasBottleDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BarCodeActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mGasBottleEntry = null;
    target.mBottleCount = null;
    target.mGasBottleDelete = null;
    target.mRv = null;
    target.mBtnClear = null;
    target.mBtnSubmit = null;

    // Listeners are removed so the views no longer point back to the activity.
    gasBottleEntryView.setOnClickListener(null);
    gasBottleEntryView = null;
    gasBottleDeleteView.setOnClickListener(null);
    gasBottleDeleteView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
