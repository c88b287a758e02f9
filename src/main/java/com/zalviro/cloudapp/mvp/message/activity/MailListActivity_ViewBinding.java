/*
 * Connects MailListActivity to its layout. Nine views are looked up by id into the activity's
 * fields, and the back text and the title-bar add icon get debounced listeners that call
 * onViewClicked. unbind clears those fields and listeners, and it throws if called twice.
 */
package com.zalviro.cloudapp.mvp.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MailListActivity_ViewBinding implements Unbinder {
  public MailListActivity target;

  /**
   * Only the two views with click handlers are kept, because unbind must reach them to remove
   * their listeners.
   */
  public View leftBreakTvView;

  public View titleRightIvView;

  public MailListActivity_ViewBinding(final MailListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing id reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    // This icon is the anchor for the activity's popup menu, which is reached through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    titleRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // mRv and mRefreshLayout must exist in view_title_smart_rv, or binding throws before the
    // activity can use them.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the reference to the activity that each listener captured.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
  }
}
