/*
 * Binds ScanBottleTestActivity's views in the form ButterKnife uses. The constructor looks up the
 * scanner, back-text and title views in the given source view, stores them in the activity's
 * fields, and wires the back text's click to onViewClicked. unbind reverses all of this and can
 * succeed only once.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanBottleTestActivity_ViewBinding implements Unbinder {
    public ScanBottleTestActivity target;
    public View leftBreakTvView;

    public ScanBottleTestActivity_ViewBinding(ScanBottleTestActivity target, View source) {
        this.target = target;
        target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'mScannerView'", ScannerView.class);
        // The description names both the field and the method, so an error for a missing view
        // covers both uses.
        View view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        this.leftBreakTvView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ScanBottleTestActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mScannerView = null;
        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        // The click listener is removed before the reference is dropped, so the view no longer
        // holds a callback into the activity.
        leftBreakTvView.setOnClickListener(null);
        leftBreakTvView = null;
    }
}
