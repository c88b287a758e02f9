/*
 * Binds UpdateNickNameActivity's fields to layout views by id and sends clicks on the back and
 * confirm views to onViewClicked. unbind clears both the fields and the listeners. A missing view
 * or a wrong type makes the lookup throw with the field name in the message.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  public UpdateNickNameActivity target;

  /**
   * Only the two clickable views are kept, so unbind can detach their listeners.
   */
  public View leftBreakTvView;

  public View confirmUpdateBtView;

  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // Debouncing suppresses a repeat click that arrives before the first has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    // mTitleLine is declared as a plain View, so no cast is needed.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mUserNickNameEt = Utils.findRequiredViewAsType(source, R.id.user_nick_name_et, "field 'mUserNickNameEt'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_update_bt, "field 'mConfirmUpdateBt' and method 'onViewClicked'");
    target.mConfirmUpdateBt = Utils.castView(view, R.id.confirm_update_bt, "field 'mConfirmUpdateBt'", Button.class);
    confirmUpdateBtView = view;
    // A tap on confirm reaches the case that runs submitNickName.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mUserNickNameEt = null;
    target.mConfirmUpdateBt = null;

    // Detaching the listeners removes their captured reference to the activity.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    confirmUpdateBtView.setOnClickListener(null);
    confirmUpdateBtView = null;
  }
}
