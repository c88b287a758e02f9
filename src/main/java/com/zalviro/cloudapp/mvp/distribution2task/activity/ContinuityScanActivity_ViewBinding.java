/*
 * Connects a ContinuityScanActivity to its inflated layout by filling its view fields and routing
 * taps on six views to its onViewClicked, then undoes that work in unbind. The constructor looks
 * up every view by id under the source view and casts it to the field's type. It keeps its own
 * references to the six clickable views so unbind can detach their listeners later. The target is
 * held until unbind, which may run once; a second call throws.
 */
package com.zalviro.cloudapp.mvp.distribution2task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;

public class ContinuityScanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to mean the bindings are already
     * cleared.
     */
    public ContinuityScanActivity target;

    /**
     * The six View fields keep the clickable views so unbind can remove their listeners, including
     * the three views (left break, submission, get into delivery) that have no field on the
     * activity.
     */
    public View viewGasBottleEntry;

    public View viewGasBottleDelete;

    public View viewLeftBreak;

    public View viewSubmission;

    public View viewTitleRight;

    public View viewGetIntoDelivery;

    /**
     * Each Butterknife required-view lookup throws if the id is missing under source, and the
     * quoted text names the field or method in that error, so a layout lacking any of these ids
     * fails here.
     */
    public ContinuityScanActivity_ViewBinding(final ContinuityScanActivity target, View source) {
        this.target = target;

        target.mGasBottleDeliveryScanner = Utils.findRequiredViewAsType(source, R.id.gas_bottle_delivery_scanner, "field 'mGasBottleDeliveryScanner'", ScannerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // One lookup serves two uses, the cast into the activity field and the click listener,
        // which is why the description names both.
        View view = Utils.findRequiredView(source, R.id.gas_bottle_entry, "field 'mGasBottleEntry' and method 'onViewClicked'");
        target.mGasBottleEntry = Utils.castView(view, R.id.gas_bottle_entry, "field 'mGasBottleEntry'", TextView.class);
        viewGasBottleEntry = view;
        // The debouncing listener collapses rapid repeat taps, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onViewClicked, so the activity must tell the
                // views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_delete, "field 'mGasBottleDelete' and method 'onViewClicked'");
        target.mGasBottleDelete = Utils.castView(view, R.id.gas_bottle_delete, "field 'mGasBottleDelete'", TextView.class);
        viewGasBottleDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGasBottleInfoTv = Utils.findRequiredViewAsType(source, R.id.gas_bottle_info_tv, "field 'mGasBottleInfoTv'", TextView.class);
        target.mGasBottleDeliveryScanNumber = Utils.findRequiredViewAsType(source, R.id.gas_bottle_delivery_scan_number, "field 'mGasBottleDeliveryScanNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
        target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSubmitLl = Utils.findRequiredViewAsType(source, R.id.submit_ll, "field 'mSubmitLl'", LinearLayout.class);
        // This view and the two after it only have click handlers, so only the local reference is
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
        viewLeftBreak = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_delivery_submission, "method 'onViewClicked'");
        viewSubmission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_delivery_get_into_delivery, "method 'onViewClicked'");
        viewGetIntoDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local variable and nulled before any clearing, so a repeated
        // unbind hits the check above instead of acting on nulled fields.
        ContinuityScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGasBottleDeliveryScanner = null;
        target.mTitleTv = null;
        target.mGasBottleEntry = null;
        target.mGasBottleDelete = null;
        target.mGasBottleInfoTv = null;
        target.mGasBottleDeliveryScanNumber = null;
        target.mTitleRightIv = null;
        target.mSubmitLl = null;

        // Removing each listener drops the anonymous class, which captures the target, so the
        // views no longer hold the activity.
        viewGasBottleEntry.setOnClickListener(null);
        viewGasBottleEntry = null;
        viewGasBottleDelete.setOnClickListener(null);
        viewGasBottleDelete = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewLeftBreak.setOnClickListener(null);
        viewLeftBreak = null;
        viewSubmission.setOnClickListener(null);
        viewSubmission = null;
        viewGetIntoDelivery.setOnClickListener(null);
        viewGetIntoDelivery = null;
    }
}
