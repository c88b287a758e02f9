/*
 * Connects ElectronicListActivity's view fields to views found by id under a source view, and
 * sends clicks on the back view to the activity's no-argument onViewClicked. Only the back view's
 * listener is kept, so unbind can remove it. unbind nulls the target first and then clears every
 * bound field; a second call throws IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ElectronicListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public ElectronicListActivity target;
    public View leftBreakView;

    public ElectronicListActivity_ViewBinding(ElectronicListActivity target, View source) {
        this.target = target;

        View view;
        // The id must exist in the layout, otherwise the lookup fails with a message built from
        // this description.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        leftBreakView = view;
        // The debouncing listener lets only one click through when several arrive before the first
        // is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // These views are only looked up and cast; they get no listeners.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tvSiteName, "field 'tvSiteName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ElectronicListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBreakTv = null;
        target.titleTv = null;
        target.tvSiteName = null;
        target.recyclerView = null;
        // Detaching the listener keeps the view from holding a reference to the activity after
        // unbinding.
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;

    }
}
