/*
 * Connects the user check layout to a UserCheckProjectActivity. The constructor finds twenty
 * required views, stores them in the activity's fields, and wires seven clickable views to the
 * activity's single onViewClicked handler. Two of the seven, the qualified and unqualified
 * buttons, are bound for clicks only and get no activity field. The seven views are kept in this
 * object so that unbind can detach their listeners after clearing the activity's fields, and
 * unbind may run only once.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserCheckProjectActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind clears it so that a repeated call can be detected.
   */
  public UserCheckProjectActivity target;

  /**
   * References to the seven clickable views, held only so that unbind can remove their listeners.
   */
  public View viewAddCustomer;

  public View viewScanCustomer;

  public View viewReplaceUserIv;

  public View viewUserSingle;

  public View viewCheckSingle;

  public View viewQualifiedBtn;

  public View viewUnqualifiedBtn;

  public UserCheckProjectActivity_ViewBinding(
      final UserCheckProjectActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so each view is copied into its own field before the next
    // lookup replaces it.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // An untyped lookup comes first, then a cast for the field, so the same view gets both the
    // field and the listener; a missing id or a wrong type throws with the quoted description.
    view=Utils.findRequiredView(source, R.id.add_customer, "field 'mAddCustomer' and method 'onViewClicked'");
    target.mAddCustomer = Utils.castView(view, R.id.add_customer, "field 'mAddCustomer'", TextView.class);
    viewAddCustomer=view;
    // The debouncing listener drops rapid repeat clicks and hands the view to onViewClicked, which
    // must tell the seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.scan_customer, "field 'mScanCustomer' and method 'onViewClicked'");
    target.mScanCustomer = Utils.castView(view, R.id.scan_customer, "field 'mScanCustomer'", TextView.class);
    viewScanCustomer=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups like this one only fill a field and set no listener.
    target.mEmptyCustomer = Utils.findRequiredViewAsType(source, R.id.empty_customer, "field 'mEmptyCustomer'", LinearLayout.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mUserAddressTv = Utils.findRequiredViewAsType(source, R.id.user_address_tv, "field 'mUserAddressTv'", TextView.class);
    target.mUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'mUserPhoneTv'", TextView.class);
    view=Utils.findRequiredView(source, R.id.replace_user_iv, "field 'mReplaceUserIv' and method 'onViewClicked'");
    target.mReplaceUserIv = Utils.castView(view, R.id.replace_user_iv, "field 'mReplaceUserIv'", ImageView.class);
    viewReplaceUserIv=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserInfoRl = Utils.findRequiredViewAsType(source, R.id.user_info_rl, "field 'mUserInfoRl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSingleTitle = Utils.findRequiredViewAsType(source, R.id.single_title, "field 'mSingleTitle'", TextView.class);
    view=Utils.findRequiredView(source, R.id.user_single, "field 'mUserSingle' and method 'onViewClicked'");
    target.mUserSingle = Utils.castView(view, R.id.user_single, "field 'mUserSingle'", ImageView.class);
    viewUserSingle=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.check_single, "field 'mCheckSingle' and method 'onViewClicked'");
    target.mCheckSingle = Utils.castView(view, R.id.check_single, "field 'mCheckSingle'", ImageView.class);
    viewCheckSingle=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserSingleHintIv = Utils.findRequiredViewAsType(source, R.id.userSingleHintIv, "field 'mUserSingleHintIv'", ImageView.class);
    target.mUserSingleHintTv = Utils.findRequiredViewAsType(source, R.id.userSingleHintTv, "field 'mUserSingleHintTv'", TextView.class);
    target.mCheckSingleHintIv = Utils.findRequiredViewAsType(source, R.id.checkSingleHintIv, "field 'mCheckSingleHintIv'", ImageView.class);
    target.mCheckSingleHintTv = Utils.findRequiredViewAsType(source, R.id.checkSingleHintTv, "field 'mCheckSingleHintTv'", TextView.class);
    target.mCheckState = Utils.findRequiredViewAsType(source, R.id.check_state, "field 'mCheckState'", TextView.class);
    target.mIsNeedSingle = Utils.findRequiredViewAsType(source, R.id.isNeedSingle, "field 'mIsNeedSingle'", ConstraintLayout.class);
    // Click-only binding: the view is kept here for unbind but never stored on the activity.
    view=Utils.findRequiredView(source, R.id.qualified_btn, "method 'onViewClicked'");
    viewQualifiedBtn=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.unqualified_btn, "method 'onViewClicked'");
    viewUnqualifiedBtn=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCheckProjectActivity target = this.target;
    // target is nulled before anything is cleared, so a second unbind throws rather than acting on
    // an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

		// Clearing the activity's view fields leaves it with no reference to the released layout.
		target.mTitle = null;
		target.mToolbar = null;
		target.mAddCustomer = null;
		target.mScanCustomer = null;
		target.mEmptyCustomer = null;
		target.mUserNameTv = null;
		target.mUserAddressTv = null;
		target.mUserPhoneTv = null;
		target.mReplaceUserIv = null;
		target.mUserInfoRl = null;
		target.mRecyclerView = null;
		target.mSingleTitle = null;
		target.mUserSingle = null;
		target.mCheckSingle = null;
		target.mUserSingleHintIv = null;
		target.mUserSingleHintTv = null;
		target.mCheckSingleHintIv = null;
		target.mCheckSingleHintTv = null;
		target.mCheckState = null;
		target.mIsNeedSingle = null;

    // Each listener captures the activity, so detaching it stops the view from keeping the
    // activity reachable; the field is then dropped as well.
    viewAddCustomer.setOnClickListener(null);
    viewAddCustomer = null;

    viewScanCustomer.setOnClickListener(null);
    viewScanCustomer = null;

    viewReplaceUserIv.setOnClickListener(null);
    viewReplaceUserIv = null;

    viewUserSingle.setOnClickListener(null);
    viewUserSingle = null;

    viewCheckSingle.setOnClickListener(null);
    viewCheckSingle = null;

    viewQualifiedBtn.setOnClickListener(null);
    viewQualifiedBtn = null;

    viewUnqualifiedBtn.setOnClickListener(null);
    viewUnqualifiedBtn = null;
  }
}
