/*
 * Fills the three count TextViews of EmptyBottleDetailsHolder from its row view in the
 * constructor, and sets them back to null in unbind, which can succeed only once.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class EmptyBottleEscortRecordDetailAdapter$EmptyBottleDetailsHolder_ViewBinding implements Unbinder {
    public EmptyBottleEscortRecordDetailAdapter.EmptyBottleDetailsHolder target;

    public EmptyBottleEscortRecordDetailAdapter$EmptyBottleDetailsHolder_ViewBinding(EmptyBottleEscortRecordDetailAdapter.EmptyBottleDetailsHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view is not a TextView, and
        // the quoted field name appears in that error.
        target.mSumBot = Utils.findRequiredViewAsType(source, R.id.sumBot, "field 'mSumBot'", TextView.class);
        target.mShopBot = Utils.findRequiredViewAsType(source, R.id.shopBot, "field 'mShopBot'", TextView.class);
        target.mCustomerBot = Utils.findRequiredViewAsType(source, R.id.customerBot, "field 'mCustomerBot'", TextView.class);
    }

    @Override
    public void unbind() {
        EmptyBottleEscortRecordDetailAdapter.EmptyBottleDetailsHolder target = this.target;
        // Because the field is nulled before the views are cleared, a second unbind throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSumBot = null;
        target.mShopBot = null;
        target.mCustomerBot = null;
    }
}
