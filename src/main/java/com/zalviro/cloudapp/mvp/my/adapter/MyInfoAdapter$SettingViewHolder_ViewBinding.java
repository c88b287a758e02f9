/*
 * Looks up the seven views of a settings row by id and stores them in the SettingViewHolder's
 * fields, among them the circular avatar, the QR code icon and the divider. unbind() nulls them
 * all and throws if the binding was already cleared.
 */
package com.zalviro.cloudapp.mvp.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleImageView;

public class MyInfoAdapter$SettingViewHolder_ViewBinding implements Unbinder {
  public MyInfoAdapter.SettingViewHolder target;

  public MyInfoAdapter$SettingViewHolder_ViewBinding(MyInfoAdapter.SettingViewHolder target,
      View source) {
    this.target = target;

    target.mSettingLeftIconIv = Utils.findRequiredViewAsType(source, R.id.setting_left_icon_iv, "field 'mSettingLeftIconIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mGotoTv = Utils.findRequiredViewAsType(source, R.id.goto_tv, "field 'mGotoTv'", TextView.class);
    // The view at head_img must be a CircleImageView, or the lookup throws.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'mQrCodeIv'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    MyInfoAdapter.SettingViewHolder target = this.target;
    // Nulling target before the fields means a repeat unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingLeftIconIv = null;
    target.mNameTv = null;
    target.mGotoTv = null;
    target.mHeadImg = null;
    target.mMore = null;
    target.mQrCodeIv = null;
    target.mLine = null;
  }
}
