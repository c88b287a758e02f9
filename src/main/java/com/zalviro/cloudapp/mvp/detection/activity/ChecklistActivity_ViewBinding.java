/*
 * Looks up ChecklistActivity's tab layout, view pager, title and toolbar by resource id in the
 * given root view and assigns them to the activity's fields. The lookups throw if a view is
 * missing or has the wrong type. unbind nulls those fields and throws IllegalStateException if
 * called a second time.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

public class ChecklistActivity_ViewBinding implements Unbinder {
    public ChecklistActivity target;

    public ChecklistActivity_ViewBinding(ChecklistActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ChecklistActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the bindings as released, so a repeated call fails at the
        // check above.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTitle = null;
        target.mToolbar = null;
    }
}
