/*
 * Binds each view field of a customer-list row holder to its view inside the row layout, then
 * releases those fields again. The constructor looks up every id under the given source view
 * through Butter Knife's Utils, which throws an exception naming the field when a required view is
 * absent. The layout must therefore contain all fourteen ids. unbind must come after construction
 * and may run only once; it drops the holder reference and nulls every field the constructor set.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class CustomerListAdapter$CustomerListHolder1_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public CustomerListAdapter.CustomerListHolder1 target;

  public CustomerListAdapter$CustomerListHolder1_ViewBinding(CustomerListAdapter.CustomerListHolder1 target,
      View source) {
    this.target = target;

    target.mCustomerAvatar = Utils.findRequiredViewAsType(source, R.id.customer_avatar, "field 'mCustomerAvatar'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mCustomerTypeTv = Utils.findRequiredViewAsType(source, R.id.customer_type_tv, "field 'mCustomerTypeTv'", TextView.class);
    target.mReferrerName = Utils.findRequiredViewAsType(source, R.id.referrerName, "field 'mReferrerName'", TextView.class);
    target.mCustomerStatus = Utils.findRequiredViewAsType(source, R.id.customerStatus, "field 'mCustomerStatus'", TextView.class);
    target.mNameLl = Utils.findRequiredViewAsType(source, R.id.nameLl, "field 'mNameLl'", LinearLayout.class);
    target.mNumberLl = Utils.findRequiredViewAsType(source, R.id.numberLl, "field 'mNumberLl'", LinearLayout.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
    // mView4 and mView3 are declared as plain View, so the untyped lookup is used and no cast is
    // checked.
    target.mView4 = Utils.findRequiredView(source, R.id.view4, "field 'mView4'");
    target.mCustomerPhoneTv = Utils.findRequiredViewAsType(source, R.id.customer_phone_tv, "field 'mCustomerPhoneTv'", TextView.class);
    target.mCustomerCode = Utils.findRequiredViewAsType(source, R.id.customer_code, "field 'mCustomerCode'", TextView.class);
    target.mCustomerAddressTv = Utils.findRequiredViewAsType(source, R.id.customer_address_tv, "field 'mCustomerAddressTv'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
  }

  @Override
  public void unbind() {
    CustomerListAdapter.CustomerListHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.mCustomerAvatar = null;
    target.mNameTv = null;
    target.mCustomerTypeTv = null;
    target.mReferrerName = null;
    target.mCustomerStatus = null;
    target.mNameLl = null;
    target.mNumberLl = null;
    target.mMore = null;
    target.mView4 = null;
    target.mCustomerPhoneTv = null;
    target.mCustomerCode = null;
    target.mCustomerAddressTv = null;
    target.mTime = null;
    target.mView3 = null;
  }
}
