/*
 * Connects a PayActivity to the views of its inflated layout. The constructor looks up each
 * required view in source, stores it in the activity's fields, and wires three of them to the
 * activity's onViewClicked(View). Those three clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind may be called only once after
 * construction; it clears every field it set on the activity and drops the click listeners, which
 * capture the activity.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  /**
   * Clickable view kept so unbind can remove its listener; view7f1100fb and view7f110070 play the
   * same role for the other two clickable views.
   */
  public View view7f1101e5;

  public View view7f1100fb;

  public View view7f110070;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the description, when the id is
    // absent, and castView throws when the view is not a TextView, so a layout mismatch shows up
    // here at bind time rather than later as a null.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    view7f1101e5 = view;
    // The debouncing listener filters rapid repeat taps; all three handlers forward the tapped
    // view, so PayActivity.onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right1_tv, "field 'mRight1Tv' and method 'onViewClicked'");
    target.mRight1Tv = Utils.castView(view, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    view7f1100fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    target.mTitleRight2Iv = Utils.findRequiredViewAsType(source, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mWeChatPay = Utils.findRequiredViewAsType(source, R.id.weChatPay, "field 'mWeChatPay'", TextView.class);
    target.mMemberCommodityRv = Utils.findRequiredViewAsType(source, R.id.member_commodity_rv, "field 'mMemberCommodityRv'", RecyclerView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.opening_member, "field 'mOpeningMember' and method 'onViewClicked'");
    target.mOpeningMember = Utils.castView(view, R.id.opening_member, "field 'mOpeningMember'", Button.class);
    view7f110070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // target is cleared on the first call before anything else is released, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleRight2Iv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mWeChatPay = null;
    target.mMemberCommodityRv = null;
    target.mTotalPriceTv = null;
    target.mOpeningMember = null;

    // Removing each listener releases the anonymous handler that holds the activity, so these
    // views no longer keep it reachable.
    view7f1101e5.setOnClickListener(null);
    view7f1101e5 = null;
    view7f1100fb.setOnClickListener(null);
    view7f1100fb = null;
    view7f110070.setOnClickListener(null);
    view7f110070 = null;
  }
}
