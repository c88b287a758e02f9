/*
 * Connects `InputSearchActivity` to its layout by looking up each view by id and storing it in the
 * matching activity field. The four clickable views also get a debouncing click listener that
 * passes the view to `onViewClicked`, which is where the activity's click handling runs. `unbind`
 * reverses this: it clears the activity fields and removes the listeners. It can run only once,
 * because it clears `target` first.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InputSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, and that null marks the binding as already cleared.
   */
  public InputSearchActivity target;

  /**
   * Clickable views are also kept here so that `unbind` can detach their listeners after the
   * activity fields are cleared.
   */
  public View leftBreakTvView;

  public View scanUserCardView;

  public View submitBtnView;

  public View titleRightIvView;

  /**
   * Every lookup is required, and the description strings name the field and method involved so
   * that a missing or wrongly typed view can be reported. All fields are filled before the
   * constructor returns.
   */
  public InputSearchActivity_ViewBinding(final InputSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on submit or scan reaches
    // `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept in this class.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mIvSearchBack = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'mIvSearchBack'", ImageView.class);
    target.mEtSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'mEtSearchKeyword'", ClearEditTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scan_user_card, "field 'mScanUserCard' and method 'onViewClicked'");
    target.mScanUserCard = Utils.castView(view, R.id.scan_user_card, "field 'mScanUserCard'", ImageView.class);
    scanUserCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    titleRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputSearchActivity target = this.target;
    // A second call fails here because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mRootLayout = null;
    target.mTitleTv = null;
    target.mIvSearchBack = null;
    target.mEtSearchKeyword = null;
    target.mRefreshLayout = null;
    target.mRv = null;
    target.mScanUserCard = null;
    target.mSubmitBtn = null;
    target.mTitleRightIv = null;

    // Removing the listeners drops their references to the activity. The view fields are nulled
    // only after their listener is removed, because removal goes through the field.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    scanUserCardView.setOnClickListener(null);
    scanUserCardView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
  }
}
