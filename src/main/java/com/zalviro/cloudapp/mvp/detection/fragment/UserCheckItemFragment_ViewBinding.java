/*
 * Binds the recycler_view id in the given root to UserCheckItemFragment's list field, throwing if
 * that view is missing or is not a RecyclerView. unbind nulls the field and throws if it is called
 * a second time.
 */
package com.zalviro.cloudapp.mvp.detection.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class UserCheckItemFragment_ViewBinding implements Unbinder {


    public UserCheckItemFragment target;


    public UserCheckItemFragment_ViewBinding(UserCheckItemFragment userCheckItemFragment, View view) {
        this.target = userCheckItemFragment;
        userCheckItemFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        UserCheckItemFragment userCheckItemFragment = this.target;
        // A null target marks the bindings as already cleared.
        if (userCheckItemFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        userCheckItemFragment.mRecyclerView = null;
    }
}
