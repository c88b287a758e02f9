/*
 * Binds the scanning activity's views and click handlers by resource id, following ButterKnife's
 * Unbinder contract. The constructor looks up each required view, casts it and assigns it to the
 * activity's field. For the four clickable views it also keeps a reference and routes their clicks
 * to onViewClicked through a DebouncingOnClickListener. unbind clears the fields and detaches
 * those listeners, and it may run only once.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PDAScanCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  public PDAScanCodeActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  public View gasBottleEntryView;

  public View gasBottleDeleteView;

  public View btnClearView;

  public View btnSubmitView;

  public PDAScanCodeActivity_ViewBinding(final PDAScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes the lookup throw, and the quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.titleRl, "field 'mTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gas_bottle_entry, "field 'mGasBottleEntry' and method 'onViewClicked'");
    target.mGasBottleEntry = Utils.castView(view, R.id.gas_bottle_entry, "field 'mGasBottleEntry'", Button.class);
    gasBottleEntryView = view;
    // Every clickable view shares onViewClicked, which tells them apart by view id. The debouncing
    // wrapper drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBottleCount = Utils.findRequiredViewAsType(source, R.id.bottleCount, "field 'mBottleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gas_bottle_delete, "field 'mGasBottleDelete' and method 'onViewClicked'");
    target.mGasBottleDelete = Utils.castView(view, R.id.gas_bottle_delete, "field 'mGasBottleDelete'", Button.class);
    gasBottleDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTopTabLl = Utils.findRequiredViewAsType(source, R.id.top_tab_ll, "field 'mTopTabLl'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PDAScanCodeActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mTitleRl = null;
    target.mGasBottleEntry = null;
    target.mBottleCount = null;
    target.mGasBottleDelete = null;
    target.mTopTabLl = null;
    target.mRv = null;
    target.mBtnClear = null;
    target.mBtnSubmit = null;

    // Removing the listeners stops the views from holding the activity through the click handlers.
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
