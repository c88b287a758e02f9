/*
 * Connects the shopping screen's layout to CustomerShoppingActivity through ButterKnife. The
 * constructor looks up each view by id in the given root and stores it in the activity's fields.
 * It hooks eleven clickable views to the activity's single onViewClicked(View) handler, which must
 * tell them apart by id. The clickable views are also kept in this object's fields so that
 * unbind() can detach their listeners and drop every reference; after that, a second unbind()
 * throws.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class CustomerShoppingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that is how a repeated unbind() is
   * detected.
   */
  public CustomerShoppingActivity target;

  /**
   * One field per view that received a click listener, kept so unbind() can remove the listener
   * again.
   */
  public View leftBreakTvView;

  public View shopCartView;

  public View submitOrderView;

  public View orgPhoneTvView;

  public View replaceOrgTvView;

  public View updateCustomerIvView;

  public View replaceUserIvView;

  public View addBottleView;

  public View rentBottleView;

  public View addShopView;

  public View addCustomerView;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType. A layout that lacks one of these
   * ids, or holds a widget of the wrong type there, makes binding throw, and the quoted
   * description names the field or method in that error. Lookups run in a fixed order, and the
   * first failure stops the rest.
   */
  public CustomerShoppingActivity_ViewBinding(CustomerShoppingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field,
    // remembered in this object, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // Each listener forwards to the same onViewClicked(v) and passes the clicked view, so the
    // activity branches on its id. The debouncing base class ignores further clicks on any
    // debounced view until a re-enable step, posted by the first click, has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound by type alone and get no listener.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_cart, "field 'mShopCart' and method 'onViewClicked'");
    target.mShopCart = Utils.castView(view, R.id.shop_cart, "field 'mShopCart'", ImageView.class);
    shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mShopCount = Utils.findRequiredViewAsType(source, R.id.shop_count, "field 'mShopCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'mSubmitOrder' and method 'onViewClicked'");
    target.mSubmitOrder = Utils.castView(view, R.id.submit_order, "field 'mSubmitOrder'", Button.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOrgLogo = Utils.findRequiredViewAsType(source, R.id.org_logo, "field 'mOrgLogo'", ImageView.class);
    target.mOrgNameTv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'mOrgNameTv'", TextView.class);
    target.mBusinessHoursTv = Utils.findRequiredViewAsType(source, R.id.business_hours_tv, "field 'mBusinessHoursTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.org_phone_tv, "field 'mOrgPhoneTv' and method 'onViewClicked'");
    target.mOrgPhoneTv = Utils.castView(view, R.id.org_phone_tv, "field 'mOrgPhoneTv'", TextView.class);
    orgPhoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.replace_org_tv, "field 'mReplaceOrgTv' and method 'onViewClicked'");
    target.mReplaceOrgTv = Utils.castView(view, R.id.replace_org_tv, "field 'mReplaceOrgTv'", TextView.class);
    replaceOrgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCustomerAddressTv = Utils.findRequiredViewAsType(source, R.id.customer_address_tv, "field 'mCustomerAddressTv'", TextView.class);
    target.mCustomerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'mCustomerNameTv'", TextView.class);
    target.mCustomerPhoneTv = Utils.findRequiredViewAsType(source, R.id.customer_phone_tv, "field 'mCustomerPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_customer_iv, "field 'mUpdateCustomerIv' and method 'onViewClicked'");
    target.mUpdateCustomerIv = Utils.castView(view, R.id.update_customer_iv, "field 'mUpdateCustomerIv'", ImageView.class);
    updateCustomerIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.replace_user_iv, "field 'mReplaceUserIv' and method 'onViewClicked'");
    target.mReplaceUserIv = Utils.castView(view, R.id.replace_user_iv, "field 'mReplaceUserIv'", ImageView.class);
    replaceUserIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOrgShopAddressTv = Utils.findRequiredViewAsType(source, R.id.org_shop_address_tv, "field 'mOrgShopAddressTv'", TextView.class);
    target.mCustomerInfo = Utils.findRequiredViewAsType(source, R.id.customer_info, "field 'mCustomerInfo'", RelativeLayout.class);
    target.mEmptyCustomer = Utils.findRequiredViewAsType(source, R.id.empty_customer, "field 'mEmptyCustomer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_bottle, "field 'mAddBottle' and method 'onViewClicked'");
    target.mAddBottle = Utils.castView(view, R.id.add_bottle, "field 'mAddBottle'", TextView.class);
    addBottleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOrderTotalFeeTv = Utils.findRequiredViewAsType(source, R.id.order_total_fee_tv, "field 'mOrderTotalFeeTv'", TextView.class);
    target.mAddBottleMessage = Utils.findRequiredViewAsType(source, R.id.add_bottle_message, "field 'mAddBottleMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rent_bottle, "field 'mRentBottle' and method 'onViewClicked'");
    target.mRentBottle = Utils.castView(view, R.id.rent_bottle, "field 'mRentBottle'", TextView.class);
    rentBottleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRentBottleMessage = Utils.findRequiredViewAsType(source, R.id.rent_bottle_message, "field 'mRentBottleMessage'", TextView.class);
    target.mBottleShopList = Utils.findRequiredViewAsType(source, R.id.bottle_shop_list, "field 'mBottleShopList'", RecyclerView.class);
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", ScrollView.class);
    target.mEmptyShop = Utils.findRequiredViewAsType(source, R.id.empty_shop, "field 'mEmptyShop'", RelativeLayout.class);
    target.mShopInfo = Utils.findRequiredViewAsType(source, R.id.shop_info, "field 'mShopInfo'", RelativeLayout.class);
    // add_shop and add_customer are wired for clicks only. The activity has no field for them, so
    // these views are held only in addShopView and addCustomerView.
    view = Utils.findRequiredView(source, R.id.add_shop, "method 'onViewClicked'");
    addShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_customer, "method 'onViewClicked'");
    addCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is read into a local before the field is cleared, so its view fields can still
    // be nulled after this binding lets go of it.
    CustomerShoppingActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the activity stops referencing views of
    // the torn-down layout.
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mShopCart = null;
    target.mShopCount = null;
    target.mSubmitOrder = null;
    target.mOrgLogo = null;
    target.mOrgNameTv = null;
    target.mBusinessHoursTv = null;
    target.mOrgPhoneTv = null;
    target.mReplaceOrgTv = null;
    target.mCustomerAddressTv = null;
    target.mCustomerNameTv = null;
    target.mCustomerPhoneTv = null;
    target.mUpdateCustomerIv = null;
    target.mReplaceUserIv = null;
    target.mOrgShopAddressTv = null;
    target.mCustomerInfo = null;
    target.mEmptyCustomer = null;
    target.mAddBottle = null;
    target.mOrderTotalFeeTv = null;
    target.mAddBottleMessage = null;
    target.mRentBottle = null;
    target.mRentBottleMessage = null;
    target.mBottleShopList = null;
    target.mSv = null;
    target.mEmptyShop = null;
    target.mShopInfo = null;

    // Each anonymous listener captures the activity through the constructor's target parameter, so
    // removing it from the view is what releases that reference. The stored view is then dropped
    // as well.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    shopCartView.setOnClickListener(null);
    shopCartView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    orgPhoneTvView.setOnClickListener(null);
    orgPhoneTvView = null;
    replaceOrgTvView.setOnClickListener(null);
    replaceOrgTvView = null;
    updateCustomerIvView.setOnClickListener(null);
    updateCustomerIvView = null;
    replaceUserIvView.setOnClickListener(null);
    replaceUserIvView = null;
    addBottleView.setOnClickListener(null);
    addBottleView = null;
    rentBottleView.setOnClickListener(null);
    rentBottleView = null;
    addShopView.setOnClickListener(null);
    addShopView = null;
    addCustomerView.setOnClickListener(null);
    addCustomerView = null;
  }
}
