/*
 * Connects the activity's seven view fields to views found under a given root view. Clicks on four
 * of them (back, label scan, seal scan, confirm) go to onViewClicked. Those four views are also
 * kept in fields so that unbind can detach their listeners. unbind nulls every view field and can
 * run only once.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindSealActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  public BindSealActivity target;

  public View leftBreakView;
  public View scanPelriBexView;
  public View scanSealCodeView;
  public View confirmView;

  public BindSealActivity_ViewBinding(final BindSealActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has another type, so a layout without these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakView = view;
    // The debouncing listener drops rapid repeat clicks before delegating to the activity's click
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title and the two text fields are bound without click handling.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPelriBexTv = Utils.findRequiredViewAsType(source, R.id.bottle_label_tv, "field 'mPelriBexTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_bottle_label, "field 'mScanPelriBex' and method 'onViewClicked'");
    target.mScanPelriBex = Utils.castView(view, R.id.scan_bottle_label, "field 'mScanPelriBex'", ImageView.class);
    scanPelriBexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSealLabelTv = Utils.findRequiredViewAsType(source, R.id.seal_label_tv, "field 'mSealLabelTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_seal_code, "field 'mScanSealCode' and method 'onViewClicked'");
    target.mScanSealCode = Utils.castView(view, R.id.scan_seal_code, "field 'mScanSealCode'", ImageView.class);
    scanSealCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmLl' and method 'onViewClicked'");
    target.mConfirmLl = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmLl'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the check and the clearing use one reference; a second call
    // finds null and throws.
    BindSealActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mPelriBexTv = null;
    target.mScanPelriBex = null;
    target.mSealLabelTv = null;
    target.mScanSealCode = null;
    target.mConfirmLl = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    scanPelriBexView.setOnClickListener(null);
    scanPelriBexView = null;
    scanSealCodeView.setOnClickListener(null);
    scanSealCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
