/*
 * Connects CertificationActivity's view fields to views in a given view tree, sends clicks on
 * seven views to its onViewClicked, and clears all of it in unbind. The constructor must run
 * before the activity uses those fields, and unbind may run only once.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then refuses to run again.
   */
  public CertificationActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener.
   */
  public View leftBreakView;
  public View ivPicVersoView;
  public View ivTagVersoView;
  public View ivPicFrontView;
  public View ivTagFrontView;
  public View tvSubmitView;
  public View tvAnewView;

  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable lookup, and its value is copied into the
    // matching field before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
    target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
    leftBreakView = view;
    // Every listener forwards the clicked view, so the activity tells the seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.right1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'right1Tv'", TextView.class);
    target.right2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'right2Tv'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleRight2Iv = Utils.findRequiredViewAsType(source, R.id.title_right2_iv, "field 'titleRight2Iv'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.etIdentity, "field 'etIdentity'", EditText.class);
    // This view is both a field and a click target, so it gets a listener just like the tag views.
    view = Utils.findRequiredView(source, R.id.ivPicVerso, "field 'ivPicVerso' and method 'onViewClicked'");
    target.ivPicVerso = Utils.castView(view, R.id.ivPicVerso, "field 'ivPicVerso'", ImageView.class);
    ivPicVersoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTagVerso, "field 'ivTagVerso' and method 'onViewClicked'");
    target.ivTagVerso = Utils.castView(view, R.id.ivTagVerso, "field 'ivTagVerso'", ImageView.class);
    ivTagVersoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagVerso = Utils.findRequiredViewAsType(source, R.id.tvTagVerso, "field 'tvTagVerso'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPicFront, "field 'ivPicFront' and method 'onViewClicked'");
    target.ivPicFront = Utils.castView(view, R.id.ivPicFront, "field 'ivPicFront'", ImageView.class);
    ivPicFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTagFront, "field 'ivTagFront' and method 'onViewClicked'");
    target.ivTagFront = Utils.castView(view, R.id.ivTagFront, "field 'ivTagFront'", ImageView.class);
    ivTagFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagFront = Utils.findRequiredViewAsType(source, R.id.tvTagFront, "field 'tvTagFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnew, "field 'tvAnew' and method 'onViewClicked'");
    target.tvAnew = Utils.castView(view, R.id.tvAnew, "field 'tvAnew'", TextView.class);
    tvAnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener. findRequiredViewAsType throws if the layout lacks them or
    // they are not ImageViews.
    target.ivDeleteVerso = Utils.findRequiredViewAsType(source, R.id.ivDeleteVerso, "field 'ivDeleteVerso'", ImageView.class);
    target.ivDeleteFront = Utils.findRequiredViewAsType(source, R.id.ivDeleteFront, "field 'ivDeleteFront'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // Fails on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
    target.leftBreakTv = null;
    target.titleTv = null;
    target.right1Tv = null;
    target.right2Tv = null;
    target.titleRightIv = null;
    target.titleRight2Iv = null;
    target.etName = null;
    target.etIdentity = null;
    target.ivPicVerso = null;
    target.ivTagVerso = null;
    target.tvTagVerso = null;
    target.ivPicFront = null;
    target.ivTagFront = null;
    target.tvTagFront = null;
    target.tvSubmit = null;
    target.tvAnew = null;
    target.ivDeleteVerso = null;
    target.ivDeleteFront = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    ivPicVersoView.setOnClickListener(null);
    ivPicVersoView = null;
    ivTagVersoView.setOnClickListener(null);
    ivTagVersoView = null;
    ivPicFrontView.setOnClickListener(null);
    ivPicFrontView = null;
    ivTagFrontView.setOnClickListener(null);
    ivTagFrontView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAnewView.setOnClickListener(null);
    tvAnewView = null;
  }
}
