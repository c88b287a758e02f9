/*
 * Connects UserDetailsActivity's view fields and click handler to the views in a given root view,
 * using ButterKnife's Unbinder contract. The constructor looks up each required view by id and
 * casts it to the field's type. It also keeps the back and deliver views so that it can attach
 * debouncing click listeners that forward to onViewClicked. unbind() reverses all of this: it
 * nulls every field, detaches both listeners, and refuses to run a second time.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() and used there as a one-time guard.
   */
  public UserDetailsActivity target;

  /**
   * Kept only so that unbind() can remove the click listener from the back view.
   */
  public View viewLeftBreak;

  /**
   * Kept for the same reason for the deliver view.
   */
  public View viewDeliver;

  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreak = view;
    // The DebouncingOnClickListener passes only debounced clicks to the activity, so a quick
    // double tap does not launch the scan screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    // The title line is bound as a plain View, so no cast is needed.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mUserDetailsCustomerNameTv = Utils.findRequiredViewAsType(source, R.id.user_details_customer_name_tv, "field 'mUserDetailsCustomerNameTv'", TextView.class);
    target.mUserDetailsCustomerPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_details_customer_phone_tv, "field 'mUserDetailsCustomerPhoneTv'", TextView.class);
    target.mUserDetailsCustomerNumberTv = Utils.findRequiredViewAsType(source, R.id.user_details_customer_number_tv, "field 'mUserDetailsCustomerNumberTv'", TextView.class);
    target.mUserDetailsCustomerAddressTv = Utils.findRequiredViewAsType(source, R.id.user_details_customer_address_tv, "field 'mUserDetailsCustomerAddressTv'", TextView.class);
    target.mUserDetailsUserCardNumberTv = Utils.findRequiredViewAsType(source, R.id.user_details_user_card_number_tv, "field 'mUserDetailsUserCardNumberTv'", TextView.class);
    target.mUserDetailsUserTypeTv = Utils.findRequiredViewAsType(source, R.id.user_details_user_type_tv, "field 'mUserDetailsUserTypeTv'", TextView.class);
    // This is the second clickable view, and the activity tells it apart from the back view by its
    // id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.user_details_deliver_tv, "field 'mUserDetailsDeliverTv' and method 'onViewClicked'");
    target.mUserDetailsDeliverTv = Utils.castView(view, R.id.user_details_deliver_tv, "field 'mUserDetailsDeliverTv'", TextView.class);
    viewDeliver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mChildTitle = Utils.findRequiredViewAsType(source, R.id.child_title, "field 'mChildTitle'", TextView.class);
    target.mCustomerBottleContainerLl = Utils.findRequiredViewAsType(source, R.id.customer_bottle_container_ll, "field 'mCustomerBottleContainerLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserDetailsActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the guard above.
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mUserDetailsCustomerNameTv = null;
    target.mUserDetailsCustomerPhoneTv = null;
    target.mUserDetailsCustomerNumberTv = null;
    target.mUserDetailsCustomerAddressTv = null;
    target.mUserDetailsUserCardNumberTv = null;
    target.mUserDetailsUserTypeTv = null;
    target.mUserDetailsDeliverTv = null;
    target.mChildTitle = null;
    target.mCustomerBottleContainerLl = null;

    // Removing the listeners lets the views stop holding the anonymous listeners, which refer to
    // the activity.
    viewLeftBreak.setOnClickListener(null);
    viewLeftBreak = null;
    viewDeliver.setOnClickListener(null);
    viewDeliver = null;
  }
}
