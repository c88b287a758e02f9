/*
 * Connects SiteLocationActivity's @BindView fields to views in the inflated layout and routes
 * clicks to its onViewClicked. The constructor finds each view by id and casts it to the field's
 * type. For each clickable view, it also keeps the view in a field here and attaches a listener.
 * unbind reverses both steps. A view that is absent or of the wrong type makes the lookup throw
 * with the field name in the message, so the layout must contain every id used here.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class SiteLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SiteLocationActivity target;

  /**
   * Views that received click listeners are held in these fields so unbind can detach those
   * listeners later.
   */
  public View leftBreakTvView;

  public View siteImg1View;

  public View removeSiteImg1View;

  public View siteImg2View;

  public View removeSiteImg2View;

  public View siteImg3View;

  public View removeSiteImg3View;

  public View locationTvView;

  public View submitSiteLocationBtnView;

  public SiteLocationActivity_ViewBinding(final SiteLocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the main thread has
    // finished handling the first. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field are found and cast in a single call.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The three image views and their remove views also forward clicks to onViewClicked. Its
    // switch has no case for their ids, so those clicks fall to the default branch and do nothing.
    view = Utils.findRequiredView(source, R.id.site_img1, "field 'mSiteImg1' and method 'onViewClicked'");
    target.mSiteImg1 = Utils.castView(view, R.id.site_img1, "field 'mSiteImg1'", ImageView.class);
    siteImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_site_img1, "field 'mRemoveSiteImg1' and method 'onViewClicked'");
    target.mRemoveSiteImg1 = Utils.castView(view, R.id.remove_site_img1, "field 'mRemoveSiteImg1'", ImageView.class);
    removeSiteImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_img2, "field 'mSiteImg2' and method 'onViewClicked'");
    target.mSiteImg2 = Utils.castView(view, R.id.site_img2, "field 'mSiteImg2'", ImageView.class);
    siteImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_site_img2, "field 'mRemoveSiteImg2' and method 'onViewClicked'");
    target.mRemoveSiteImg2 = Utils.castView(view, R.id.remove_site_img2, "field 'mRemoveSiteImg2'", ImageView.class);
    removeSiteImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_img3, "field 'mSiteImg3' and method 'onViewClicked'");
    target.mSiteImg3 = Utils.castView(view, R.id.site_img3, "field 'mSiteImg3'", ImageView.class);
    siteImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_site_img3, "field 'mRemoveSiteImg3' and method 'onViewClicked'");
    target.mRemoveSiteImg3 = Utils.castView(view, R.id.remove_site_img3, "field 'mRemoveSiteImg3'", ImageView.class);
    removeSiteImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressInfoTv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'mAddressInfoTv'", TextView.class);
    // A tap here reaches the location_tv case, which opens MapViewActivity for a point to be
    // picked.
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'mLocationTv' and method 'onViewClicked'");
    target.mLocationTv = Utils.castView(view, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    locationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLongitudeTv = Utils.findRequiredViewAsType(source, R.id.longitude_tv, "field 'mLongitudeTv'", TextView.class);
    target.mLatitudeTv = Utils.findRequiredViewAsType(source, R.id.latitude_tv, "field 'mLatitudeTv'", TextView.class);
    target.mLastLongitudeTv = Utils.findRequiredViewAsType(source, R.id.last_longitude_tv, "field 'mLastLongitudeTv'", TextView.class);
    target.mLastLatitudeTv = Utils.findRequiredViewAsType(source, R.id.last_latitude_tv, "field 'mLastLatitudeTv'", TextView.class);
    // A tap here reaches the submit case, which runs submitLocation.
    view = Utils.findRequiredView(source, R.id.submit_site_location_btn, "field 'mSubmitSiteLocationBtn' and method 'onViewClicked'");
    target.mSubmitSiteLocationBtn = Utils.castView(view, R.id.submit_site_location_btn, "field 'mSubmitSiteLocationBtn'", Button.class);
    submitSiteLocationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLastAddressInfoTv = Utils.findRequiredViewAsType(source, R.id.last_address_info_tv, "field 'mLastAddressInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SiteLocationActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mSiteImg1 = null;
    target.mRemoveSiteImg1 = null;
    target.mSiteImg2 = null;
    target.mRemoveSiteImg2 = null;
    target.mSiteImg3 = null;
    target.mRemoveSiteImg3 = null;
    target.mAddressInfoTv = null;
    target.mLocationTv = null;
    target.mLongitudeTv = null;
    target.mLatitudeTv = null;
    target.mLastLongitudeTv = null;
    target.mLastLatitudeTv = null;
    target.mSubmitSiteLocationBtn = null;
    target.mLastAddressInfoTv = null;

    // Each anonymous listener captured target. Removing the listeners releases that reference to
    // the activity.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    siteImg1View.setOnClickListener(null);
    siteImg1View = null;
    removeSiteImg1View.setOnClickListener(null);
    removeSiteImg1View = null;
    siteImg2View.setOnClickListener(null);
    siteImg2View = null;
    removeSiteImg2View.setOnClickListener(null);
    removeSiteImg2View = null;
    siteImg3View.setOnClickListener(null);
    siteImg3View = null;
    removeSiteImg3View.setOnClickListener(null);
    removeSiteImg3View = null;
    locationTvView.setOnClickListener(null);
    locationTvView = null;
    submitSiteLocationBtnView.setOnClickListener(null);
    submitSiteLocationBtnView = null;
  }
}
