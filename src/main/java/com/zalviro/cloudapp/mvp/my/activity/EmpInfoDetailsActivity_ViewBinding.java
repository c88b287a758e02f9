/*
 * Binds the back button, title and list of an EmpInfoDetailsActivity to its fields and sends
 * back-button clicks to its no-argument onViewClicked. unbind clears the fields, detaches the
 * listener and throws if it is called a second time.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class EmpInfoDetailsActivity_ViewBinding implements Unbinder {
    public EmpInfoDetailsActivity target;

    public View viewLeftBreakTv;

    public EmpInfoDetailsActivity_ViewBinding(final EmpInfoDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        // The clicked view p0 is not passed on, because the target's handler takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes any later unbind throw instead of releasing views twice.
        EmpInfoDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mRv = null;

        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
    }
}
