/*
 * Connects SessionActivity's fields to the views with matching ids in a given root view, and
 * routes clicks on the back and send views to onViewClicked. The constructor looks up each view
 * and checks its type. unbind releases the fields and click listeners, and can run only once per
 * binding.
 */
package com.zalviro.cloudapp.mvp.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SessionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public SessionActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View leftBreakTvView;

  public View sendTvView;

  public SessionActivity_ViewBinding(final SessionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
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
    // Bound as a plain View, so there is no type check.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.send_tv, "field 'mSend'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSessionRv = Utils.findRequiredViewAsType(source, R.id.session_rv, "field 'mSessionRv'", RecyclerView.class);
    target.mSendMsgRl = Utils.findRequiredViewAsType(source, R.id.send_msg_rl, "field 'mSendMsgRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SessionActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mEtContent = null;
    target.mSend = null;
    target.mSessionRv = null;
    target.mSendMsgRl = null;

    // Listeners are cleared so the views no longer hold references to the activity.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
