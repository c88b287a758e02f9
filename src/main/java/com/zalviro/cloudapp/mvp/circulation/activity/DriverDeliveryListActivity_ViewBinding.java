/*
 * Binds the driver delivery list's back button, title, list and refresh layout to the activity's
 * fields and sends back-button clicks to the no-argument onViewClicked. unbind nulls those fields
 * and removes the back button's listener, and a second call throws because the first call clears
 * target.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** 司机配送任务列表页面，绑定顶部标题、返回按钮、列表和下拉刷新区域。 */
public class DriverDeliveryListActivity_ViewBinding implements Unbinder {
    public DriverDeliveryListActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    public View viewLeftBreakTv;

    public DriverDeliveryListActivity_ViewBinding(final DriverDeliveryListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument overload, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        // Throws if the refreshLayout id is missing or the view is not a SmartRefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DriverDeliveryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mRv = null;
        target.mRefreshLayout = null;

        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
    }
}
