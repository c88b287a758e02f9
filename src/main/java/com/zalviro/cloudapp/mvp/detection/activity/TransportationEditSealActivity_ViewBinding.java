/*
 * Connects the activity's layout views to its fields and routes clicks from five views to the
 * activity's onViewClicked. The constructor looks up each id in the source view and assigns it to
 * the matching activity field where one exists. Every clickable view is also kept in a field of
 * this class so that unbind can detach its listener. unbind clears the activity fields and
 * listeners and may run only once; a second call throws.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.GestureSignatureView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransportationEditSealActivity_ViewBinding implements Unbinder {
    public TransportationEditSealActivity target;

    public View viewLeftBreakTv;
    public View viewIvClear;
    public View viewConfirmBtn;
    public View viewRemove;
    public View viewCancelBtn;

    public TransportationEditSealActivity_ViewBinding(final TransportationEditSealActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception ButterKnife throws if the id is missing
        // from the layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so onViewClicked is not run
        // twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are only assigned to the activity and are not kept here,
        // because unbind has no listener to remove from them.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.etBottleSeal = Utils.findRequiredViewAsType(source, R.id.etBottleSeal, "field 'etBottleSeal'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.gsvSignature = Utils.findRequiredViewAsType(source, R.id.gsv_signature, "field 'gsvSignature'", GestureSignatureView.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        viewConfirmBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remove and cancel views have no field in the activity; this class holds them only so
        // their listeners can be cleared.
        view = Utils.findRequiredView(source, R.id.remove, "method 'onViewClicked'");
        viewRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
        viewCancelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TransportationEditSealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call hits the guard above.
        this.target = null;

        target.leftBreakTv = null;
        target.titleTv = null;
        target.etBottleSeal = null;
        target.ivClear = null;
        target.gsvSignature = null;
        target.confirmBtn = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the activity reachable.
        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
        viewRemove.setOnClickListener(null);
        viewRemove = null;
        viewCancelBtn.setOnClickListener(null);
        viewCancelBtn = null;
    }
}
