/*
 * Fills SettingOrderDialog's ten annotated fields from an inflated view. It attaches debounced
 * click listeners to the three payment views and the two buttons, and all five forward to the
 * dialog's single onViewClicked. The constructor throws as soon as any id is missing or a view has
 * an unexpected type, so the layout must provide all ten. unbind may run once: it forgets the
 * target, nulls every field, then detaches and forgets each of the five listened views.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class SettingOrderDialog_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  public SettingOrderDialog target;

  /**
   * This field and the four after it hold the clickable views only so unbind can strip their
   * listeners.
   */
  public View cashView;

  public View weChatView;

  public View alipayView;

  public View cancelTvView;

  public View saveTvView;

  public SettingOrderDialog_ViewBinding(final SettingOrderDialog target, View source) {
    this.target = target;

    View view;
    // Display-only views are fetched and cast in one step; they get no listener.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mOrderOrderNoTv = Utils.findRequiredViewAsType(source, R.id.order_order_no_tv, "field 'mOrderOrderNoTv'", TextView.class);
    target.mOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.order_customer_name, "field 'mOrderCustomerName'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    // Looked up once as a View, then cast, so the same object is stored in mCash and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.cash, "field 'mCash' and method 'onViewClicked'");
    target.mCash = Utils.castView(view, R.id.cash, "field 'mCash'", TextView.class);
    cashView = view;
    // The debounced listener collapses rapid repeat taps into a single onViewClicked call with
    // this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChat, "field 'mWeChat' and method 'onViewClicked'");
    target.mWeChat = Utils.castView(view, R.id.weChat, "field 'mWeChat'", TextView.class);
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id is spelled with a capital letter, and the lookup must match the layout's id
    // exactly.
    view = Utils.findRequiredView(source, R.id.Alipay, "field 'mAlipay' and method 'onViewClicked'");
    target.mAlipay = Utils.castView(view, R.id.Alipay, "field 'mAlipay'", TextView.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", Button.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Save is debounced like the others, so a double tap delivers one save click.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", Button.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remark field is bound last and gets no listener; its text is read, not clicked.
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    SettingOrderDialog target = this.target;
    // A second unbind throws here before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mOrderOrderNoTv = null;
    target.mOrderCustomerName = null;
    target.mTotalPrice = null;
    target.mCash = null;
    target.mWeChat = null;
    target.mAlipay = null;
    target.mCancelTv = null;
    target.mSaveTv = null;
    target.mRemark = null;

    // Each listened view has its listener detached before its reference is dropped, so the views
    // stop holding the dialog through the listeners.
    cashView.setOnClickListener(null);
    cashView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
