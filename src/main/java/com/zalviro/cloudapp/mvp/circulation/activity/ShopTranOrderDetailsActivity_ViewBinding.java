/*
 * Connects a ShopTranOrderDetailsActivity to its layout by id. The constructor assigns fourteen
 * view fields and puts debounced click listeners on the scanCode view and the floating button,
 * both forwarding to the activity's single onViewClicked. Every lookup is required, so a layout
 * missing any of these ids fails when the binding is built. unbind clears all fields and both
 * listeners and may be called only once.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopTranOrderDetailsActivity_ViewBinding implements Unbinder {
  public ShopTranOrderDetailsActivity target;

  /**
   * Kept, with floatingBtnView below, only so unbind can remove the click listeners.
   */
  public View scanCodeView;

  public View floatingBtnView;

  public ShopTranOrderDetailsActivity_ViewBinding(final ShopTranOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVehicleNo = Utils.findRequiredViewAsType(source, R.id.vehicleNo, "field 'mVehicleNo'", TextView.class);
    target.mTranOrderCode = Utils.findRequiredViewAsType(source, R.id.tranOrderCode, "field 'mTranOrderCode'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.scanCode, "field 'mScanCode' and method 'onViewClicked'");
    target.mScanCode = Utils.castView(view, R.id.scanCode, "field 'mScanCode'", TextView.class);
    scanCodeView = view;
    // The activity's handler tells the two clickable views apart by id, so both listeners pass the
    // clicked view through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTextView5'", TextView.class);
    target.mBottleCount = Utils.findRequiredViewAsType(source, R.id.bottleCount, "field 'mBottleCount'", TextView.class);
    target.mReceivedCount = Utils.findRequiredViewAsType(source, R.id.receivedCount, "field 'mReceivedCount'", TextView.class);
    target.mLlLabelTag = Utils.findRequiredViewAsType(source, R.id.llLabelTag, "field 'mLlLabelTag'", LinearLayout.class);
    target.mBottleStandardNumbers = Utils.findRequiredViewAsType(source, R.id.bottleStandardNumbers, "field 'mBottleStandardNumbers'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Same pattern as scanCode: the found view becomes mFloatingActionButton after a type check
    // and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.floatingBtn, "field 'mFloatingActionButton' and method 'onViewClicked'");
    target.mFloatingActionButton = Utils.castView(view, R.id.floatingBtn, "field 'mFloatingActionButton'", FloatingActionButton.class);
    floatingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShopTranOrderDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing views
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mVehicleNo = null;
    target.mTranOrderCode = null;
    target.mScanCode = null;
    target.mView2 = null;
    target.mTextView4 = null;
    target.mTextView5 = null;
    target.mBottleCount = null;
    target.mReceivedCount = null;
    target.mLlLabelTag = null;
    target.mBottleStandardNumbers = null;
    target.mRecyclerView = null;
    target.mFloatingActionButton = null;
    target.mTitle = null;
    target.mToolbar = null;

    // Each listener captures the activity, so detaching it ends the link from those views back to
    // the activity.
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    floatingBtnView.setOnClickListener(null);
    floatingBtnView = null;
  }
}
