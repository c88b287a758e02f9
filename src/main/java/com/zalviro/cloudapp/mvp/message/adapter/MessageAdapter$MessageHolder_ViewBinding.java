/*
 * Connects the seven view fields of a MessageAdapter.MessageHolder to the views with matching ids
 * inside its item layout. The constructor fails if any id is missing or has the wrong type. unbind
 * clears the fields and, as the null check on target shows, may run only once.
 */
package com.zalviro.cloudapp.mvp.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class MessageAdapter$MessageHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and cleared there, which lets a second unbind be detected.
   */
  public MessageAdapter.MessageHolder target;

  public MessageAdapter$MessageHolder_ViewBinding(MessageAdapter.MessageHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and its class, and the description string names
    // the field in the error.
    target.mIvMessagePhoto = Utils.findRequiredViewAsType(source, R.id.iv_message_photo, "field 'mIvMessagePhoto'", ImageView.class);
    target.mTvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'mTvMessageTitle'", TextView.class);
    target.mTvMessageContain = Utils.findRequiredViewAsType(source, R.id.tv_message_contain, "field 'mTvMessageContain'", TextView.class);
    target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", TextView.class);
    target.mTvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'mTvMessageTime'", TextView.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'mDeleteTv'", TextView.class);
    target.mItemViewRl = Utils.findRequiredViewAsType(source, R.id.item_view_rl, "field 'mItemViewRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.MessageHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessagePhoto = null;
    target.mTvMessageTitle = null;
    target.mTvMessageContain = null;
    target.mMsgCountTv = null;
    target.mTvMessageTime = null;
    target.mDeleteTv = null;
    target.mItemViewRl = null;
  }
}
