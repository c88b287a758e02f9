package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.c.b_2;
import d.c.c_2;

/**
 * Binds ElectronicDetailActivity's views from source and sends clicks on the back, start date and
 * end date views to onViewClicked. unbind undoes all of it.
 */
public class ElectronicDetailActivity_ViewBinding implements Unbinder {
    public ElectronicDetailActivity target;
    public View leftBreakView;
    public View startTimeView;
    public View endTimeView;

    public ElectronicDetailActivity_ViewBinding(ElectronicDetailActivity target, View source) {
        this.target = target;

        View view;
        // Views that get a click listener are kept in fields, so unbind can detach those listeners
        // later.
        view = c_2.b(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = c_2.a(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        leftBreakView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // The clicked view is passed on, because onViewClicked switches on its id.
                target.onViewClicked(v);
            }
        });
        target.titleTv = c_2.c(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = c_2.b(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = c_2.a(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.b(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = c_2.a(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCount = c_2.c(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvScaleName = c_2.c(source, R.id.tvScaleName, "field 'tvScaleName'", TextView.class);
        target.specRecyclerView = c_2.c(source, R.id.specRecyclerView, "field 'specRecyclerView'", RecyclerView.class);
        target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = c_2.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ElectronicDetailActivity target = this.target;
        // Calling unbind twice fails here, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        // Each listener captures target, so removing the listeners drops the last references this
        // binding holds to the activity.
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;

    }
}
