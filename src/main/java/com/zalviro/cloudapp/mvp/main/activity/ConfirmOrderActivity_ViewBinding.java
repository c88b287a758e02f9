/*
 * Binds ConfirmOrderActivity's view fields to the views of an inflated layout and routes taps on
 * seven of them to the activity's single onViewClicked method. The constructor looks up each id
 * under source, casts it to the field's declared type and assigns it straight into the activity.
 * For each clickable id it also keeps the view in one of this class's own fields, so that unbind
 * can later detach the listener. unbind undoes all of this exactly once: it drops the target,
 * nulls every bound activity field, then clears the seven listeners.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorridex.base.widget.ClearEditTextView;
import com.dorridex.base.widget.SwitchButton;
import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds one binding per activity instance, and unbind depends on that. Besides the target, its
 * only state is the clickable views, because they are the only ones that need cleanup beyond
 * nulling the activity's fields.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind. unbind uses a null here to detect a
   * second call.
   */
  public ConfirmOrderActivity target;

  /**
   * Each of these seven view fields keeps a clickable view so its listener can be removed in
   * unbind. They are set in the constructor and never reassigned until unbind sets them to null.
   */
  public View deliveryTimeView;

  public View leftBreakView;

  public View submitOrderView;

  public View modeView;

  public View orderStatusView;

  public View workerView;

  public View storeView;

  /**
   * The activity must declare every assigned field with a type compatible with the class passed
   * in. ButterKnife's Utils throws IllegalStateException when a required id is absent from source,
   * and reports a wrong type through the quoted description. Binding therefore fails on the first
   * missing view, before any later field is set.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mOrderTotalFeeTv = Utils.findRequiredViewAsType(source, R.id.order_total_fee_tv, "field 'mOrderTotalFeeTv'", TextView.class);
    // Clickable ids are looked up as a plain View first. That lets the same instance be stored for
    // listener cleanup and also cast into the activity's typed field.
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'mSubmitOrder' and method 'onViewClicked'");
    target.mSubmitOrder = Utils.castView(view, R.id.submit_order, "field 'mSubmitOrder'", Button.class);
    submitOrderView = view;
    // Every listener forwards to the same target.onViewClicked, so the activity has to tell the
    // source apart by v's id. DebouncingOnClickListener filters out rapid repeated taps before
    // doClick runs, which helps prevent a double submit on this button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings with no click handler. Only the ids passed to a DebouncingOnClickListener below
    // react to taps through this class.
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mBgNameTv = Utils.findRequiredViewAsType(source, R.id.bg_name_tv, "field 'mBgNameTv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mReferrerName = Utils.findRequiredViewAsType(source, R.id.referrerName, "field 'mReferrerName'", TextView.class);
    target.mCustomerPhoneTv = Utils.findRequiredViewAsType(source, R.id.customer_phone_tv, "field 'mCustomerPhoneTv'", TextView.class);
    target.mCustomerAddressTv = Utils.findRequiredViewAsType(source, R.id.customer_address_tv, "field 'mCustomerAddressTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'mRightIv'", ImageView.class);
    target.mItemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'mItemLabel'", TextView.class);
    // The list view is only bound here. Its adapter and layout manager are not set by this class.
    target.mItemRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'mItemRv'", RecyclerView.class);
    // The store, mode, delivery-time, worker and order-status rows follow the same pattern as
    // submit. Each tap reaches onViewClicked with the tapped view's id.
    view = Utils.findRequiredView(source, R.id.store, "field 'mStore' and method 'onViewClicked'");
    target.mStore = Utils.castView(view, R.id.store, "field 'mStore'", TextView.class);
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDistributionStore = Utils.findRequiredViewAsType(source, R.id.DistributionStore, "field 'mDistributionStore'", RelativeLayout.class);
    target.mIsCheckView = Utils.findRequiredViewAsType(source, R.id.isCheckView, "field 'mIsCheckView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mode, "field 'mMode' and method 'onViewClicked'");
    target.mMode = Utils.castView(view, R.id.mode, "field 'mMode'", TextView.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDistributionMode = Utils.findRequiredViewAsType(source, R.id.DistributionMode, "field 'mDistributionMode'", RelativeLayout.class);
    // The DeliveryTime text itself is the tap target, while the DeliveryTimeView container bound
    // just after is not. A tap on the container's padding outside the text therefore does nothing
    // here.
    view = Utils.findRequiredView(source, R.id.DeliveryTime, "field 'mDeliveryTime' and method 'onViewClicked'");
    target.mDeliveryTime = Utils.castView(view, R.id.DeliveryTime, "field 'mDeliveryTime'", TextView.class);
    deliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDeliveryTimeTitle = Utils.findRequiredViewAsType(source, R.id.DeliveryTimeTitle, "field 'mDeliveryTimeTitle'", TextView.class);
    target.mDeliveryTimeView = Utils.findRequiredViewAsType(source, R.id.DeliveryTimeView, "field 'mDeliveryTimeView'", RelativeLayout.class);
    // The worker text is bound without a listener. For the worker row, taps are caught by the
    // WorkerView container below, so onViewClicked sees R.id.WorkerView rather than R.id.worker.
    target.mWorker = Utils.findRequiredViewAsType(source, R.id.worker, "field 'mWorker'", TextView.class);
    view = Utils.findRequiredView(source, R.id.WorkerView, "field 'mWorkerView' and method 'onViewClicked'");
    target.mWorkerView = Utils.castView(view, R.id.WorkerView, "field 'mWorkerView'", RelativeLayout.class);
    workerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mConditionTitle = Utils.findRequiredViewAsType(source, R.id.condition_title, "field 'mConditionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.OrderStatus, "field 'mOrderStatus' and method 'onViewClicked'");
    target.mOrderStatus = Utils.castView(view, R.id.OrderStatus, "field 'mOrderStatus'", TextView.class);
    orderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOrderStatusView = Utils.findRequiredViewAsType(source, R.id.OrderStatusView, "field 'mOrderStatusView'", RelativeLayout.class);
    // The checkbox, editor and switch are bound without listeners here. Reading or watching their
    // state is left to the activity.
    target.mIsCheck = Utils.findRequiredViewAsType(source, R.id.is_check, "field 'mIsCheck'", CheckBox.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", ClearEditTextView.class);
    target.mSubstituteChargeSwitch = Utils.findRequiredViewAsType(source, R.id.SubstituteChargeSwitch, "field 'mSubstituteChargeSwitch'", SwitchButton.class);
    target.mSubstituteCharge = Utils.findRequiredViewAsType(source, R.id.SubstituteCharge, "field 'mSubstituteCharge'", RelativeLayout.class);
    target.mServiceFeeTv = Utils.findRequiredViewAsType(source, R.id.serviceFeeTv, "field 'mServiceFeeTv'", TextView.class);
    target.mServiceFeeRl = Utils.findRequiredViewAsType(source, R.id.serviceFeeRl, "field 'mServiceFeeRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call fails fast, because the stored views are already null and clearing their
    // listeners again would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets makes any later unbind hit the guard above, even
    // if a step below throws.
    this.target = null;

    // Nulling each field lets the activity drop its references to the layout's views. After this,
    // any activity code that touches these fields gets null.
    target.mTitleTv = null;
    target.mOrderTotalFeeTv = null;
    target.mSubmitOrder = null;
    target.mLeftBreakTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mItemTitle = null;
    target.mBgNameTv = null;
    target.mNameTv = null;
    target.mReferrerName = null;
    target.mCustomerPhoneTv = null;
    target.mCustomerAddressTv = null;
    target.mRightIv = null;
    target.mItemLabel = null;
    target.mItemRv = null;
    target.mStore = null;
    target.mDistributionStore = null;
    target.mIsCheckView = null;
    target.mMode = null;
    target.mDistributionMode = null;
    target.mDeliveryTime = null;
    target.mDeliveryTimeTitle = null;
    target.mDeliveryTimeView = null;
    target.mWorker = null;
    target.mWorkerView = null;
    target.mConditionTitle = null;
    target.mOrderStatus = null;
    target.mOrderStatusView = null;
    target.mIsCheck = null;
    target.mRemarkTv = null;
    target.mSubstituteChargeSwitch = null;
    target.mSubstituteCharge = null;
    target.mServiceFeeTv = null;
    target.mServiceFeeRl = null;

    // Removing the listeners stops taps reaching the activity through the anonymous listeners,
    // which capture the target. Nulling the stored views afterwards releases this binding's own
    // references to them.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    deliveryTimeView.setOnClickListener(null);
    deliveryTimeView = null;
    workerView.setOnClickListener(null);
    workerView = null;
    orderStatusView.setOnClickListener(null);
    orderStatusView = null;
  }
}
