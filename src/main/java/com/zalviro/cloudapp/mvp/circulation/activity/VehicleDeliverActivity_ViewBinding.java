/*
 * Connects the activity to its layout with ButterKnife. The constructor looks up each view by id
 * inside source and stores it in a field of the activity. Nine of those views are hooked through
 * debounced click listeners to the activity's single onViewClicked method. The binding keeps its
 * own reference to each clickable view so that unbind can later detach the listeners, clear every
 * activity field and drop the target. A binding can be unbound only once.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class VehicleDeliverActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; the first unbind sets it to null, and that is how a
   * second call is detected.
   */
  public VehicleDeliverActivity target;

  /**
   * Each view* field keeps one clickable view found in the constructor, so unbind can still remove
   * its click listener after the activity's own field has been cleared.
   */
  public View viewLeftBreakTv;

  public View viewAdd;

  public View viewScan;

  public View viewCustomerIcon;

  public View viewToRecoveryIv;

  public View viewToDeliveryIv;

  public View viewConfirmSubmitBt;

  public View viewUserSingle;

  public View viewCheckSingle;

  /**
   * Must run on the main thread after the layout holding source is inflated, because every lookup
   * is required: a missing id or a view of another class stops binding with an exception that
   * quotes the description string naming the field.
   */
  @UiThread
  public VehicleDeliverActivity_ViewBinding(VehicleDeliverActivity target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable view; assigning it inside the castView argument
    // lets one lookup both fill the activity field and feed the listener setup that follows.
    View view;
    // The description names both the field and onViewClicked, so a missing left_break_tv is
    // reported against both bindings that depend on it.
    target.mLeftBreakTv = Utils.castView(view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'"), R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous debounced click has
    // finished being posted on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same method with the tapped view, so
        // onViewClicked must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one step and
    // attaches no listener.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    target.mTitleRight2Iv = Utils.findRequiredViewAsType(source, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
    // title_line, line and view are bound as plain View, so no cast is made and any widget class
    // with that id is accepted.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'mOrderCodeTv'", TextView.class);
    target.mOrderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'mOrderStateTv'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mAspiratedWorkerNameTv = Utils.findRequiredViewAsType(source, R.id.aspirated_worker_name_tv, "field 'mAspiratedWorkerNameTv'", TextView.class);
    target.mDeliverWorkerLl = Utils.findRequiredViewAsType(source, R.id.deliver_worker_ll, "field 'mDeliverWorkerLl'", LinearLayout.class);
    target.mOrderFeeTv = Utils.findRequiredViewAsType(source, R.id.order_fee_tv, "field 'mOrderFeeTv'", TextView.class);
    target.mLeaderLineIv = Utils.findRequiredViewAsType(source, R.id.leader_line_iv, "field 'mLeaderLineIv'", ImageView.class);
    target.mDeliverStateLl = Utils.findRequiredViewAsType(source, R.id.deliver_state_ll, "field 'mDeliverStateLl'", LinearLayout.class);
    target.mAdd = Utils.castView(view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'"), R.id.add, "field 'mAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScan = Utils.castView(view = Utils.findRequiredView(source, R.id.scan, "field 'mScan' and method 'onViewClicked'"), R.id.scan, "field 'mScan'", TextView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // customer_icon is cast to ImageView, as are to_delivery_iv, to_recovery_iv, user_single and
    // check_single, so changing any of them in the layout to a non-ImageView class breaks binding.
    target.mCustomerIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.customer_icon, "field 'mCustomerIcon' and method 'onViewClicked'"), R.id.customer_icon, "field 'mCustomerIcon'", ImageView.class);
    viewCustomerIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCustomerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'mCustomerNameTv'", TextView.class);
    target.mDeliveryUserLl = Utils.findRequiredViewAsType(source, R.id.delivery_user_ll, "field 'mDeliveryUserLl'", LinearLayout.class);
    target.mToDeliveryIv = Utils.castView(view = Utils.findRequiredView(source, R.id.to_delivery_iv, "field 'mToDeliveryIv' and method 'onViewClicked'"), R.id.to_delivery_iv, "field 'mToDeliveryIv'", ImageView.class);
    viewToDeliveryIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottleDeliveryContain = Utils.findRequiredViewAsType(source, R.id.bottle_delivery_contain, "field 'mBottleDeliveryContain'", LinearLayout.class);
    target.mDeliveryModuleLl = Utils.findRequiredViewAsType(source, R.id.delivery_module_ll, "field 'mDeliveryModuleLl'", LinearLayout.class);
    target.mToRecoveryIv = Utils.castView(view = Utils.findRequiredView(source, R.id.to_recovery_iv, "field 'mToRecoveryIv' and method 'onViewClicked'"), R.id.to_recovery_iv, "field 'mToRecoveryIv'", ImageView.class);
    viewToRecoveryIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottleRecoveryContain = Utils.findRequiredViewAsType(source, R.id.bottle_recovery_contain, "field 'mBottleRecoveryContain'", LinearLayout.class);
    // confirm_submit_bt is the only view cast to Button; its tap also goes to onViewClicked, so
    // submitting is handled there alongside every other click.
    target.mConfirmSubmitBt = Utils.castView(view = Utils.findRequiredView(source, R.id.confirm_submit_bt, "field 'mConfirmSubmitBt' and method 'onViewClicked'"), R.id.confirm_submit_bt, "field 'mConfirmSubmitBt'", Button.class);
    viewConfirmSubmitBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mAddressInfoTv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'mAddressInfoTv'", TextView.class);
    target.mUserSingle = Utils.castView(view = Utils.findRequiredView(source, R.id.user_single, "field 'mUserSingle' and method 'onViewClicked'"), R.id.user_single, "field 'mUserSingle'", ImageView.class);
    viewUserSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckSingle = Utils.castView(view = Utils.findRequiredView(source, R.id.check_single, "field 'mCheckSingle' and method 'onViewClicked'"), R.id.check_single, "field 'mCheckSingle'", ImageView.class);
    viewCheckSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint views next to user_single and check_single are bound for display only and get no
    // listener.
    target.mUserSingleHintIv = Utils.findRequiredViewAsType(source, R.id.userSingleHintIv, "field 'mUserSingleHintIv'", ImageView.class);
    target.mUserSingleHintTv = Utils.findRequiredViewAsType(source, R.id.userSingleHintTv, "field 'mUserSingleHintTv'", TextView.class);
    target.mCheckSingleHintIv = Utils.findRequiredViewAsType(source, R.id.checkSingleHintIv, "field 'mCheckSingleHintIv'", ImageView.class);
    target.mCheckSingleHintTv = Utils.findRequiredViewAsType(source, R.id.checkSingleHintTv, "field 'mCheckSingleHintTv'", TextView.class);
    target.mStateLl = Utils.findRequiredViewAsType(source, R.id.state_ll, "field 'mStateLl'", LinearLayout.class);
    target.mDeliverBotCount = Utils.findRequiredViewAsType(source, R.id.deliver_bot_count, "field 'mDeliverBotCount'", TextView.class);
    target.mReceiveBotCount = Utils.findRequiredViewAsType(source, R.id.receive_bot_count, "field 'mReceiveBotCount'", TextView.class);
    // isNeedSingle is cast to ConstraintLayout, so the layout must declare it as that class or a
    // subclass.
    target.mIsNeedSingle = Utils.findRequiredViewAsType(source, R.id.isNeedSingle, "field 'mIsNeedSingle'", ConstraintLayout.class);
  }

  /**
   * Reverses the constructor: drops the target first, then nulls every activity field, then
   * removes the click listeners.
   */
  @Override
  public void unbind() {
    VehicleDeliverActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the null check above rejects any later call.
    this.target = null;

    // After this, any use of these activity fields throws a NullPointerException, so no code may
    // touch them once the binding is released.
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleRight2Iv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mOrderCodeTv = null;
    target.mOrderStateTv = null;
    target.mLine = null;
    target.mAspiratedWorkerNameTv = null;
    target.mDeliverWorkerLl = null;
    target.mOrderFeeTv = null;
    target.mLeaderLineIv = null;
    target.mDeliverStateLl = null;
    target.mAdd = null;
    target.mScan = null;
    target.mCustomerIcon = null;
    target.mCustomerNameTv = null;
    target.mDeliveryUserLl = null;
    target.mToDeliveryIv = null;
    target.mBottleDeliveryContain = null;
    target.mDeliveryModuleLl = null;
    target.mToRecoveryIv = null;
    target.mBottleRecoveryContain = null;
    target.mConfirmSubmitBt = null;
    target.mView = null;
    target.mAddressInfoTv = null;
    target.mUserSingle = null;
    target.mCheckSingle = null;
    target.mUserSingleHintIv = null;
    target.mUserSingleHintTv = null;
    target.mCheckSingleHintIv = null;
    target.mCheckSingleHintTv = null;
    target.mStateLl = null;
    target.mDeliverBotCount = null;
    target.mReceiveBotCount = null;
    target.mIsNeedSingle = null;

    // Listeners are removed through the binding's own copies because the activity fields are
    // already null; each anonymous listener captured target, so leaving it attached would keep the
    // activity reachable from the view.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewCustomerIcon.setOnClickListener(null);
    viewCustomerIcon = null;
    viewToDeliveryIv.setOnClickListener(null);
    viewToDeliveryIv = null;
    viewToRecoveryIv.setOnClickListener(null);
    viewToRecoveryIv = null;
    viewConfirmSubmitBt.setOnClickListener(null);
    viewConfirmSubmitBt = null;
    viewUserSingle.setOnClickListener(null);
    viewUserSingle = null;
    viewCheckSingle.setOnClickListener(null);
    viewCheckSingle = null;
  }
}
