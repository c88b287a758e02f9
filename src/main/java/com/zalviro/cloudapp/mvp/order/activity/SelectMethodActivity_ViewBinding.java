/*
 * Binds the method-selection screen's back view, title and list into its activity and routes back
 * clicks to onViewClicked. unbind clears those fields and the listener, and throws if it is called
 * a second time.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectMethodActivity_ViewBinding implements Unbinder {

    public SelectMethodActivity target;

    /**
     * Kept only so unbind can remove the back view's listener.
     */
    public View viewLeftBreak;

    public SelectMethodActivity_ViewBinding(final SelectMethodActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the typed field and the listener; a missing or mistyped view
        // throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreak = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectMethodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mRv = null;

        // Removing the listener drops the activity reference captured by the anonymous class.
        viewLeftBreak.setOnClickListener(null);
        viewLeftBreak = null;
    }
}
