/*
 * Binds the three views of one mail-list row into a MailListAdapter.MailListHolder by resource id
 * and later clears them again; the constructor must run before unbind, and unbind may run only
 * once.
 */
package com.zalviro.cloudapp.mvp.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class MailListAdapter$MailListHolder_ViewBinding implements Unbinder {
  public MailListAdapter.MailListHolder holder;

  public MailListAdapter$MailListHolder_ViewBinding(MailListAdapter.MailListHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // another type.
    holder.mChatListTxIv = Utils.findRequiredViewAsType(source, R.id.chat_list_tx_iv, "field 'mChatListTxIv'", ImageView.class);
    holder.mChatListNameIv = Utils.findRequiredViewAsType(source, R.id.chat_list_name_iv, "field 'mChatListNameIv'", TextView.class);
    holder.mMailListRl = Utils.findRequiredViewAsType(source, R.id.mail_list_rl, "field 'mMailListRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MailListAdapter.MailListHolder holder = this.holder;
    // A second unbind finds holder already null and throws here rather than nulling the fields
    // again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mChatListTxIv = null;
    holder.mChatListNameIv = null;
    holder.mMailListRl = null;
  }
}
