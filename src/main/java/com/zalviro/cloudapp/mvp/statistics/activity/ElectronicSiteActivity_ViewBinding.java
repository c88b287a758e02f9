/*
 * Connects ElectronicSiteActivity's view fields to views looked up by id under a source view, and
 * sends clicks on the back view to the activity's no-argument onViewClicked. The constructor
 * checks that each id is present and casts the view to its field type. Only the back view gets a
 * listener, and that view is kept so unbind can remove the listener. unbind is allowed once: it
 * clears the target reference first, then nulls all six bound fields on the activity. A second
 * call throws IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ElectronicSiteActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as gone.
     */
    public ElectronicSiteActivity target;
    public View leftBreakView;

    public ElectronicSiteActivity_ViewBinding(ElectronicSiteActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails for a missing id, and its error message uses this description of the
        // field and method.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        leftBreakView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The count views and the list are only looked up and cast; none of them handles clicks.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvChainCount = Utils.findRequiredViewAsType(source, R.id.tvChainCount, "field 'tvChainCount'", TextView.class);
        target.tvUnChainCount = Utils.findRequiredViewAsType(source, R.id.tvUnChainCount, "field 'tvUnChainCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable while its fields are cleared after this.target
        // is nulled.
        ElectronicSiteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBreakTv = null;
        target.titleTv = null;
        target.tvCount = null;
        target.tvChainCount = null;
        target.tvUnChainCount = null;
        target.recyclerView = null;
        // Removing the listener stops the back view from referencing the activity once bindings
        // are cleared.
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;

    }
}
