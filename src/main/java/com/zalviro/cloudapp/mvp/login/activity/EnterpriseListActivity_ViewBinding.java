/*
 * Binds EnterpriseListActivity's view fields to views found in a source view tree, and clears them
 * again. The constructor looks up each view by id and assigns it to the matching field, failing if
 * a required view is missing or has the wrong type. unbind nulls those fields and the stored
 * target.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class EnterpriseListActivity_ViewBinding implements Unbinder {
  public EnterpriseListActivity target;

  public EnterpriseListActivity_ViewBinding(EnterpriseListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewStub.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnterpriseListActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mEtSearch = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
  }
}
