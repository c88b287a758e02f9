/*
 * Binds the text, icon and frame views of a SelectMethodHolder, which SelectMethodAdapter restyles
 * per entry type, and clears them on unbind. A missing id or a mismatched view type makes the
 * constructor fail with the field named.
 */
package com.zalviro.cloudapp.mvp.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class SelectMethodAdapter$SelectMethodHolder_ViewBinding implements Unbinder {
  public SelectMethodAdapter.SelectMethodHolder target;

  public SelectMethodAdapter$SelectMethodHolder_ViewBinding(
      SelectMethodAdapter.SelectMethodHolder target, View source) {
    this.target = target;

    target.mDeliveryTextTv = Utils.findRequiredViewAsType(source, R.id.delivery_text_tv, "field 'mDeliveryTextTv'", TextView.class);
    target.mDeliveryIconIv = Utils.findRequiredViewAsType(source, R.id.delivery_icon_iv, "field 'mDeliveryIconIv'", ImageView.class);
    // The frame must be a RelativeLayout in the inflated layout, since bindData sets its
    // background.
    target.mSelectDeliveryRl = Utils.findRequiredViewAsType(source, R.id.select_delivery_rl, "field 'mSelectDeliveryRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectMethodAdapter.SelectMethodHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeliveryTextTv = null;
    target.mDeliveryIconIv = null;
    target.mSelectDeliveryRl = null;
  }
}
