/*
 * Connects EmptyStoreBottleListActivity to its layout by looking up four required views in source
 * and storing them in the activity's fields; it attaches no click handlers. unbind clears those
 * fields and the stored target.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class EmptyStoreBottleListActivity_ViewBinding implements Unbinder {
  public EmptyStoreBottleListActivity target;

  public EmptyStoreBottleListActivity_ViewBinding(EmptyStoreBottleListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EmptyStoreBottleListActivity target = this.target;
    // unbind may run only once; a second call throws IllegalStateException because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mRv = null;
    // After this the activity no longer holds references to these views.
    target.mRefreshLayout = null;
  }
}
