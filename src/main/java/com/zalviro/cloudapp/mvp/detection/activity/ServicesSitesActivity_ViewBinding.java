/*
 * Binds ServicesSitesActivity's views from a root view and forwards clicks to the activity. The
 * constructor looks up each view by id, casts it and assigns it to the target's public field. The
 * clickable views get debouncing listeners that call onViewClicked, and those views are kept so
 * unbind can detach them. unbind clears the target's fields and listeners and is valid only once.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class ServicesSitesActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    public ServicesSitesActivity target;

    /**
     * Held only so unbind can remove the click listeners it attached.
     */
    public View viewLeftBreakTv;
    public View viewBtnDelete;
    public View viewConfirmBtn;
    public View viewScanBottle;

    /**
     * Each lookup carries a description naming the field (and the method, for clickable views) for
     * the error raised when a required view is missing or has the wrong type.
     */
    public ServicesSitesActivity_ViewBinding(final ServicesSitesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        // The debouncing listener filters repeated clicks that arrive in quick succession, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are assigned but get no click listener.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvSitesName = Utils.findRequiredViewAsType(source, R.id.tvSitesName, "field 'tvSitesName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        viewConfirmBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_bottle, "field 'mScanBottle' and method 'onViewClicked'");
        target.mScanBottle = Utils.castView(view, R.id.scan_bottle, "field 'mScanBottle'", ImageView.class);
        viewScanBottle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServicesSitesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBreakTv = null;
        target.titleTv = null;
        target.tvSitesName = null;
        target.recyclerView = null;
        target.btnDelete = null;
        target.confirmBtn = null;
        target.mScanBottle = null;

        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
        viewScanBottle.setOnClickListener(null);
        viewScanBottle = null;
    }
}
