/*
 * Connects CustomerListActivity1 to its layout by looking up each view by id and storing it in the
 * matching activity field. Clicks on the search, back, scan and add views are routed to
 * onViewClicked through a debouncing listener. Those four clickable views are also kept here so
 * unbind can detach their listeners. unbind works once: it nulls the target and every bound field,
 * and a second call throws IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomerListActivity1_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and the null value is what marks the bindings as already cleared.
     */
    public CustomerListActivity1 target;

    public View searchView;
    public View leftBreakView;
    public View rightScanView;
    public View rightAddView;

    /**
     * The required lookups fail when an id is missing from source, so the layout must contain
     * every id used here.
     */
    public CustomerListActivity1_ViewBinding(final CustomerListActivity1 target, View source) {
        this.target = target;

        View view;
        target.mSearchInputEt = Utils.findRequiredViewAsType(source, R.id.search_input_et, "field 'mSearchInputEt'", EditText.class);
        // search is both a field and a click target. It is found once as a plain View, then cast
        // for the field, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIsWeChatUser = Utils.findRequiredViewAsType(source, R.id.isWeChatUser, "field 'mIsWeChatUser'", CheckBox.class);
        target.mIsBusinessUser = Utils.findRequiredViewAsType(source, R.id.isBusinessUser, "field 'mIsBusinessUser'", CheckBox.class);
        target.mIsResident = Utils.findRequiredViewAsType(source, R.id.isResident, "field 'mIsResident'", CheckBox.class);
        target.mIsPendingTrial = Utils.findRequiredViewAsType(source, R.id.isPendingTrial, "field 'mIsPendingTrial'", CheckBox.class);
        target.mCustomerTotalTv = Utils.findRequiredViewAsType(source, R.id.customer_total_tv, "field 'mCustomerTotalTv'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshSv = Utils.findRequiredViewAsType(source, R.id.refresh_sv, "field 'mRefreshSv'", SmartRefreshLayout.class);
        // Back, scan and add have no fields. They are looked up only to attach the click listener
        // and are remembered for unbind.
        view = Utils.findRequiredView(source, R.id.left_break, "method 'onViewClicked'");
        leftBreakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_scan, "method 'onViewClicked'");
        rightScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_add, "method 'onViewClicked'");
        rightAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the activity's fields
        // can still be reached and nulled below.
        CustomerListActivity1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSearchInputEt = null;
        target.mSearch = null;
        target.mIsWeChatUser = null;
        target.mIsBusinessUser = null;
        target.mIsResident = null;
        target.mIsPendingTrial = null;
        target.mCustomerTotalTv = null;
        target.mRv = null;
        target.mRefreshSv = null;

        // Removing each listener drops the anonymous listener's reference to the activity. Each
        // view field is then nulled.
        searchView.setOnClickListener(null);
        searchView = null;
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;
        rightScanView.setOnClickListener(null);
        rightScanView = null;
        rightAddView.setOnClickListener(null);
        rightAddView = null;
    }
}
