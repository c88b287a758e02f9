/*
 * Connects the views of PDAScanBusinessUserBottleActivity from a root view to its fields, and
 * routes clicks on seven views to the activity's onViewClicked. The views that get a listener are
 * also kept in fields of this object, so unbind can detach those listeners as well as null the
 * activity's fields. The target field marks whether binding is still active.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class PDAScanBusinessUserBottleActivity_ViewBinding implements Unbinder {

    public PDAScanBusinessUserBottleActivity target;

    /**
     * These fields exist only so unbind can reach each clickable view again and remove its
     * listener.
     */
    public View gasBottleEntryView;
    public View gasBottleDeleteView;
    public View btnClearView;

    public View btnSubmitView;
    public View leftBreakView;
    public View right1View;
    public View right2View;


    /**
     * Every lookup is required, so a layout without any one of these ids makes binding throw
     * before the screen is usable.
     */
    public PDAScanBusinessUserBottleActivity_ViewBinding(PDAScanBusinessUserBottleActivity target, View view) {
        this.target = target;
        this.target.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        this.target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // findRequiredView and castView are split here because the raw view is needed for the
        // listener and the cast view for the field. A wrong view type fails in castView with the
        // field name in the message.
        View mGasBottleEntry = Utils.findRequiredView(view, R.id.gas_bottle_entry, "field 'mGasBottleEntry' and method 'onViewClicked'");
        this.target.mGasBottleEntry = Utils.castView(mGasBottleEntry, R.id.gas_bottle_entry, "field 'mGasBottleEntry'",  Button.class);
        this.gasBottleEntryView = mGasBottleEntry;
        // DebouncingOnClickListener drops a click that comes right after another one, so a fast
        // double tap does not open two dialogs or switch modes twice.
        mGasBottleEntry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.target.mBottleCount = Utils.findRequiredViewAsType(view, R.id.bottleCount, "field 'mBottleCount'",  TextView.class);
        View mGasBottleDelete = Utils.findRequiredView(view, R.id.gas_bottle_delete, "field 'mGasBottleDelete' and method 'onViewClicked'");
        this.target.mGasBottleDelete = Utils.castView(mGasBottleDelete, R.id.gas_bottle_delete, "field 'mGasBottleDelete'", Button.class);
        this.gasBottleDeleteView = mGasBottleDelete;
        mGasBottleDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.target.mTopTabLl = Utils.findRequiredViewAsType(view, R.id.top_tab_ll, "field 'mTopTabLl'", LinearLayout.class);
        this.target.mRv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRv'", RecyclerView.class);
        View mBtnClear = Utils.findRequiredView(view, R.id.btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
        this.target.mBtnClear = Utils.castView(mBtnClear, R.id.btn_clear, "field 'mBtnClear'", Button.class);
        this.btnClearView = mBtnClear;
        mBtnClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View mBtnSubmit = Utils.findRequiredView(view, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        this.target.mBtnSubmit = Utils.castView(mBtnSubmit, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        this.btnSubmitView = mBtnSubmit;
        mBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // left_break_tv, right1_tv and right2_tv get a listener but no activity field, since the
        // activity declares no fields for them.
        View leftBreakTv = Utils.findRequiredView(view, R.id.left_break_tv, "method 'onViewClicked'");
        this.leftBreakView = leftBreakTv;
        leftBreakTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View right1Tv = Utils.findRequiredView(view, R.id.right1_tv, "method 'onViewClicked'");
        this.right1View = right1Tv;
        right1Tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View right2Tv = Utils.findRequiredView(view, R.id.right2_tv, "method 'onViewClicked'");
        this.right2View = right2Tv;
        right2Tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PDAScanBusinessUserBottleActivity pdaScanBusinessUserBottleActivity = this.target;
        if (pdaScanBusinessUserBottleActivity != null) {
            // target is cleared first, so a second call takes the throwing path below.
            this.target = null;
            pdaScanBusinessUserBottleActivity.mTitle = null;
            pdaScanBusinessUserBottleActivity.mToolbar = null;
            pdaScanBusinessUserBottleActivity.mGasBottleEntry = null;
            pdaScanBusinessUserBottleActivity.mBottleCount = null;
            pdaScanBusinessUserBottleActivity.mGasBottleDelete = null;
            pdaScanBusinessUserBottleActivity.mTopTabLl = null;
            pdaScanBusinessUserBottleActivity.mRv = null;
            pdaScanBusinessUserBottleActivity.mBtnClear = null;
            pdaScanBusinessUserBottleActivity.mBtnSubmit = null;
            // Detaching each listener drops its reference to the activity, so the views no longer
            // keep the activity alive after unbinding.
            this.gasBottleEntryView.setOnClickListener(null);
            this.gasBottleEntryView = null;
            this.gasBottleDeleteView.setOnClickListener(null);
            this.gasBottleDeleteView = null;
            this.btnClearView.setOnClickListener(null);
            this.btnClearView = null;
            this.btnSubmitView.setOnClickListener(null);
            this.btnSubmitView = null;
            this.leftBreakView.setOnClickListener(null);
            this.leftBreakView = null;
            this.right1View.setOnClickListener(null);
            this.right1View = null;
            this.right2View.setOnClickListener(null);
            this.right2View = null;

            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
