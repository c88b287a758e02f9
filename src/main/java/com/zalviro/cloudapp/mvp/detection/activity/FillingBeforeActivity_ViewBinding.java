/*
 * Connects FillingBeforeActivity's view fields and click handling to the views of an inflated
 * layout, and removes that connection again in unbind. The constructor finds each required view by
 * id under source and casts it to its field's type. For each of the eight clickable ids, it also
 * keeps the view and installs a debouncing listener that forwards to target.onViewClicked. Those
 * kept views exist so that unbind can remove the listeners. unbind works once; a second call
 * throws because target is cleared first.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FillingBeforeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to detect a repeated call.
   */
  public FillingBeforeActivity target;

  /**
   * The eight View fields hold the clickable views only so unbind can detach their listeners.
   */
  public View leftBreakTvView;

  public View titleRight2IvView;

  public View titleRightIvView;

  public View fillScaleTimeView;

  public View nfcRlView;

  public View scanRlView;

  public View updateInitWeightView;

  public View fillingBeforeCheckView;

  /**
   * source is the root searched for every id. findRequiredView throws if an id is missing, and the
   * quoted description names the field in that error.
   */
  public FillingBeforeActivity_ViewBinding(final FillingBeforeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    // castView checks the view's class and throws, naming the field, if the layout holds a
    // different widget type.
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap cannot start two scans or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a separate
    // field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right2_iv, "field 'mTitleRight2Iv' and method 'onViewClicked'");
    target.mTitleRight2Iv = Utils.castView(view, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
    titleRight2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    titleRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'mEmptyRl'", ScrollView.class);
    target.mBottleSpec = Utils.findRequiredViewAsType(source, R.id.bottle_spec, "field 'mBottleSpec'", TextView.class);
    target.mCheckState = Utils.findRequiredViewAsType(source, R.id.check_state, "field 'mCheckState'", ImageView.class);
    target.mLabelInfo = Utils.findRequiredViewAsType(source, R.id.label_info, "field 'mLabelInfo'", LinearLayout.class);
    // mLine is bound as a plain View, so no cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mEnterprise = Utils.findRequiredViewAsType(source, R.id.enterprise, "field 'mEnterprise'", TextView.class);
    target.mNfcLabelTitle = Utils.findRequiredViewAsType(source, R.id.nfc_label_title, "field 'mNfcLabelTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNfcNoTv = Utils.findRequiredViewAsType(source, R.id.nfc_no_tv, "field 'mNfcNoTv'", TextView.class);
    target.mLabelNoTv = Utils.findRequiredViewAsType(source, R.id.label_no_tv, "field 'mLabelNoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nfc_rl, "field 'mNfcRl' and method 'onViewClicked'");
    target.mNfcRl = Utils.castView(view, R.id.nfc_rl, "field 'mNfcRl'", RelativeLayout.class);
    nfcRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_rl, "field 'mScanRl' and method 'onViewClicked'");
    target.mScanRl = Utils.castView(view, R.id.scan_rl, "field 'mScanRl'", RelativeLayout.class);
    scanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillScaleTime, "field 'mFillScaleTime' and method 'onViewClicked'");
    target.mFillScaleTime = Utils.castView(view, R.id.fillScaleTime, "field 'mFillScaleTime'", TextView.class);
    fillScaleTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCheckCountTv = Utils.findRequiredViewAsType(source, R.id.check_count_tv, "field 'mCheckCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updateInitWeight, "field 'mUpdateInitWeight' and method 'onViewClicked'");
    target.mUpdateInitWeight = Utils.castView(view, R.id.updateInitWeight, "field 'mUpdateInitWeight'", RelativeLayout.class);
    updateInitWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mHeavyBottleCheckCountRl = Utils.findRequiredViewAsType(source, R.id.heavyBottleCheckCountRl, "field 'mHeavyBottleCheckCountRl'", RelativeLayout.class);
    // This is the last of the eight clickable views; every one forwards to the same onViewClicked,
    // which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.fillingBeforeCheck, "field 'mFillingBeforeCheck' and method 'onViewClicked'");
    target.mFillingBeforeCheck = Utils.castView(view, R.id.fillingBeforeCheck, "field 'mFillingBeforeCheck'", RelativeLayout.class);
    fillingBeforeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the null check and the clearing of this.target happen
    // before the fields are nulled.
    FillingBeforeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding references to the views after
    // unbinding.
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mTitleRight2Iv = null;
    target.mTitleRightIv = null;
    target.mEmptyRl = null;
    target.mBottleSpec = null;
    target.mCheckState = null;
    target.mLabelInfo = null;
    target.mLine = null;
    target.mEnterprise = null;
    target.mNfcLabelTitle = null;
    target.mRv = null;
    target.mNfcNoTv = null;
    target.mLabelNoTv = null;
    target.mNfcRl = null;
    target.mScanRl = null;
    target.mFillScaleTime = null;
    target.mCheckCountTv = null;
    target.mUpdateInitWeight = null;
    target.mHeavyBottleCheckCountRl = null;
    target.mFillingBeforeCheck = null;

    // Each listener is removed before its field is nulled, since the anonymous listeners capture
    // target and would otherwise keep it reachable from the views.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    titleRight2IvView.setOnClickListener(null);
    titleRight2IvView = null;
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
    nfcRlView.setOnClickListener(null);
    nfcRlView = null;
    scanRlView.setOnClickListener(null);
    scanRlView = null;
    fillScaleTimeView.setOnClickListener(null);
    fillScaleTimeView = null;
    updateInitWeightView.setOnClickListener(null);
    updateInitWeightView = null;
    fillingBeforeCheckView.setOnClickListener(null);
    fillingBeforeCheckView = null;
  }
}
