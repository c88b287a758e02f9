/*
 * Fills the eight view fields of EmptyBottleEscortStoreDetailsHolder from its inflated row in the
 * constructor and clears them again in unbind, so the row passed in must come from a layout that
 * defines every id looked up here.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class EmptyBottleEscortRecordDetailAdapter$EmptyBottleEscortStoreDetailsHolder_ViewBinding implements Unbinder {
    public EmptyBottleEscortRecordDetailAdapter.EmptyBottleEscortStoreDetailsHolder target;

    public EmptyBottleEscortRecordDetailAdapter$EmptyBottleEscortStoreDetailsHolder_ViewBinding(EmptyBottleEscortRecordDetailAdapter.EmptyBottleEscortStoreDetailsHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class throws here with the field name in the message,
        // so binding stops at the first absent view.
        target.mLicensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'mLicensePlate'", TextView.class);
        target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'mTextView7'", TextView.class);
        target.mDriverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'mDriverName'", TextView.class);
        target.mLoadingTime = Utils.findRequiredViewAsType(source, R.id.loadingTime, "field 'mLoadingTime'", TextView.class);
        target.mTextView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'mTextView14'", TextView.class);
        target.mEmptyBottleTotal = Utils.findRequiredViewAsType(source, R.id.emptyBottleTotal, "field 'mEmptyBottleTotal'", TextView.class);
        // mView7 and mLine are declared as plain View, so they are found without a type check and
        // any view kind with these ids is accepted.
        target.mView7 = Utils.findRequiredView(source, R.id.view7, "field 'mView7'");
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    public void unbind() {
        EmptyBottleEscortRecordDetailAdapter.EmptyBottleEscortStoreDetailsHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLicensePlate = null;
        target.mTextView7 = null;
        target.mDriverName = null;
        target.mLoadingTime = null;
        target.mTextView14 = null;
        target.mEmptyBottleTotal = null;
        target.mView7 = null;
        target.mLine = null;
    }
}
