/*
 * Binds the order delivery screen's layout views to fields of an OrderDeliverActivity and routes
 * taps on eleven of them to that activity's single onViewClicked(View) handler, following
 * ButterKnife's Unbinder contract. The constructor must run after the activity's layout is in the
 * source view tree: it looks up every id, casts each view, assigns it to the activity, and
 * attaches listeners where needed. unbind() later reverses this by nulling the activity's fields
 * and detaching each listener. The target field is the only state telling the two phases apart.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

/**
 * Keeps the bound activity plus the untyped handle of every view that got a click listener, so
 * unbind() can reach those views even after the activity's typed fields have been nulled.
 */
public class OrderDeliverActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() tests it for null to detect a
   * repeated call and clears it before touching anything else.
   */
  public OrderDeliverActivity target;

  /**
   * Each of these eleven fields is set exactly once in the constructor and used only in unbind()
   * to call setOnClickListener(null), so every clickable id needs a matching field here and a
   * matching cleanup line.
   */
  public View leftBreakView;
  public View addView;
  public View scanView;
  public View customerIconView;
  public View toDeliveryView;
  public View toDeliveryNfcView;
  public View toRecoveryView;
  public View toRecoveryNfcView;
  public View confirmSubmitView;
  public View userSingleView;
  public View checkSingleView;

  /**
   * Each lookup uses a required variant, so a missing id or a view of an incompatible class throws
   * at construction instead of leaving a null field; the quoted description string only feeds that
   * exception's message.
   */
  public OrderDeliverActivity_ViewBinding(OrderDeliverActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps: findRequiredView keeps the plain View for the listener and
    // the cleanup field, then castView checks and narrows it for the activity's typed field,
    // throwing if the layout holds an incompatible class under this id.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakView = view;
    // Every listener forwards the tapped view itself, so onViewClicked must branch on that view
    // (typically its id) to know which of the eleven controls fired; the debouncing base class
    // drops a rapid repeat tap before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the target parameter, so each bound view holds a
        // reference to the activity until unbind() clears its listener.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and needs no field in this class.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    target.mTitleRight2Iv = Utils.findRequiredViewAsType(source, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
    // Bound as a plain View with no cast, so the layout may use any view class under this id
    // without breaking binding.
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
    // Same pattern as the back-arrow binding above: the field's type check happens in castView,
    // and the plain view is kept in addView for detaching later.
    view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'mScan' and method 'onViewClicked'");
    target.mScan = Utils.castView(view, R.id.scan, "field 'mScan'", TextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_icon, "field 'mCustomerIcon' and method 'onViewClicked'");
    target.mCustomerIcon = Utils.castView(view, R.id.customer_icon, "field 'mCustomerIcon'", ImageView.class);
    customerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCustomerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'mCustomerNameTv'", TextView.class);
    target.mDeliveryUserLl = Utils.findRequiredViewAsType(source, R.id.delivery_user_ll, "field 'mDeliveryUserLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_delivery_iv, "field 'mToDeliveryIv' and method 'onViewClicked'");
    target.mToDeliveryIv = Utils.castView(view, R.id.to_delivery_iv, "field 'mToDeliveryIv'", ImageView.class);
    toDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_delivery_nfc_iv, "field 'mToDeliveryNfcIv' and method 'onViewClicked'");
    target.mToDeliveryNfcIv = Utils.castView(view, R.id.to_delivery_nfc_iv, "field 'mToDeliveryNfcIv'", ImageView.class);
    toDeliveryNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These container layouts get no listener; the activity presumably fills them at runtime, but
    // binding only requires that the ids exist as LinearLayouts.
    target.mBottleDeliveryContain = Utils.findRequiredViewAsType(source, R.id.bottle_delivery_contain, "field 'mBottleDeliveryContain'", LinearLayout.class);
    target.mDeliveryModuleLl = Utils.findRequiredViewAsType(source, R.id.delivery_module_ll, "field 'mDeliveryModuleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_recovery_iv, "field 'mToRecoveryIv' and method 'onViewClicked'");
    target.mToRecoveryIv = Utils.castView(view, R.id.to_recovery_iv, "field 'mToRecoveryIv'", ImageView.class);
    toRecoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_recovery_nfc_iv, "field 'mToRecoveryNfcIv' and method 'onViewClicked'");
    target.mToRecoveryNfcIv = Utils.castView(view, R.id.to_recovery_nfc_iv, "field 'mToRecoveryNfcIv'", ImageView.class);
    toRecoveryNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBottleRecoveryContain = Utils.findRequiredViewAsType(source, R.id.bottle_recovery_contain, "field 'mBottleRecoveryContain'", LinearLayout.class);
    target.mStateLl = Utils.findRequiredViewAsType(source, R.id.state_ll, "field 'mStateLl'", LinearLayout.class);
    // The submit control is the one binding cast to Button; because Button extends TextView,
    // swapping it in the layout for a TextView would make this cast throw.
    view = Utils.findRequiredView(source, R.id.confirm_submit_bt, "field 'mConfirmSubmitBt' and method 'onViewClicked'");
    target.mConfirmSubmitBt = Utils.castView(view, R.id.confirm_submit_bt, "field 'mConfirmSubmitBt'", Button.class);
    confirmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Another untyped binding like mTitleLine, so only the id's presence is checked.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mAddressInfoTv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'mAddressInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_single, "field 'mUserSingle' and method 'onViewClicked'");
    target.mUserSingle = Utils.castView(view, R.id.user_single, "field 'mUserSingle'", ImageView.class);
    userSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_single, "field 'mCheckSingle' and method 'onViewClicked'");
    target.mCheckSingle = Utils.castView(view, R.id.check_single, "field 'mCheckSingle'", ImageView.class);
    checkSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mUserSingleHintIv = Utils.findRequiredViewAsType(source, R.id.userSingleHintIv, "field 'mUserSingleHintIv'", ImageView.class);
    target.mUserSingleHintTv = Utils.findRequiredViewAsType(source, R.id.userSingleHintTv, "field 'mUserSingleHintTv'", TextView.class);
    target.mCheckSingleHintIv = Utils.findRequiredViewAsType(source, R.id.checkSingleHintIv, "field 'mCheckSingleHintIv'", ImageView.class);
    target.mCheckSingleHintTv = Utils.findRequiredViewAsType(source, R.id.checkSingleHintTv, "field 'mCheckSingleHintTv'", TextView.class);
    target.mDeliverBotCount = Utils.findRequiredViewAsType(source, R.id.deliver_bot_count, "field 'mDeliverBotCount'", TextView.class);
    target.mReceiveBotCount = Utils.findRequiredViewAsType(source, R.id.receive_bot_count, "field 'mReceiveBotCount'", TextView.class);
    // Requires the isNeedSingle id to be a ConstraintLayout or a subclass; a layout that swaps it
    // for another ViewGroup throws here on every screen launch.
    target.mIsNeedSingle = Utils.findRequiredViewAsType(source, R.id.isNeedSingle, "field 'mIsNeedSingle'", ConstraintLayout.class);
  }

  /**
   * Must be called at most once, after which the activity's bound fields are null and any code
   * still reading them will get null.
   */
  @Override
  public void unbind() {
    OrderDeliverActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of failing
    // later on the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener cleanup so the instance counts as unbound from this
    // point, matching the check above on any later call.
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree, so the old
    // layout can be collected even if the activity object outlives it.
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
    target.mToDeliveryNfcIv = null;
    target.mBottleDeliveryContain = null;
    target.mDeliveryModuleLl = null;
    target.mToRecoveryIv = null;
    target.mToRecoveryNfcIv = null;
    target.mBottleRecoveryContain = null;
    target.mStateLl = null;
    target.mConfirmSubmitBt = null;
    target.mView = null;
    target.mAddressInfoTv = null;
    target.mUserSingle = null;
    target.mCheckSingle = null;
    target.mUserSingleHintIv = null;
    target.mUserSingleHintTv = null;
    target.mCheckSingleHintIv = null;
    target.mCheckSingleHintTv = null;
    target.mDeliverBotCount = null;
    target.mReceiveBotCount = null;
    target.mIsNeedSingle = null;

    // Removing each listener breaks the view-to-activity reference captured by the anonymous
    // listener; nulling the handle afterwards means these lines can never run twice, which the
    // target check above already ensures.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    addView.setOnClickListener(null);
    addView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    customerIconView.setOnClickListener(null);
    customerIconView = null;
    toDeliveryView.setOnClickListener(null);
    toDeliveryView = null;
    toDeliveryNfcView.setOnClickListener(null);
    toDeliveryNfcView = null;
    toRecoveryView.setOnClickListener(null);
    toRecoveryView = null;
    toRecoveryNfcView.setOnClickListener(null);
    toRecoveryNfcView = null;
    confirmSubmitView.setOnClickListener(null);
    confirmSubmitView = null;
    userSingleView.setOnClickListener(null);
    userSingleView = null;
    // The last of the eleven pairs; a new clickable binding added to the constructor needs its own
    // pair here or its listener keeps the activity reachable.
    checkSingleView.setOnClickListener(null);
    checkSingleView = null;
  }
}
