/*
 * Connects CirculationDateActivity to its layout. The constructor looks up the title text, tab
 * layout and pager by id, assigns them to the activity's fields, and routes clicks on
 * left_break_tv to onViewClicked through a debouncing listener. unbind reverses this once by
 * clearing the fields and the listener; a second call throws IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CirculationDateActivity_ViewBinding implements Unbinder {
    public CirculationDateActivity target;

    public View leftBreakView;

    public CirculationDateActivity_ViewBinding(final CirculationDateActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws at bind time if the id is missing or the view has another
        // type, and the message names the field.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mDistributionTaskTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mDistributionTaskTab'", TabLayout.class);
        target.mDistributionTaskVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mDistributionTaskVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
        // Kept here only so that unbind can detach the listener later; the activity itself does
        // not hold this view.
        leftBreakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CirculationDateActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any repeated unbind fail at the check
        // above.
        this.target = null;

        target.mTitleTv = null;
        target.mDistributionTaskTab = null;
        target.mDistributionTaskVp = null;

        leftBreakView.setOnClickListener(null);
        leftBreakView = null;
    }
}
