/*
 * Connects AllocatePollDetailActivity's public view fields to views found by id under a source
 * view, and sends clicks on four of them to the activity's onViewClicked. The constructor does the
 * lookups and attaches the listeners, and unbind reverses both. Each view is required, so a
 * missing id makes the lookup fail. A binding can be released only once, because unbind throws if
 * the target is already cleared.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllocatePollDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already released.
     */
    public AllocatePollDetailActivity target;
    /**
     * The four clickable views are kept here so unbind can detach their listeners after the
     * activity's fields are set to null.
     */
    public View viewLeftBreakTv;
    public View viewTvNext;
    public View viewTvAddOrDelete;
    public View viewTvAllDelete;

    /**
     * A clickable view is found, cast to its field type, remembered and given a listener; a view
     * without a click handler is found and cast in one call.
     */
    public AllocatePollDetailActivity_ViewBinding(final AllocatePollDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after another, so rapid
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling only need the lookup and cast.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tvSiteName, "field 'tvSiteName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddOrDelete, "field 'tvAddOrDelete' and method 'onViewClicked'");
        target.tvAddOrDelete = Utils.castView(view, R.id.tvAddOrDelete, "field 'tvAddOrDelete'", TextView.class);
        viewTvAddOrDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAllDelete, "field 'tvAllDelete' and method 'onViewClicked'");
        target.tvAllDelete = Utils.castView(view, R.id.tvAllDelete, "field 'tvAllDelete'", TextView.class);
        viewTvAllDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The expired and scrapped counters are found by ids that differ from their field names.
        target.tvExpired = Utils.findRequiredViewAsType(source, R.id.expired, "field 'tvExpired'", TextView.class);
        target.tvScrapped = Utils.findRequiredViewAsType(source, R.id.scrapped, "field 'tvScrapped'", TextView.class);
        target.mWorkerName = Utils.findRequiredViewAsType(source, R.id.worker_name, "field 'mWorkerName'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.llSubmit = Utils.findRequiredViewAsType(source, R.id.llSubmit, "field 'llSubmit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllocatePollDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so a repeat call fails even if later steps throw.
        this.target = null;

        target.leftBreakTv = null;
        target.titleTv = null;
        target.tvSiteName = null;
        target.tvCount = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvNext = null;
        target.tvAddOrDelete = null;
        target.tvAllDelete = null;
        target.tvExpired = null;
        target.tvScrapped = null;
        target.mWorkerName = null;
        target.rlContent = null;
        target.llSubmit = null;

        // Listeners are removed so the views no longer hold a reference to the activity through
        // their click callbacks.
        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewTvAddOrDelete.setOnClickListener(null);
        viewTvAddOrDelete = null;
        viewTvAllDelete.setOnClickListener(null);
        viewTvAllDelete = null;
    }
}
