/*
 * Looks up the four row views of a CustomerAddressSelectHolder by id in a given root view and
 * stores them in the holder's fields, then clears them on unbind so the holder no longer
 * references the views.
 */
package com.zalviro.cloudapp.mvp.bluetooth.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class CustomerAddressSelectAdapter$CustomerAddressSelectHolder_ViewBinding implements Unbinder {
    public CustomerAddressSelectAdapter.CustomerAddressSelectHolder target;

    public CustomerAddressSelectAdapter$CustomerAddressSelectHolder_ViewBinding(CustomerAddressSelectAdapter.CustomerAddressSelectHolder target,
                                                                                View source) {
        this.target = target;

        // The quoted field name is what the error reports if this id is missing from the layout or
        // the view has another type, so the row layout must contain all four ids.
        target.mRadioBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'mRadioBtn'", RadioButton.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerAddressSelectAdapter.CustomerAddressSelectHolder target = this.target;
        // Each binding can be unbound once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioBtn = null;
        target.mTvPhone = null;
        target.mTvAddress = null;
        target.mTvOther = null;
    }
}
