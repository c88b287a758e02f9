/*
 * Connects the activity's annotated fields to views found in the inflated layout and sends clicks
 * on six views to onViewClicked. The constructor assigns every field and listener in one pass.
 * unbind reverses this by clearing each field, detaching each listener and dropping the target,
 * and it may run only once per binding.
 */
package com.zalviro.cloudapp.mvp.ncp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.SwitchButton;
import com.zalviro.cloudapp.R;

public class CyneNoTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that to detect a second call.
   */
  public CyneNoTwoActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  public View leaveCityLlView;

  public View arrivalCityLlView;

  public View arrivalDateLlView;

  public View travelTypeLlView;

  public View leftBreakView;

  public View saveView;

  public CyneNoTwoActivity_ViewBinding(final CyneNoTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or the view has another type, so a layout mismatch shows up when the binding is
    // made.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mLeaveCity = Utils.findRequiredViewAsType(source, R.id.LeaveCity, "field 'mLeaveCity'", TextView.class);
    // A view that is both a field and a click target is found once, then cast and stored, and that
    // same view receives the listener.
    view = Utils.findRequiredView(source, R.id.LeaveCityLl, "field 'mLeaveCityLl' and method 'onViewClicked'");
    target.mLeaveCityLl = Utils.castView(view, R.id.LeaveCityLl, "field 'mLeaveCityLl'", LinearLayout.class);
    leaveCityLlView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mArrivalCity = Utils.findRequiredViewAsType(source, R.id.ArrivalCity, "field 'mArrivalCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ArrivalCityLl, "field 'mArrivalCityLl' and method 'onViewClicked'");
    target.mArrivalCityLl = Utils.castView(view, R.id.ArrivalCityLl, "field 'mArrivalCityLl'", LinearLayout.class);
    arrivalCityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mArrivalDate = Utils.findRequiredViewAsType(source, R.id.ArrivalDate, "field 'mArrivalDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ArrivalDateLl, "field 'mArrivalDateLl' and method 'onViewClicked'");
    target.mArrivalDateLl = Utils.castView(view, R.id.ArrivalDateLl, "field 'mArrivalDateLl'", LinearLayout.class);
    arrivalDateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTravelType = Utils.findRequiredViewAsType(source, R.id.TravelType, "field 'mTravelType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TravelTypeLl, "field 'mTravelTypeLl' and method 'onViewClicked'");
    target.mTravelTypeLl = Utils.castView(view, R.id.TravelTypeLl, "field 'mTravelTypeLl'", LinearLayout.class);
    travelTypeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTrips = Utils.findRequiredViewAsType(source, R.id.Trips, "field 'mTrips'", EditText.class);
    target.mTravelState = Utils.findRequiredViewAsType(source, R.id.TravelState, "field 'mTravelState'", SwitchButton.class);
    target.mTemperatureLevel = Utils.findRequiredViewAsType(source, R.id.temperatureLevel, "field 'mTemperatureLevel'", RecyclerView.class);
    target.mIsTravel = Utils.findRequiredViewAsType(source, R.id.isTravel, "field 'mIsTravel'", LinearLayout.class);
    target.mSymptom = Utils.findRequiredViewAsType(source, R.id.symptom, "field 'mSymptom'", RecyclerView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.Comment, "field 'mComment'", EditText.class);
    // The back and save views have no field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    leftBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cyneNoSave, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CyneNoTwoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on; using any
    // of them afterwards gives a NullPointerException.
    target.mTitleTv = null;
    target.mLeaveCity = null;
    target.mLeaveCityLl = null;
    target.mArrivalCity = null;
    target.mArrivalCityLl = null;
    target.mArrivalDate = null;
    target.mArrivalDateLl = null;
    target.mTravelType = null;
    target.mTravelTypeLl = null;
    target.mTrips = null;
    target.mTravelState = null;
    target.mTemperatureLevel = null;
    target.mIsTravel = null;
    target.mSymptom = null;
    target.mComment = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    leaveCityLlView.setOnClickListener(null);
    leaveCityLlView = null;
    arrivalCityLlView.setOnClickListener(null);
    arrivalCityLlView = null;
    arrivalDateLlView.setOnClickListener(null);
    arrivalDateLlView = null;
    travelTypeLlView.setOnClickListener(null);
    travelTypeLlView = null;
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
