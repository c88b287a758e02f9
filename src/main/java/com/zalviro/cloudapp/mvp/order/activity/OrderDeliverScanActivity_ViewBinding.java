/*
 * Connects OrderDeliverScanActivity's fields to views found under a given root view and sends
 * clicks on six of those views to onViewClicked, using ButterKnife's helpers. The constructor
 * keeps each clickable view in its own field so unbind can remove their listeners later. unbind
 * clears the target's view fields and those listeners; a second call throws IllegalStateException
 * because target is already null.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDeliverScanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  public OrderDeliverScanActivity target;

  /**
   * The clickable views are held here only so unbind can detach their listeners.
   */
  public View viewLeftBreakTv;

  public View viewGasBottleEntry;

  public View viewGasBottleDelete;

  public View viewGetIntoDelivery;

  public View viewSubmission;

  public View viewTitleRightIv;

  public OrderDeliverScanActivity_ViewBinding(final OrderDeliverScanActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent or of the wrong type; the description text names the
    // field in that error.
    target.mGasBottleDeliveryScanner = Utils.findRequiredViewAsType(source, R.id.gas_bottle_delivery_scanner, "field 'mGasBottleDeliveryScanner'", ScannerView.class);
    // Each clickable view is looked up once and used both for the field cast and for its listener.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before passing one on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Title views and plain text views are bound without listeners.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gas_bottle_entry, "field 'mGasBottleEntry' and method 'onViewClicked'");
    target.mGasBottleEntry = Utils.castView(view, R.id.gas_bottle_entry, "field 'mGasBottleEntry'", TextView.class);
    viewGasBottleEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_delete, "field 'mGasBottleDelete' and method 'onViewClicked'");
    target.mGasBottleDelete = Utils.castView(view, R.id.gas_bottle_delete, "field 'mGasBottleDelete'", TextView.class);
    viewGasBottleDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mGasBottleInfoTv = Utils.findRequiredViewAsType(source, R.id.gas_bottle_info_tv, "field 'mGasBottleInfoTv'", TextView.class);
    target.mGasBottleDeliveryScanNumber = Utils.findRequiredViewAsType(source, R.id.gas_bottle_delivery_scan_number, "field 'mGasBottleDeliveryScanNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gas_bottle_delivery_get_into_delivery, "field 'mGasBottleDeliveryGetIntoDelivery' and method 'onViewClicked'");
    target.mGasBottleDeliveryGetIntoDelivery = Utils.castView(view, R.id.gas_bottle_delivery_get_into_delivery, "field 'mGasBottleDeliveryGetIntoDelivery'", Button.class);
    viewGetIntoDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_delivery_submission, "field 'mGasBottleDeliverySubmission' and method 'onViewClicked'");
    target.mGasBottleDeliverySubmission = Utils.castView(view, R.id.gas_bottle_delivery_submission, "field 'mGasBottleDeliverySubmission'", TextView.class);
    viewSubmission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    viewTitleRightIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing work on the same reference.
    OrderDeliverScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the activity no longer holds these views after unbinding.
    target.mGasBottleDeliveryScanner = null;
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mTitle = null;
    target.mGasBottleEntry = null;
    target.mGasBottleDelete = null;
    target.mGasBottleInfoTv = null;
    target.mGasBottleDeliveryScanNumber = null;
    target.mGasBottleDeliveryGetIntoDelivery = null;
    target.mGasBottleDeliverySubmission = null;
    target.mTitleRightIv = null;

    // These fields must still be set here, so unbind is only valid after the constructor has
    // completed.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewGasBottleEntry.setOnClickListener(null);
    viewGasBottleEntry = null;
    viewGasBottleDelete.setOnClickListener(null);
    viewGasBottleDelete = null;
    viewGetIntoDelivery.setOnClickListener(null);
    viewGetIntoDelivery = null;
    viewSubmission.setOnClickListener(null);
    viewSubmission = null;
    viewTitleRightIv.setOnClickListener(null);
    viewTitleRightIv = null;
  }
}
