/*
 * Binds the views of a search-order screen to fields of QuickSearchOrderActivity, wires its click
 * handling, and later undoes it. The constructor looks up each required view in the source
 * hierarchy and assigns it to the target's fields. Clicks on the search button and on the left
 * break view both go to the target's onViewClicked. unbind may be called at most once after that;
 * it clears the fields and detaches the listeners.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QuickSearchOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public QuickSearchOrderActivity target;

    /**
     * Kept only so that unbind can detach the listener from the same view.
     */
    public View searchBtnView;
    public View leftBreakTvView;

    public QuickSearchOrderActivity_ViewBinding(final QuickSearchOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mEtSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'mEtSearchKeyword'", ClearEditTextView.class);
        // One lookup serves both the field and the click listener. The description string goes
        // into the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn' and method 'onViewClicked'");
        target.mSearchBtn = Utils.castView(view, R.id.search_btn, "field 'mSearchBtn'", Button.class);
        searchBtnView = view;
        // The debouncing listener drops rapid repeated clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // This view gets no field on the target, only a click listener.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
        leftBreakTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QuickSearchOrderActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mEtSearchKeyword = null;
        target.mSearchBtn = null;
        target.mRv = null;
        target.mRefreshLayout = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        leftBreakTvView.setOnClickListener(null);
        leftBreakTvView = null;
    }
}
