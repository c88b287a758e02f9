/*
 * Connects FillingBeforeCheckActivity's fields and clicks to views found under the given source
 * view. The constructor fills each annotated field. It also attaches a debouncing click listener
 * to the two title icons and the back text, and each listener passes the tapped view to
 * onViewClicked, which picks the action by id. unbind reverses this by nulling the fields,
 * detaching the listeners and clearing target, so a second call throws.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FillingBeforeCheckActivity_ViewBinding implements Unbinder {
  public FillingBeforeCheckActivity target;

  /**
   * Keeps a reference to the icon view so unbind can detach its listener after the activity's
   * field has been nulled.
   */
  public View viewTitleRightIv;

  public View viewTitleRight2Iv;

  public View viewLeftBreakTv;

  public FillingBeforeCheckActivity_ViewBinding(final FillingBeforeCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout lacks the id or the view has another type, and the
    // message names the field. Every id here must therefore exist in the activity's layout.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    // One lookup serves both the field and the click handler, so the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    viewTitleRightIv = view;
    // DebouncingOnClickListener drops a repeat click that arrives too quickly, so a double tap opens
    // only one scanner.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right2_iv, "field 'mTitleRight2Iv' and method 'onViewClicked'");
    target.mTitleRight2Iv = Utils.castView(view, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
    viewTitleRight2Iv = view;
    // The second icon also forwards to onViewClicked, and its tap has an effect only if that
    // method matches its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    // The back text gets a click handler but no field, so only the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    viewLeftBreakTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FillingBeforeCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleRight2Iv = null;
    target.mTitle = null;
    target.mRv = null;
    target.mSwRefresh = null;

    // Listeners are removed through the saved views rather than the activity fields, because those
    // fields were nulled just above.
    viewTitleRightIv.setOnClickListener(null);
    viewTitleRightIv = null;
    viewTitleRight2Iv.setOnClickListener(null);
    viewTitleRight2Iv = null;
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
  }
}
