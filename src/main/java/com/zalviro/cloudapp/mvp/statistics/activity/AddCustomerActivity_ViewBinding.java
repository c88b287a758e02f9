/*
 * Wires an AddCustomerActivity's inflated layout into that activity's fields. The constructor
 * finds each view by resource id under source, casts it to the field's type and stores it on the
 * target. For six clickable views it also keeps its own reference and installs a listener that
 * forwards the click to target.onViewClicked. unbind reverses this: it first nulls every target
 * field, then detaches and drops the six listeners. The constructor needs every listed id present
 * in source, because each lookup is a required one; unbind can succeed only once per binding.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ClearEditTextView;
import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public AddCustomerActivity target;

  /**
   * The view* fields hold the six views that got click listeners, apart from the target's fields,
   * so unbind can still reach them after the target fields have been nulled.
   */
  public View viewCustomerCityTv;

  public View viewCreateCustomerBtn;

  public View viewLeftBreakTv;

  public View viewUserBindScan;

  public View viewUserCardSwitch;

  public View viewRoomQrCode;

  /**
   * source is the root the ids are searched under. A findRequired call throws if the id is absent,
   * and the typed form also throws if the view is not of the given class. A layout that drops or
   * retypes one of these views therefore fails here, at bind time, rather than with a null later.
   */
  public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, kept in the matching
    // view* field, then given its listener.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    // Cast to Spinner, so the layout must hold a Spinner at customer_belong_store_tv.
    target.mCustomerBelongStoreTv = Utils.findRequiredViewAsType(source, R.id.customer_belong_store_tv, "field 'mCustomerBelongStoreTv'", Spinner.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    // Plain View lookup with no cast, so any view type at title_line is accepted.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mCustomerNameEt = Utils.findRequiredViewAsType(source, R.id.customer_name_et, "field 'mCustomerNameEt'", ClearEditTextView.class);
    target.mCustomerNoEt = Utils.findRequiredViewAsType(source, R.id.customer_no_et, "field 'mCustomerNoEt'", TextView.class);
    target.mCustomerLabelRv = Utils.findRequiredViewAsType(source, R.id.customer_label_rv, "field 'mCustomerLabelRv'", RecyclerView.class);
    target.mCustomerPhoneEt = Utils.findRequiredViewAsType(source, R.id.customer_phone_et, "field 'mCustomerPhoneEt'", ClearEditTextView.class);
    target.mCustomerAddressEt = Utils.findRequiredViewAsType(source, R.id.customer_address_et, "field 'mCustomerAddressEt'", ClearEditTextView.class);
    // The description names both the field and onViewClicked, so a missing view reports both uses
    // in the exception message.
    view = Utils.findRequiredView(source, R.id.customer_city_tv, "field 'mCustomerCityTv' and method 'onViewClicked'");
    target.mCustomerCityTv = Utils.castView(view, R.id.customer_city_tv, "field 'mCustomerCityTv'", TextView.class);
    viewCustomerCityTv = view;
    // DebouncingOnClickListener drops a click that follows another before its posted reset runs, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the six listeners calls the same onViewClicked with the clicked view, so the
        // activity has to tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.mCustomerBuildTypeTv = Utils.findRequiredViewAsType(source, R.id.customer_build_type_tv, "field 'mCustomerBuildTypeTv'", Spinner.class);
    // mRecommend is looked up as the library's ComboBox widget; any other type at this id fails
    // the cast.
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", ComboBox.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.recommendTv, "field 'mRecommendTv'", TextView.class);
    target.mRecommendLine = Utils.findRequiredView(source, R.id.recommend_line, "field 'mRecommendLine'");
    target.mRecommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'mRecommendLl'", LinearLayout.class);
    target.mCustomerFloorEt = Utils.findRequiredViewAsType(source, R.id.customer_floor_et, "field 'mCustomerFloorEt'", ClearEditTextView.class);
    // The create button is bound the same way as the city view: field, kept reference, then
    // listener.
    view = Utils.findRequiredView(source, R.id.create_customer_btn, "field 'mCreateCustomerBtn' and method 'onViewClicked'");
    target.mCreateCustomerBtn = Utils.castView(view, R.id.create_customer_btn, "field 'mCreateCustomerBtn'", Button.class);
    viewCreateCustomerBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCustomerDistributionPriceEt = Utils.findRequiredViewAsType(source, R.id.customer_distribution_price_et, "field 'mCustomerDistributionPriceEt'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bind_scan, "field 'mUserBindScan' and method 'onViewClicked'");
    target.mUserBindScan = Utils.castView(view, R.id.user_bind_scan, "field 'mUserBindScan'", TextView.class);
    viewUserBindScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCustomerNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_title, "field 'mTvCustomerNameTitle'", TextView.class);
    target.mCustomerInfoLl = Utils.findRequiredViewAsType(source, R.id.customerInfoLl, "field 'mCustomerInfoLl'", LinearLayout.class);
    // Cast to ImageView, unlike the other clickable views here, which are TextViews or a Button.
    view = Utils.findRequiredView(source, R.id.userCardSwitch, "field 'mUserCardSwitch' and method 'onViewClicked'");
    target.mUserCardSwitch = Utils.castView(view, R.id.userCardSwitch, "field 'mUserCardSwitch'", ImageView.class);
    viewUserCardSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_qr_code, "field 'mRoomQrCode' and method 'onViewClicked'");
    target.mRoomQrCode = Utils.castView(view, R.id.room_qr_code, "field 'mRoomQrCode'", TextView.class);
    viewRoomQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStoreNameLabel = Utils.findRequiredViewAsType(source, R.id.store_name_label, "field 'mStoreNameLabel'", TextView.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserImg'", ImageView.class);
    target.mUserCardImgLl = Utils.findRequiredViewAsType(source, R.id.userCardImgLl, "field 'mUserCardImgLl'", ConstraintLayout.class);
  }

  /**
   * Clears state in two passes: the 29 target fields first, then the six listeners.
   */
  @Override
  public void unbind() {
    AddCustomerActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on view fields that the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even if a later step fails, this binding counts as already
    // unbound.
    this.target = null;

    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mCustomerBelongStoreTv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mCustomerNameEt = null;
    target.mCustomerNoEt = null;
    target.mCustomerLabelRv = null;
    target.mCustomerPhoneEt = null;
    target.mCustomerAddressEt = null;
    target.mCustomerCityTv = null;
    target.mCustomerBuildTypeTv = null;
    target.mRecommend = null;
    target.mRecommendTv = null;
    target.mRecommendLine = null;
    target.mRecommendLl = null;
    target.mCustomerFloorEt = null;
    target.mCreateCustomerBtn = null;
    target.mCustomerDistributionPriceEt = null;
    target.mLeftBreakTv = null;
    target.mUserBindScan = null;
    target.mTvCustomerNameTitle = null;
    target.mCustomerInfoLl = null;
    target.mUserCardSwitch = null;
    target.mRoomQrCode = null;
    target.mStoreNameLabel = null;
    target.mUserImg = null;
    target.mUserCardImgLl = null;

    // Each anonymous listener captures target. Removing it stops a view that outlives the activity
    // from keeping the activity reachable or calling into it after unbind.
    viewCustomerCityTv.setOnClickListener(null);
    viewCustomerCityTv = null;
    viewCreateCustomerBtn.setOnClickListener(null);
    viewCreateCustomerBtn = null;
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewUserBindScan.setOnClickListener(null);
    viewUserBindScan = null;
    viewUserCardSwitch.setOnClickListener(null);
    viewUserCardSwitch = null;
    viewRoomQrCode.setOnClickListener(null);
    viewRoomQrCode = null;
  }
}
