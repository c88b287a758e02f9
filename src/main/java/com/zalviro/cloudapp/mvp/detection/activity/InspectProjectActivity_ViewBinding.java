/*
 * Binds an inspection screen's views from a source view into the fields of an
 * InspectProjectActivity, and wires six clickable views to that activity's single onViewClicked
 * method. The constructor looks up each id in source, checks its type, assigns it to the matching
 * activity field, and keeps the clickable ones in this object's own fields. unbind reverses that
 * by nulling every activity field and then detaching each stored click listener. The object is
 * good for one bind and one unbind, in that order.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

public class InspectProjectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  public InspectProjectActivity target;

  /**
   * This and the five View fields below hold the same instances given to the activity's clickable
   * fields, so unbind can still reach them to remove listeners after the activity fields are
   * nulled.
   */
  public View leftBreakTvView;

  public View replaceUserIvView;

  public View unqualifiedBtnView;

  public View qualifiedBtnView;

  public View addCustomerView;

  public View scanCustomerView;

  public InspectProjectActivity_ViewBinding(final InspectProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description in its message when source has no view
    // with this id, so a layout without it stops binding here and leaves every later field unset.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the field description if it
    // is another type, rather than assigning a wrong type.
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // All six click handlers call the same onViewClicked, so that method has to tell the views
    // apart by id; the debouncing listener collapses rapid repeated taps into one call.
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
    view = Utils.findRequiredView(source, R.id.replace_user_iv, "field 'mReplaceUserIv' and method 'onViewClicked'");
    target.mReplaceUserIv = Utils.castView(view, R.id.replace_user_iv, "field 'mReplaceUserIv'", ImageView.class);
    replaceUserIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTitleLine is taken as a plain View with no type check, so any widget with this id is
    // accepted.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'mUserPhoneTv'", TextView.class);
    target.mUserAddressTv = Utils.findRequiredViewAsType(source, R.id.user_address_tv, "field 'mUserAddressTv'", TextView.class);
    // The tab strip and the pager below are only bound here; nothing in this class links them to
    // each other.
    target.mCheckTab = Utils.findRequiredViewAsType(source, R.id.check_tab, "field 'mCheckTab'", TabLayout.class);
    target.mCheckDetailsVp = Utils.findRequiredViewAsType(source, R.id.check_details_vp, "field 'mCheckDetailsVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.unqualified_btn, "field 'mUnqualifiedBtn' and method 'onViewClicked'");
    target.mUnqualifiedBtn = Utils.castView(view, R.id.unqualified_btn, "field 'mUnqualifiedBtn'", Button.class);
    unqualifiedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualified_btn, "field 'mQualifiedBtn' and method 'onViewClicked'");
    target.mQualifiedBtn = Utils.castView(view, R.id.qualified_btn, "field 'mQualifiedBtn'", Button.class);
    qualifiedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserInfoRl = Utils.findRequiredViewAsType(source, R.id.user_info_rl, "field 'mUserInfoRl'", RelativeLayout.class);
    target.mCheckState = Utils.findRequiredViewAsType(source, R.id.check_state, "field 'mCheckState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_customer, "field 'mAddCustomer' and method 'onViewClicked'");
    target.mAddCustomer = Utils.castView(view, R.id.add_customer, "field 'mAddCustomer'", TextView.class);
    addCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_customer, "field 'mScanCustomer' and method 'onViewClicked'");
    target.mScanCustomer = Utils.castView(view, R.id.scan_customer, "field 'mScanCustomer'", TextView.class);
    scanCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last required lookup; binding succeeds only if all twenty ids were found with the
    // expected types.
    target.mEmptyCustomer = Utils.findRequiredViewAsType(source, R.id.empty_customer, "field 'mEmptyCustomer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InspectProjectActivity target = this.target;
    // The target is read into a local and cleared first, so a repeated unbind throws rather than
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the views be released even if the activity instance
    // outlives its layout.
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mReplaceUserIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mUserNameTv = null;
    target.mUserPhoneTv = null;
    target.mUserAddressTv = null;
    target.mCheckTab = null;
    target.mCheckDetailsVp = null;
    target.mUnqualifiedBtn = null;
    target.mQualifiedBtn = null;
    target.mUserInfoRl = null;
    target.mCheckState = null;
    target.mAddCustomer = null;
    target.mScanCustomer = null;
    target.mEmptyCustomer = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // target activity.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    replaceUserIvView.setOnClickListener(null);
    replaceUserIvView = null;
    unqualifiedBtnView.setOnClickListener(null);
    unqualifiedBtnView = null;
    qualifiedBtnView.setOnClickListener(null);
    qualifiedBtnView = null;
    addCustomerView.setOnClickListener(null);
    addCustomerView = null;
    scanCustomerView.setOnClickListener(null);
    scanCustomerView = null;
  }
}
