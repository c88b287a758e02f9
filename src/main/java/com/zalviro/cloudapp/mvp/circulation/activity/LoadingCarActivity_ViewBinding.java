/*
 * Connects LoadingCarActivity to its layout: the constructor looks up each required view under
 * source, casts it and stores it in the activity's field. For six clickable views it also installs
 * a listener that forwards to onViewClicked. Those six views are kept here so unbind can remove
 * their listeners. unbind can succeed only once; it clears the activity's view fields and this
 * binding's own references.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class LoadingCarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  public LoadingCarActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  public View leftBreakView;

  public View tvCarView;

  public View tvCarOfDriverView;

  public View tvCarDriverView;

  public View tvCompleteView;

  public View tvTargetSiteView;

  /**
   * A missing view or one of the wrong type makes the Utils lookup throw, and the description
   * string names the field and method in that error.
   */
  public LoadingCarActivity_ViewBinding(final LoadingCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
    target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
    leftBreakView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so the handler runs once per burst.
    // Submit requests and dialog shows are not fired twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are only looked up and cast, so no reference to them is kept
    // here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    view = Utils.findRequiredView(source, R.id.tvCar, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tvCar, "field 'tvCar'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarOfDriver, "field 'tvCarOfDriver' and method 'onViewClicked'");
    target.tvCarOfDriver = Utils.castView(view, R.id.tvCarOfDriver, "field 'tvCarOfDriver'", TextView.class);
    tvCarOfDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarDriver, "field 'tvCarDriver' and method 'onViewClicked'");
    target.tvCarDriver = Utils.castView(view, R.id.tvCarDriver, "field 'tvCarDriver'", TextView.class);
    tvCarDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvBottleCount = Utils.findRequiredViewAsType(source, R.id.tvBottleCount, "field 'tvBottleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTargetSite, "field 'tvTargetSite' and method 'onViewClicked'");
    target.tvTargetSite = Utils.castView(view, R.id.tvTargetSite, "field 'tvTargetSite'", TextView.class);
    tvTargetSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target first lets a second call fail with IllegalStateException instead of
    // dereferencing null below.
    LoadingCarActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so the binding counts as cleared even while the
    // listener views are still being detached.
    this.target = null;

    target.leftBreakTv = null;
    target.titleTv = null;
    target.titleLine = null;
    target.tvCar = null;
    target.tvCarOfDriver = null;
    target.tvCarDriver = null;
    target.tvNextStep = null;
    target.tvComplete = null;
    target.llContent = null;
    target.tvBottleCount = null;
    target.tvTargetSite = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    tvCarOfDriverView.setOnClickListener(null);
    tvCarOfDriverView = null;
    tvCarDriverView.setOnClickListener(null);
    tvCarDriverView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvTargetSiteView.setOnClickListener(null);
    tvTargetSiteView = null;
  }
}
