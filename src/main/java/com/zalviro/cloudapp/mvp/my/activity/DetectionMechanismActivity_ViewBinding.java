/*
 * Connects DetectionMechanismActivity's fields to views in the inflated layout: the back text,
 * title, add icon, list and refresh container. Clicks on the back text and the add icon go to the
 * activity's onViewClicked. The constructor performs every lookup and listener setup at once.
 * unbind then clears the activity's fields and the two listeners, so the views stop calling into
 * it. A second unbind throws instead of running again.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DetectionMechanismActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is the signal for a repeated unbind.
     */
    public DetectionMechanismActivity target;

    /**
     * These hold the clickable views separately from the activity's fields so unbind can still
     * reach them after those fields are nulled.
     */
    public View viewLeftBreakTv;
    public View viewTitleRightIv;

    public DetectionMechanismActivity_ViewBinding(final DetectionMechanismActivity target, View source) {
        this.target = target;

        View view;
        // Throws if left_break_tv is absent from the layout. The description string is used in
        // that error.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        // DebouncingOnClickListener lets through only the first of several clicks arriving in quick
        // succession, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'onViewClicked'");
        // castView checks the found view against ImageView and reports a mismatch using the given
        // description.
        target.titleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        viewTitleRightIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        // These two are plain field bindings with no click handling.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DetectionMechanismActivity target = this.target;
        // A repeated unbind fails here before anything is modified.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled first; the listeners are removed afterwards
        // through this class's own references.
        target.leftBreakTv = null;
        target.titleTv = null;
        target.titleRightIv = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;

        // Detaching the listeners keeps a late click from calling onViewClicked on an activity
        // whose view fields are now null.
        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
        viewTitleRightIv.setOnClickListener(null);
        viewTitleRightIv = null;
    }
}
