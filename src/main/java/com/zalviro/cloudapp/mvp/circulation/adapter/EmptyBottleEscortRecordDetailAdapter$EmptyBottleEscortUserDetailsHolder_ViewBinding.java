/*
 * Binds the views of EmptyBottleEscortUserDetailsHolder, the customer row, and releases them on
 * unbind, using the same ids as the store row binding because the adapter inflates the same row
 * layout for both holders, so each id must exist in that layout.
 */
package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class EmptyBottleEscortRecordDetailAdapter$EmptyBottleEscortUserDetailsHolder_ViewBinding implements Unbinder {
    public EmptyBottleEscortRecordDetailAdapter.EmptyBottleEscortUserDetailsHolder target;

    public EmptyBottleEscortRecordDetailAdapter$EmptyBottleEscortUserDetailsHolder_ViewBinding(EmptyBottleEscortRecordDetailAdapter.EmptyBottleEscortUserDetailsHolder target, View source) {
        this.target = target;

        // These are required lookups: an absent id or a non-TextView view throws with the quoted
        // field name before any later field is set.
        target.mLicensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'mLicensePlate'", TextView.class);
        target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'mTextView7'", TextView.class);
        target.mDriverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'mDriverName'", TextView.class);
        target.mLoadingTime = Utils.findRequiredViewAsType(source, R.id.loadingTime, "field 'mLoadingTime'", TextView.class);
        target.mTextView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'mTextView14'", TextView.class);
        target.mEmptyBottleTotal = Utils.findRequiredViewAsType(source, R.id.emptyBottleTotal, "field 'mEmptyBottleTotal'", TextView.class);
        // These two are taken as plain View, so only their presence is checked.
        target.mView7 = Utils.findRequiredView(source, R.id.view7, "field 'mView7'");
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    public void unbind() {
        EmptyBottleEscortRecordDetailAdapter.EmptyBottleEscortUserDetailsHolder target = this.target;
        // unbind works once per binding, and the holder keeps no view references after it returns.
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
