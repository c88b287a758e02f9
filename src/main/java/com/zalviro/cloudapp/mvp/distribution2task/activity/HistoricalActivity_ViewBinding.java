/*
 * Connects a HistoricalActivity to its layout by filling its seven view fields and routing taps on
 * the back and next-page views to onViewClicked. The constructor does the lookups and keeps both
 * clickable views, and unbind clears the fields and detaches the listeners. unbind may run only
 * once; a second call throws.
 */
package com.zalviro.cloudapp.mvp.distribution2task.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class HistoricalActivity_ViewBinding implements Unbinder {
    public HistoricalActivity target;

    public View viewLeftBreak;

    public View viewNextPager;

    /**
     * Each required lookup throws if its id is missing under source, so the layout must contain
     * all seven ids.
     */
    public HistoricalActivity_ViewBinding(final HistoricalActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreak = view;
        // The debouncing listener collapses rapid repeat taps, which keeps a double tap on next
        // page from sending two page requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.next_pager, "field 'mNextPager' and method 'onViewClicked'");
        target.mNextPager = Utils.castView(view, R.id.next_pager, "field 'mNextPager'", TextView.class);
        viewNextPager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The target is nulled before clearing, so a repeated unbind reaches the exception above.
        HistoricalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mTitle = null;
        target.mRv = null;
        target.mSwipeRefresh = null;
        target.mNextPager = null;
        target.mLoading = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        viewLeftBreak.setOnClickListener(null);
        viewLeftBreak = null;
        viewNextPager.setOnClickListener(null);
        viewNextPager = null;
    }
}
