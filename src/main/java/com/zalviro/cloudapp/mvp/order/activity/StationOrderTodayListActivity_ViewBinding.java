/*
 * Wires the sales-list screen's layout into its activity. Six views are looked up by id and stored
 * in the activity's fields, and the back view and right title icon get debouncing click listeners
 * that call onViewClicked. unbind clears the target, the six fields and both listeners, and throws
 * if the bindings were already cleared.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StationOrderTodayListActivity_ViewBinding implements Unbinder{

    /**
     * Non-null between construction and unbind; a null value is how unbind detects a second call.
     */
    public StationOrderTodayListActivity target;

    /**
     * The two views that carry listeners are kept so unbind can detach those listeners.
     */
    public View viewLeftBreak;
    public View viewTitleRight;

    public StationOrderTodayListActivity_ViewBinding(final StationOrderTodayListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreak = view;
        // Debouncing stops a fast double tap on back from reaching onViewClicked twice while the
        // first click is still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        // The refresh layout and the second right icon are bound as fields only; neither gets a
        // click listener.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
        target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleRight2Iv = Utils.findRequiredViewAsType(source, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        StationOrderTodayListActivity target = this.target;
        // Clearing target first means any later unbind call throws rather than nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mRv = null;
        target.mRefreshLayout = null;
        target.mTitleRightIv = null;
        target.mTitleRight2Iv = null;

        // Detaching the listeners releases the activity, which the anonymous listeners capture.
        viewLeftBreak.setOnClickListener(null);
        viewLeftBreak = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
