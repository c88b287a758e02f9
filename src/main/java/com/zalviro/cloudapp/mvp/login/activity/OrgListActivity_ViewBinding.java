/*
 * Connects OrgListActivity's five view fields to views in the inflated layout and clears them
 * again. The constructor looks up each view by id and expected type, and ButterKnife throws if one
 * is missing or of another type. unbind nulls the same fields and may run only once, because it
 * clears target first and a second call finds it null and throws IllegalStateException.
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

public class OrgListActivity_ViewBinding implements Unbinder {
    public OrgListActivity target;

    public OrgListActivity_ViewBinding(OrgListActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewStub.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrgListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail at once.
        this.target = null;

        target.mTitle = null;
        target.mToolbar = null;
        target.mEtSearch = null;
        target.mEmptyView = null;
        target.mRecyclerView = null;
    }
}
