/*
 * Connects ElectronicDetailActivity's view fields to views found by id under a source view, and
 * sends clicks on the back, start-date and end-date views to the activity's onViewClicked(View).
 * The constructor looks up and casts each view and keeps the three clickable ones, so unbind can
 * remove their listeners. unbind clears every bound field on the activity and may run only once; a
 * second call throws IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ElectronicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    public ElectronicDetailActivity target;
    /**
     * The three clickable views are kept only so unbind can detach their click listeners.
     */
    public View leftBreakView;
    public View startTimeView;
    public View endTimeView;

    public ElectronicDetailActivity_ViewBinding(ElectronicDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        leftBreakView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap reaches onViewClicked once. The clicked view is passed on
        // so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are only looked up and cast to the field's type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvScaleName = Utils.findRequiredViewAsType(source, R.id.tvScaleName, "field 'tvScaleName'", TextView.class);
        target.specRecyclerView = Utils.findRequiredViewAsType(source, R.id.specRecyclerView, "field 'specRecyclerView'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled.
        ElectronicDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before clearing makes any later call fail the check above.
        this.target = null;

        target.leftBreakTv = null;
        target.titleTv = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvCount = null;
        target.tvScaleName = null;
        target.specRecyclerView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        // Removing the listeners stops the views from keeping the activity reachable through its
        // click handlers.
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;

    }
}
