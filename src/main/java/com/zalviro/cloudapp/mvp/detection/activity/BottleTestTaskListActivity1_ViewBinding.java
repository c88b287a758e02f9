/*
 * Finds five required views in the source view and stores them on the activity's fields. unbind
 * nulls those fields and clears target, so a second unbind throws.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class BottleTestTaskListActivity1_ViewBinding implements Unbinder {
  public BottleTestTaskListActivity1 target;

  public BottleTestTaskListActivity1_ViewBinding(BottleTestTaskListActivity1 target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the layout lacks that id.
    // The top view is stored as a plain View, with no cast.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTopView = Utils.findRequiredView(source, R.id.topView, "field 'mTopView'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BottleTestTaskListActivity1 target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mTopView = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
