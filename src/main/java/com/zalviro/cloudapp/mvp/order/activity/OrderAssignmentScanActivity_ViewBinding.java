/*
 * Connects the activity's view fields and click handling to its layout. The constructor looks up
 * each required view by id and assigns it to the matching field. For the six clickable views it
 * also installs a listener that forwards to onViewClicked and keeps the view so the listener can
 * be removed later. unbind clears the fields, then the listeners, and can run only once.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ComboBox;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;

public class OrderAssignmentScanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  public OrderAssignmentScanActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  public View leftBreakTvView;

  public View submissionView;

  public View getIntoDeliveryView;

  public View gasBottleEntryView;

  public View gasBottleDeleteView;

  public View titleRightIvView;

  public OrderAssignmentScanActivity_ViewBinding(final OrderAssignmentScanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, and the
    // description string names the field in that error.
    target.mGasBottleDeliveryScanner = Utils.findRequiredViewAsType(source, R.id.gas_bottle_delivery_scanner, "field 'mGasBottleDeliveryScanner'", ScannerView.class);
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    titleRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The worker combo box is bound as a field only, with no click listener.
    target.mWorker = Utils.findRequiredViewAsType(source, R.id.worker, "field 'mWorker'", ComboBox.class);
    view = Utils.findRequiredView(source, R.id.gas_bottle_entry, "field 'mGasBottleEntry' and method 'onViewClicked'");
    target.mGasBottleEntry = Utils.castView(view, R.id.gas_bottle_entry, "field 'mGasBottleEntry'", TextView.class);
    gasBottleEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_delete, "field 'mGasBottleDelete' and method 'onViewClicked'");
    target.mGasBottleDelete = Utils.castView(view, R.id.gas_bottle_delete, "field 'mGasBottleDelete'", TextView.class);
    gasBottleDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGasBottleInfoTv = Utils.findRequiredViewAsType(source, R.id.gas_bottle_info_tv, "field 'mGasBottleInfoTv'", TextView.class);
    target.mGasBottleDeliveryScanNumber = Utils.findRequiredViewAsType(source, R.id.gas_bottle_delivery_scan_number, "field 'mGasBottleDeliveryScanNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gas_bottle_delivery_get_into_delivery, "field 'mGasBottleDeliveryGetIntoDelivery' and method 'onViewClicked'");
    target.mGasBottleDeliveryGetIntoDelivery = Utils.castView(view, R.id.gas_bottle_delivery_get_into_delivery, "field 'mGasBottleDeliveryGetIntoDelivery'", Button.class);
    getIntoDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_bottle_delivery_submission, "field 'mGasBottleDeliverySubmission' and method 'onViewClicked'");
    target.mGasBottleDeliverySubmission = Utils.castView(view, R.id.gas_bottle_delivery_submission, "field 'mGasBottleDeliverySubmission'", TextView.class);
    submissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSubmitLl = Utils.findRequiredViewAsType(source, R.id.submit_ll, "field 'mSubmitLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAssignmentScanActivity target = this.target;
    // A second unbind throws instead of failing on the already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to the views after unbinding.
    target.mGasBottleDeliveryScanner = null;
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mTitleRightIv = null;
    target.mWorker = null;
    target.mGasBottleEntry = null;
    target.mGasBottleDelete = null;
    target.mGasBottleInfoTv = null;
    target.mGasBottleDeliveryScanNumber = null;
    target.mGasBottleDeliveryGetIntoDelivery = null;
    target.mGasBottleDeliverySubmission = null;
    target.mSubmitLl = null;

    // Detaches each listener before dropping the stored view, so the views no longer call into the
    // activity.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
    gasBottleEntryView.setOnClickListener(null);
    gasBottleEntryView = null;
    gasBottleDeleteView.setOnClickListener(null);
    gasBottleDeleteView = null;
    getIntoDeliveryView.setOnClickListener(null);
    getIntoDeliveryView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
  }
}
