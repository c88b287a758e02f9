/*
 * Binds BatchBottleDetectionActivity's view fields and click handlers from a source view. The
 * constructor looks up each field's view by id and wires four of them to target.onViewClicked: the
 * back arrow, the right title button, the title image and the date button. Those four views are
 * kept in fields so unbind can remove their listeners. unbind clears every bound field on the
 * target and may be called only once.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;

public class BatchBottleDetectionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  public BatchBottleDetectionActivity target;

  public View viewLeftBreakTv;

  public View viewRight1Tv;

  public View viewTitleRightIv;

  public View viewBtnSelectDate;

  public BatchBottleDetectionActivity_ViewBinding(final BatchBottleDetectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, and the quoted text names the field in that error.
    target.mGasBottleDeliveryScanner = Utils.findRequiredViewAsType(source, R.id.gas_bottle_delivery_scanner, "field 'mGasBottleDeliveryScanner'", ScannerView.class);
    // The view is found once and then cast, so the same object serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right1_tv, "field 'mRight1Tv' and method 'onViewClicked'");
    target.mRight1Tv = Utils.castView(view, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    viewRight1Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    viewTitleRightIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain View fields need no cast, so findRequiredView is enough here.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    view = Utils.findRequiredView(source, R.id.btn_select_date, "field 'mBtnSelectDate' and method 'onViewClicked'");
    target.mBtnSelectDate = Utils.castView(view, R.id.btn_select_date, "field 'mBtnSelectDate'", Button.class);
    viewBtnSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBts = Utils.findRequiredViewAsType(source, R.id.bts, "field 'mBts'", RelativeLayout.class);
    target.mBottleDetectionResultRv = Utils.findRequiredViewAsType(source, R.id.bottle_detection_result_rv, "field 'mBottleDetectionResultRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BatchBottleDetectionActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGasBottleDeliveryScanner = null;
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mLine1 = null;
    target.mBtnSelectDate = null;
    target.mBts = null;
    target.mBottleDetectionResultRv = null;

    // Listeners are removed so that these views no longer hold the activity through them.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewRight1Tv.setOnClickListener(null);
    viewRight1Tv = null;
    viewTitleRightIv.setOnClickListener(null);
    viewTitleRightIv = null;
    viewBtnSelectDate.setOnClickListener(null);
    viewBtnSelectDate = null;
  }
}
