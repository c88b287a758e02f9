/*
 * Connects ScanBusinessUserBottleActivity to its layout views in the ButterKnife style. The
 * constructor looks up each required id in source and casts it into the matching activity field.
 * For nine of those views it also attaches a click listener that forwards to onViewClicked, and it
 * keeps those nine views in fields so unbind can detach the listeners later. unbind nulls the
 * activity fields and can run only once.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;

public class ScanBusinessUserBottleActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    private ScanBusinessUserBottleActivity target;

    /**
     * Each view field below holds a view that received a click listener and is kept only so unbind
     * can detach it.
     */
    private View gasBottleDeliveryScannerView;

    private View leftBreakTvView;

    private View titleRightIvView;

    private View gasBottleEntryView;

    private View gasBottleDeleteView;

    private View gasBottleInfoTvView;

    private View gasBottleDeliveryScanNumberView;

    private View gasBottleDeliveryGetIntoDeliveryView;

    private View gasBottleDeliverySubmissionView;

    /**
     * Each lookup throws if the id is missing from source or the view has a different type, so a
     * layout change that drops or retypes one of these views fails here rather than later.
     */
    public ScanBusinessUserBottleActivity_ViewBinding(ScanBusinessUserBottleActivity target, View source) {
        this.target = target;

        View view;
        // When the view is missing, the description string becomes part of the exception message
        // and names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.gas_bottle_delivery_scanner, "field 'mGasBottleDeliveryScanner' and method 'onViewClicked'");
        // castView checks the found view against ScannerView before assigning it; the same
        // find-then-cast pattern repeats for each clickable view.
        target.mGasBottleDeliveryScanner = Utils.castView(view, R.id.gas_bottle_delivery_scanner, "field 'mGasBottleDeliveryScanner'", ScannerView.class);
        gasBottleDeliveryScannerView = view;
        // DebouncingOnClickListener keeps one enabled flag shared by all its instances, so a second
        // click on any bound view before that flag is reset is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view, not the stored one, is passed on, so onViewClicked can switch
                // on its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        leftBreakTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title text gets no listener, so one typed lookup is enough and no view is stored for
        // unbind.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
        target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
        titleRightIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_entry, "field 'mGasBottleEntry' and method 'onViewClicked'");
        target.mGasBottleEntry = Utils.castView(view, R.id.gas_bottle_entry, "field 'mGasBottleEntry'", TextView.class);
        gasBottleEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_delete, "field 'mGasBottleDelete' and method 'onViewClicked'");
        target.mGasBottleDelete = Utils.castView(view, R.id.gas_bottle_delete, "field 'mGasBottleDelete'", TextView.class);
        gasBottleDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The info text gets a listener too, though onViewClicked has no case for its id.
        view = Utils.findRequiredView(source, R.id.gas_bottle_info_tv, "field 'mGasBottleInfoTv' and method 'onViewClicked'");
        target.mGasBottleInfoTv = Utils.castView(view, R.id.gas_bottle_info_tv, "field 'mGasBottleInfoTv'", TextView.class);
        gasBottleInfoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_delivery_scan_number, "field 'mGasBottleDeliveryScanNumber' and method 'onViewClicked'");
        target.mGasBottleDeliveryScanNumber = Utils.castView(view, R.id.gas_bottle_delivery_scan_number, "field 'mGasBottleDeliveryScanNumber'", TextView.class);
        gasBottleDeliveryScanNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_delivery_get_into_delivery, "field 'mGasBottleDeliveryGetIntoDelivery' and method 'onViewClicked'");
        // Only this view is cast to Button; the other clickable views are TextView, except the
        // scanner and the title image.
        target.mGasBottleDeliveryGetIntoDelivery = Utils.castView(view, R.id.gas_bottle_delivery_get_into_delivery, "field 'mGasBottleDeliveryGetIntoDelivery'", Button.class);
        gasBottleDeliveryGetIntoDeliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gas_bottle_delivery_submission, "field 'mGasBottleDeliverySubmission' and method 'onViewClicked'");
        target.mGasBottleDeliverySubmission = Utils.castView(view, R.id.gas_bottle_delivery_submission, "field 'mGasBottleDeliverySubmission'", TextView.class);
        gasBottleDeliverySubmissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Like the title, the submit row is bound without a listener.
        target.mSubmitLl = Utils.findRequiredViewAsType(source, R.id.submit_ll, "field 'mSubmitLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local before clearing the field lets the rest of the method null
        // the activity's views while the binding already counts as released.
        ScanBusinessUserBottleActivity target = this.target;
        // A second unbind throws IllegalStateException instead of running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields drops the activity's references to the views, so they can be
        // collected even while the activity object still exists.
        target.mGasBottleDeliveryScanner = null;
        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mTitleRightIv = null;
        target.mGasBottleEntry = null;
        target.mGasBottleDelete = null;
        target.mGasBottleInfoTv = null;
        target.mGasBottleDeliveryScanNumber = null;
        target.mGasBottleDeliveryGetIntoDelivery = null;
        target.mGasBottleDeliverySubmission = null;
        target.mSubmitLl = null;

        // Listeners are removed through the stored views, not the activity fields, because those
        // fields were nulled just above.
        gasBottleDeliveryScannerView.setOnClickListener(null);
        gasBottleDeliveryScannerView = null;
        leftBreakTvView.setOnClickListener(null);
        leftBreakTvView = null;
        titleRightIvView.setOnClickListener(null);
        titleRightIvView = null;
        gasBottleEntryView.setOnClickListener(null);
        gasBottleEntryView = null;
        gasBottleDeleteView.setOnClickListener(null);
        gasBottleDeleteView = null;
        gasBottleInfoTvView.setOnClickListener(null);
        gasBottleInfoTvView = null;
        gasBottleDeliveryScanNumberView.setOnClickListener(null);
        gasBottleDeliveryScanNumberView = null;
        gasBottleDeliveryGetIntoDeliveryView.setOnClickListener(null);
        gasBottleDeliveryGetIntoDeliveryView = null;
        gasBottleDeliverySubmissionView.setOnClickListener(null);
        gasBottleDeliverySubmissionView = null;
    }
}
