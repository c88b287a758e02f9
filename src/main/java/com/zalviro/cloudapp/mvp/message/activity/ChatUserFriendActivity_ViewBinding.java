/*
 * Connects ChatUserFriendActivity to its layout. The constructor looks up twelve views by id into
 * the activity's fields and gives five of them a click listener that calls onViewClicked, keeping
 * those five in its own fields. unbind reverses this by nulling the activity's fields and
 * detaching the listeners, and it may run only once after construction.
 */
package com.zalviro.cloudapp.mvp.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class ChatUserFriendActivity_ViewBinding implements Unbinder {
  public ChatUserFriendActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * own fields are cleared.
   */
  public View leftBreakTvView;

  public View titleTvView;

  public View userNameTvView;

  public View orgNameTvView;

  public View sendMsgRlView;

  public ChatUserFriendActivity_ViewBinding(final ChatUserFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView then checks
    // that the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has run its re-enable step, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'mTitleTv' and method 'onViewClicked'");
    target.mTitleTv = Utils.castView(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    // mTitleLine is declared as a plain View, so no cast is needed.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mUserPhotoIv = Utils.findRequiredViewAsType(source, R.id.user_photo_iv, "field 'mUserPhotoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv' and method 'onViewClicked'");
    target.mUserNameTv = Utils.castView(view, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    userNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_name_tv, "field 'mOrgNameTv' and method 'onViewClicked'");
    target.mOrgNameTv = Utils.castView(view, R.id.org_name_tv, "field 'mOrgNameTv'", TextView.class);
    orgNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserBaseInfoRl = Utils.findRequiredViewAsType(source, R.id.user_base_info_rl, "field 'mUserBaseInfoRl'", RelativeLayout.class);
    // send_msg_rl is cast to RelativeLayout, matching the field's declared type.
    view = Utils.findRequiredView(source, R.id.send_msg_rl, "field 'mSendMsgRl' and method 'onViewClicked'");
    target.mSendMsgRl = Utils.castView(view, R.id.send_msg_rl, "field 'mSendMsgRl'", RelativeLayout.class);
    sendMsgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatUserFriendActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its bound views after unbind.
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mUserPhotoIv = null;
    target.mUserNameTv = null;
    target.mOrgNameTv = null;
    target.mUserBaseInfoRl = null;
    target.mSendMsgRl = null;

    // Detaching the listeners drops the reference to target that each anonymous listener captured.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    userNameTvView.setOnClickListener(null);
    userNameTvView = null;
    orgNameTvView.setOnClickListener(null);
    orgNameTvView = null;
    sendMsgRlView.setOnClickListener(null);
    sendMsgRlView = null;
  }
}
