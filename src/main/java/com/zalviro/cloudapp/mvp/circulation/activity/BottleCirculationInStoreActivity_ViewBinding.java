/*
 * Connects BottleCirculationInStoreActivity's six public view fields to views found by id under a
 * source view. Clicks on the back button, the right "更多" text and the title bar are sent to
 * onViewClicked, and unbind clears the fields and removes those listeners. Each lookup is
 * required, so a missing id makes binding fail.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class BottleCirculationInStoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as released so a second unbind throws.
     */
    public BottleCirculationInStoreActivity target;
    /**
     * The three clickable views are kept so their listeners can be detached after the fields are
     * cleared.
     */
    public View viewLeftBreakTv;
    public View viewRight2Tv;
    public View viewTitle;

    /**
     * Clickable views are found, cast, remembered and given a debouncing listener; the title text,
     * right1 text and list are only found and cast.
     */
    public BottleCirculationInStoreActivity_ViewBinding(final BottleCirculationInStoreActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right2_tv, "field 'mRight2Tv' and method 'onViewClicked'");
        target.mRight2Tv = Utils.castView(view, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
        viewRight2Tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onViewClicked'");
        target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", RelativeLayout.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read and cleared before anything else so a repeat call fails at once.
        BottleCirculationInStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mRight1Tv = null;
        target.mRight2Tv = null;
        target.mTitle = null;
        target.mRv = null;

        // Removing the listeners drops the views' references to the activity.
        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
        viewRight2Tv.setOnClickListener(null);
        viewRight2Tv = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
    }
}
