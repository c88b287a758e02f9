package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import d.c.b_2;
import d.c.c_2;

/**
 * Binds ElectronicListActivity's views. Only the back view gets a click listener, which calls the
 * no-argument onViewClicked.
 */
public class ElectronicListActivity_ViewBinding implements Unbinder {
    public ElectronicListActivity target;
    public View leftBreakView;

    public ElectronicListActivity_ViewBinding(ElectronicListActivity target, View source) {
        this.target = target;

        View view;
        view = c_2.b(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = c_2.a(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        // Kept so unbind can remove the listener.
        leftBreakView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // onViewClicked takes no view here, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.titleTv = c_2.c(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvSiteName = c_2.c(source, R.id.tvSiteName, "field 'tvSiteName'", TextView.class);
        target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ElectronicListActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBreakTv = null;
        target.titleTv = null;
        target.tvSiteName = null;
        target.recyclerView = null;
        // The listener captures target. Removing it releases the activity.
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;

    }
}
