package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import d.c.b_2;
import d.c.c_2;

/**
 * Binds ElectronicSiteActivity's views from source. Only the back view gets a click listener,
 * which calls onViewClicked with no argument.
 */
public class ElectronicSiteActivity_ViewBinding implements Unbinder {
    public ElectronicSiteActivity target;
    public View leftBreakView;

    public ElectronicSiteActivity_ViewBinding(ElectronicSiteActivity target, View source) {
        this.target = target;

        View view;
        view = c_2.b(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = c_2.a(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        // Kept so unbind can detach the listener, because the listener holds target.
        leftBreakView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // The clicked view is dropped, because onViewClicked takes no parameter.
                target.onViewClicked();
            }
        });
        target.titleTv = c_2.c(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvCount = c_2.c(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvChainCount = c_2.c(source, R.id.tvChainCount, "field 'tvChainCount'", TextView.class);
        target.tvUnChainCount = c_2.c(source, R.id.tvUnChainCount, "field 'tvUnChainCount'", TextView.class);
        target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ElectronicSiteActivity target = this.target;
        // unbind works once. After that, target is null and a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.leftBreakTv = null;
        target.titleTv = null;
        target.tvCount = null;
        target.tvChainCount = null;
        target.tvUnChainCount = null;
        target.recyclerView = null;
        // Removing the listener drops its captured reference to the activity.
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;

    }
}
