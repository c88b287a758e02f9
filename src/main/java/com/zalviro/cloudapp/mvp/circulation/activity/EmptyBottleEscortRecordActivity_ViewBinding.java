/*
 * Binds the record screen's title, toolbar, list, vehicle selection area, select button and
 * refresh layout to the activity's fields. No click handlers are wired here, because the activity
 * sets its own listeners in initData. unbind nulls the six fields and throws if it is called
 * twice.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** 空瓶押运记录页面，绑定标题、工具栏、列表、车辆选择区域和下拉刷新区域。 */
public class EmptyBottleEscortRecordActivity_ViewBinding implements Unbinder {
    public EmptyBottleEscortRecordActivity target;

    /**
     * Each lookup throws, naming the field, if its id is missing under source or the view has a
     * different type.
     */
    public EmptyBottleEscortRecordActivity_ViewBinding(EmptyBottleEscortRecordActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mEmptyEscortLl = Utils.findRequiredViewAsType(source, R.id.emptyEscortLl, "field 'mEmptyEscortLl'", LinearLayout.class);
        target.mSelectVehicleNo = Utils.findRequiredViewAsType(source, R.id.selectVehicleNo, "field 'mSelectVehicleNo'", Button.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EmptyBottleEscortRecordActivity target = this.target;
        // target is nulled on the first call, which is how a second call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mToolbar = null;
        target.mRv = null;
        target.mEmptyEscortLl = null;
        target.mSelectVehicleNo = null;
        target.mRefreshLayout = null;
    }
}
