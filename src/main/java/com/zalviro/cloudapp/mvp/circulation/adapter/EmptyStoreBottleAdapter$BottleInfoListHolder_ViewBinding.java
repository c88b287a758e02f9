/*
 * Attaches the row views of BottleInfoListHolder, which are six TextViews, one divider view and
 * the parent LinearLayout, from the row view in the constructor, and detaches them once in unbind
 * so the holder no longer refers to the row.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class EmptyStoreBottleAdapter$BottleInfoListHolder_ViewBinding implements Unbinder {
    public EmptyStoreBottleAdapter.BottleInfoListHolder target;

    public EmptyStoreBottleAdapter$BottleInfoListHolder_ViewBinding(EmptyStoreBottleAdapter.BottleInfoListHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a wrong view class throws with the field name
        // given here, so the row layout must define all eight ids.
        target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'mTvSpec'", TextView.class);
        target.mBottleNo = Utils.findRequiredViewAsType(source, R.id.bottleNo, "field 'mBottleNo'", TextView.class);
        target.mEnterpriseSteelNo = Utils.findRequiredViewAsType(source, R.id.enterpriseSteelNo, "field 'mEnterpriseSteelNo'", TextView.class);
        target.mBottleStatue = Utils.findRequiredViewAsType(source, R.id.bottleStatue, "field 'mBottleStatue'", TextView.class);
        target.mOperator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'mOperator'", TextView.class);
        target.mOperateTime = Utils.findRequiredViewAsType(source, R.id.operateTime, "field 'mOperateTime'", TextView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // llParent is checked as a LinearLayout, unlike line, which may be any View.
        target.mLlParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'mLlParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EmptyStoreBottleAdapter.BottleInfoListHolder target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSpec = null;
        target.mBottleNo = null;
        target.mEnterpriseSteelNo = null;
        target.mBottleStatue = null;
        target.mOperator = null;
        target.mOperateTime = null;
        target.mLine = null;
        target.mLlParent = null;
    }
}
