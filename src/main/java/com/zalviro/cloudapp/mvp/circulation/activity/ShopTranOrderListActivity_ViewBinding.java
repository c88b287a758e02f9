/*
 * Connects a ShopTranOrderListActivity to its layout. The constructor assigns four view fields and
 * routes clicks on the title image and on the back view to the activity's onViewClicked through
 * debounced listeners. unbind clears the fields and detaches both listeners, and throws if it has
 * already run.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopTranOrderListActivity_ViewBinding implements Unbinder {
  public ShopTranOrderListActivity target;

  public View titleRightIvView;

  public View leftBreakTvView;

  public ShopTranOrderListActivity_ViewBinding(final ShopTranOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The title image is both a field and a click target, so one required lookup is cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    titleRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back view has no activity field; it is bound only for its click, which the activity
    // answers by finishing.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    leftBreakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopTranOrderListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRightIv = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
  }
}
