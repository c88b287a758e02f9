/*
 * Connects a PasswordUpdateActivity to its layout. The constructor looks up each required view
 * under source by id and stores it in the activity's fields. Clicks on the back text, the
 * send-code text and the confirm button all go to the activity's single onViewClicked(View).
 * unbind undoes this by nulling every field and detaching the three listeners, and it may run only
 * once per binding.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the binding has already been
   * released.
   */
  public PasswordUpdateActivity target;

  /**
   * Clickable views also keep their own reference here, so unbind can still remove their listeners
   * after the activity's fields are nulled.
   */
  public View leftBreakTvView;

  public View sendCheckNoTvView;

  public View confirmUpdateBtView;

  public PasswordUpdateActivity_ViewBinding(final PasswordUpdateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the activity field.
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once; the activity tells the three views apart by v.getId().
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
    // mTitleLine is bound as a plain View, so no type check is made for it.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", ClearEditTextView.class);
    target.mCheckNoEt = Utils.findRequiredViewAsType(source, R.id.check_no_et, "field 'mCheckNoEt'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.send_check_no_tv, "field 'mSendCheckNoTv' and method 'onViewClicked'");
    target.mSendCheckNoTv = Utils.castView(view, R.id.send_check_no_tv, "field 'mSendCheckNoTv'", TextView.class);
    sendCheckNoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mResetPasswordEt = Utils.findRequiredViewAsType(source, R.id.reset_password_et, "field 'mResetPasswordEt'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_update_bt, "field 'mConfirmUpdateBt' and method 'onViewClicked'");
    target.mConfirmUpdateBt = Utils.castView(view, R.id.confirm_update_bt, "field 'mConfirmUpdateBt'", Button.class);
    confirmUpdateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordUpdateActivity target = this.target;
    // A second call fails here, before it reaches the listener views that the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mPhoneEt = null;
    target.mCheckNoEt = null;
    target.mSendCheckNoTv = null;
    target.mResetPasswordEt = null;
    target.mConfirmUpdateBt = null;

    // The listeners are removed because each anonymous listener holds the activity through the
    // captured target.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    sendCheckNoTvView.setOnClickListener(null);
    sendCheckNoTvView = null;
    confirmUpdateBtView.setOnClickListener(null);
    confirmUpdateBtView = null;
  }
}
