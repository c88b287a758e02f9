/*
 * Connects the scrap activity's fields to views found by id and sends taps on six controls (back,
 * date button, both photo slots, cancel and confirm) to a single onViewClicked, which tells them
 * apart by view id. The constructor throws if any view is missing or of the wrong type. unbind
 * nulls every activity field, detaches the six listeners, and may run only once.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;

public class BottleScrapActivity_ViewBinding implements Unbinder {
  public BottleScrapActivity target;

  /**
   * This and the five view fields below keep the clickable views so unbind can remove their
   * listeners; the typed activity fields are nulled separately.
   */
  public View viewLeftBreakTv;

  public View viewSelectDate;

  public View viewFile1;

  public View viewFile2;

  public View viewCancel;

  public View viewConfirm;

  public BottleScrapActivity_ViewBinding(final BottleScrapActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the id is absent or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    // Each listener passes the tapped view through so onViewClicked can switch on its id.
    // Debouncing ignores a tap that arrives right after another, so a double tap on confirm
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTvPelriBexNumber = Utils.findRequiredViewAsType(source, R.id.tv_bottle_label_number, "field 'mTvPelriBexNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_date, "field 'mBtnSelectDate' and method 'onViewClicked'");
    target.mBtnSelectDate = Utils.castView(view, R.id.btn_select_date, "field 'mBtnSelectDate'", Button.class);
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The method picker and the title and label views get no click listener here.
    target.mScrapMethod = Utils.findRequiredViewAsType(source, R.id.scrap_method, "field 'mScrapMethod'", ComboBox.class);
    view = Utils.findRequiredView(source, R.id.file1, "field 'mFile1' and method 'onViewClicked'");
    target.mFile1 = Utils.castView(view, R.id.file1, "field 'mFile1'", ImageView.class);
    viewFile1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file2, "field 'mFile2' and method 'onViewClicked'");
    target.mFile2 = Utils.castView(view, R.id.file2, "field 'mFile2'", ImageView.class);
    viewFile2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound during ButterKnife.bind, which initComponents calls before collectEditableViews walks
    // this root.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BottleScrapActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mTvPelriBexNumber = null;
    target.mBtnSelectDate = null;
    target.mScrapMethod = null;
    target.mFile1 = null;
    target.mFile2 = null;
    target.mCancel = null;
    target.mConfirm = null;
    target.mRootView = null;

    // Removing the listeners releases the anonymous callbacks, each of which references the
    // activity.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewFile1.setOnClickListener(null);
    viewFile1 = null;
    viewFile2.setOnClickListener(null);
    viewFile2 = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
