/*
 * Connects a check-item row holder to its title, status text, image marker and arrow views. The
 * constructor finds each one by id in the row view and throws, naming the field, if one is missing
 * or of another type. unbind clears all four fields.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class UserCheckProjectAdapter$UserCheckProjectHolder_ViewBinding implements Unbinder {
  public UserCheckProjectAdapter.UserCheckProjectHolder target;

  public UserCheckProjectAdapter$UserCheckProjectHolder_ViewBinding(
      UserCheckProjectAdapter.UserCheckProjectHolder target, View source) {
    this.target = target;

    target.mCheckItemTitle = Utils.findRequiredViewAsType(source, R.id.check_item_title, "field 'mCheckItemTitle'", TextView.class);
    target.mItemCheckState = Utils.findRequiredViewAsType(source, R.id.itemCheckState, "field 'mItemCheckState'", TextView.class);
    target.mIsExistIv = Utils.findRequiredViewAsType(source, R.id.is_exist_iv, "field 'mIsExistIv'", ImageView.class);
    target.mToMore = Utils.findRequiredViewAsType(source, R.id.toMore, "field 'mToMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserCheckProjectAdapter.UserCheckProjectHolder target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckItemTitle = null;
    target.mItemCheckState = null;
    target.mIsExistIv = null;
    target.mToMore = null;
  }
}
