/*
 * Binds the six view fields of a membership product row holder to their views and clears them
 * again on unbind. All lookups are required and typed, so the layout must hold every id with a
 * matching view class. unbind may run only once.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class MemberCommodityAdapter$MemberCommodityHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated call is detected and rejected.
   */
  public MemberCommodityAdapter.MemberCommodityHolder target;

  public MemberCommodityAdapter$MemberCommodityHolder_ViewBinding(MemberCommodityAdapter.MemberCommodityHolder target,
      View source) {
    this.target = target;

    target.mMemberIcon = Utils.findRequiredViewAsType(source, R.id.member_icon, "field 'mMemberIcon'", ImageView.class);
    target.mMemberText = Utils.findRequiredViewAsType(source, R.id.member_text, "field 'mMemberText'", TextView.class);
    target.mMemberExplain = Utils.findRequiredViewAsType(source, R.id.member_explain, "field 'mMemberExplain'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mOldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'mOldPriceTv'", TextView.class);
    target.mMemberRl = Utils.findRequiredViewAsType(source, R.id.member_rl, "field 'mMemberRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberCommodityAdapter.MemberCommodityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind fail fast at the
    // check above.
    this.target = null;

    target.mMemberIcon = null;
    target.mMemberText = null;
    target.mMemberExplain = null;
    target.mPriceTv = null;
    target.mOldPriceTv = null;
    target.mMemberRl = null;
  }
}
