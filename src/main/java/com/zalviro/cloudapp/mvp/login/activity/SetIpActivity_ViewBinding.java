/*
 * Connects SetIpActivity's annotated fields and click handler to a view tree, and later
 * disconnects them. The constructor finds each required id, stores the view in the matching
 * activity field, and puts click listeners on the back and confirm views that forward to
 * onViewClicked. unbind clears the fields and removes those listeners.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetIpActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call throws instead of clearing twice.
   */
  public SetIpActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View leftBreakView;

  /**
   * Kept for the same reason as leftBreakView, for the confirm view.
   */
  public View sureView;

  public SetIpActivity_ViewBinding(SetIpActivity target, View source) {
    this.target = target;
    View view;
    // The description string goes into the error ButterKnife raises if this id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    // Stored as a plain View, so no cast is checked.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mDomainTextEt = Utils.findRequiredViewAsType(source, R.id.domain_text_et, "field 'mDomainTextEt'", EditText.class);
    // This view gets both a field and a click forward to onViewClicked, like the back view above.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.sure_tv, "field 'mSureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SetIpActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mDomainTextEt = null;
    target.mSureTv = null;
    target.mRecyclerView = null;

    // The fields were nulled above, but these two references still hold the views, so their
    // listeners can be removed here.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
