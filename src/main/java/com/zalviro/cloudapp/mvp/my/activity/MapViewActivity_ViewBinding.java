/*
 * Connects a MapViewActivity to its inflated layout: the constructor looks up each required view
 * by id, stores it in the activity's fields and attaches click listeners, and unbind reverses all
 * of it. The right-side title button, the search button and the back button all forward clicks to
 * the same activity method, which has to tell them apart by view id. The three clickable views are
 * also kept in this object so that unbind can detach their listeners.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

public class MapViewActivity_ViewBinding implements Unbinder {
  public MapViewActivity target;

  public View rightTwoView;

  public View searchView;

  public View leftBreakView;

  /**
   * If any id is missing from source, or a view has the wrong class, the lookup throws, and the
   * quoted field text names the culprit in that error. The layout must therefore contain every id
   * used here.
   */
  public MapViewActivity_ViewBinding(final MapViewActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mLocationRv = Utils.findRequiredViewAsType(source, R.id.location_rv, "field 'mLocationRv'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right2_tv, "field 'mRight2Tv' and method 'onViewClicked'");
    target.mRight2Tv = Utils.castView(view, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    rightTwoView = view;
    // The debouncing listener drops further clicks until the main thread has run again, so a quick
    // double tap reaches onViewClicked once. The anonymous class keeps a reference to target until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLocationAddressEt = Utils.findRequiredViewAsType(source, R.id.location_address_et, "field 'mLocationAddressEt'", ClearEditTextView.class);
    target.mIvMapCenter = Utils.findRequiredViewAsType(source, R.id.iv_map_center, "field 'mIvMapCenter'", ImageView.class);
    target.rlSinglePosition = Utils.findRequiredViewAsType(source, R.id.rlSinglePosition, "field 'rlSinglePosition'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    // The back button has no field on the activity. It is looked up only so it can receive the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    leftBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapViewActivity target = this.target;
    // unbind can run only once: target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mLocationRv = null;
    target.mTitleTv = null;
    target.tvAddress = null;
    target.mRight2Tv = null;
    target.mSearchTv = null;
    target.mLocationAddressEt = null;
    target.mIvMapCenter = null;
    target.rlSinglePosition = null;
    target.llSearch = null;

    rightTwoView.setOnClickListener(null);
    rightTwoView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
  }
}
