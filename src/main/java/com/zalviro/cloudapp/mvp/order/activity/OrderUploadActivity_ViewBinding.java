/*
 * Binds OrderUploadActivity's thirteen view fields. The constructor looks each id up in the source
 * view, casts it to the field's type and assigns it. The back button, both image slots and submit
 * also get click listeners and are kept in fields, so unbind can detach exactly those four. unbind
 * nulls every field the constructor set and may run only once per binding.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

/**
 * Binds the views and routes clicks on back, both image slots and submit to onViewClicked.
 * DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap on submit from
 * starting two uploads. The customer and order text views are bound without listeners.
 */
public class OrderUploadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, the binding counts as released.
   */
  public OrderUploadActivity target;

  public View leftBreakTvView;

  public View img1BeforeView;

  public View img2BeforeView;

  public View submitView;

  /**
   * Every lookup here is required: a missing id throws, and the description string names the
   * field, plus the method where a click is bound, in that error.
   */
  public OrderUploadActivity_ViewBinding(final OrderUploadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // Clicks on either image slot reach onViewClicked, which records slot 1 or 2 before opening
    // the picker dialog.
    view = Utils.findRequiredView(source, R.id.img1_before, "field 'mImg1Before' and method 'onViewClicked'");
    target.mImg1Before = Utils.castView(view, R.id.img1_before, "field 'mImg1Before'", ImageView.class);
    img1BeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_before, "field 'mImg2Before' and method 'onViewClicked'");
    target.mImg2Before = Utils.castView(view, R.id.img2_before, "field 'mImg2Before'", ImageView.class);
    img2BeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is kept in submitView, alongside the other three clickable views, so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerCode = Utils.findRequiredViewAsType(source, R.id.customer_code, "field 'mCustomerCode'", TextView.class);
    target.mCustomerAddress = Utils.findRequiredViewAsType(source, R.id.customer_address, "field 'mCustomerAddress'", TextView.class);
    target.mOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'mOrderCode'", TextView.class);
    target.mStandardName = Utils.findRequiredViewAsType(source, R.id.standardName, "field 'mStandardName'", TextView.class);
    target.mProductType = Utils.findRequiredViewAsType(source, R.id.productType, "field 'mProductType'", TextView.class);
    target.mUseDay = Utils.findRequiredViewAsType(source, R.id.use_day, "field 'mUseDay'", TextView.class);
    target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.unitPrice, "field 'mUnitPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderUploadActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them, such as showImage
    // or initView, must not run after unbind.
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mImg1Before = null;
    target.mImg2Before = null;
    target.mSubmit = null;
    target.mCustomerName = null;
    target.mCustomerCode = null;
    target.mCustomerAddress = null;
    target.mOrderCode = null;
    target.mStandardName = null;
    target.mProductType = null;
    target.mUseDay = null;
    target.mUnitPrice = null;

    // Removing each listener drops its reference to the activity through target.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    img1BeforeView.setOnClickListener(null);
    img1BeforeView = null;
    img2BeforeView.setOnClickListener(null);
    img2BeforeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
