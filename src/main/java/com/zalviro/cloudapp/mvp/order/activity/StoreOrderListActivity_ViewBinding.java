/*
 * Binds the store-order screen's title bar, tab layout and pager into its activity's fields, and
 * sends back and search-icon clicks to onViewClicked through debouncing listeners. The views that
 * carry listeners are also kept here so that unbind can detach them after clearing the activity's
 * six fields. unbind works once and throws on a second call.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreOrderListActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    public StoreOrderListActivity target;

    /**
     * Kept only so unbind can reach the two views whose listeners it must detach.
     */
    public View viewLeftBreak;
    public View viewTitleRight;

    public StoreOrderListActivity_ViewBinding(final StoreOrderListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source; the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreak = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
        // The tab layout and pager are bound as fields only; the activity connects them to each
        // other in initFragments.
        target.mDistributionTaskTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mDistributionTaskTab'", TabLayout.class);
        target.mDistributionTaskVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mDistributionTaskVp'", ViewPager.class);
        // The search icon shares onViewClicked with back, and the handler tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
        target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mTitle = null;
        target.mDistributionTaskTab = null;
        target.mDistributionTaskVp = null;
        target.mTitleRightIv = null;

        // Detaching the listeners drops the anonymous classes that capture the activity.
        viewLeftBreak.setOnClickListener(null);
        viewLeftBreak = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
