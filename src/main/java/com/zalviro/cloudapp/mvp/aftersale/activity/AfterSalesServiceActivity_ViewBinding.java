/*
 * Finds each annotated view of AfterSalesServiceActivity in a source view and stores it in the
 * matching field, then clears those fields on unbind. Every lookup happens in the constructor.
 * unbind works once: a second call finds target null and throws.
 */
package com.zalviro.cloudapp.mvp.aftersale.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class AfterSalesServiceActivity_ViewBinding  implements Unbinder {
  public AfterSalesServiceActivity target;

  public AfterSalesServiceActivity_ViewBinding(AfterSalesServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AfterSalesServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the null check above.
    this.target = null;
    target.mTitle = null;
    target.mToolbar = null;
    target.mRv = null;
    target.mRefreshLayout = null;

  }

}
