/*
 * Links RepairWorkOrderActivity to its layout by finding six views by id in a source view and
 * assigning them to the activity's public fields, then releases them on unbind. All lookups happen
 * at once in the constructor. unbind can be used once; a second call throws IllegalStateException
 * because the bindings are already cleared.
 */
package com.zalviro.cloudapp.mvp.aftersale.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class RepairWorkOrderActivity_ViewBinding implements Unbinder {
  public RepairWorkOrderActivity target;

  public RepairWorkOrderActivity_ViewBinding(RepairWorkOrderActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Each required lookup throws if the id is absent or the view is of another class, naming the
    // field in the message.
    target.mTvBxCount = Utils.findRequiredViewAsType(source, R.id.tv_bx_Count, "field 'mTvBxCount'", TextView.class);
    target.mTodayOrderCountTv = Utils.findRequiredViewAsType(source, R.id.today_order_count_tv, "field 'mTodayOrderCountTv'", TextView.class);
    target.mUndoneCount = Utils.findRequiredViewAsType(source, R.id.undone_count, "field 'mUndoneCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairWorkOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind stops at the check above instead of
    // clearing again.
    this.target = null;
    target.mTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mTvBxCount = null;
    target.mTodayOrderCountTv = null;
    target.mUndoneCount = null;

  }

}
