/*
 * Binds the four views of a FeedbackActivity to its fields and routes clicks on the back and
 * submit views to its onViewClicked(View). That method tells the two apart by view id. unbind
 * nulls the fields, removes both listeners and drops its own references. It throws
 * IllegalStateException if called after the bindings are already cleared.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    public View viewLeftBreakTv;

    public View viewSubmitBtn;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the layout lacks the id or the view has the wrong type,
        // so layout mismatches surface when the screen binds.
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
        // The input field is bound as a field only, without a click handler.
        target.mSearchContentEt = Utils.findRequiredViewAsType(source, R.id.search_content_et, "field 'mSearchContentEt'", ClearEditTextView.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
        viewSubmitBtn = view;
        // Passing the clicked view lets the target's switch on view id choose between back and
        // submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled before the views are released, so a repeated unbind reaches the throw
        // rather than calling setOnClickListener on a cleared field.
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mSearchContentEt = null;
        target.mSubmitBtn = null;

        // The listeners capture the activity, so they are detached before the view references are
        // dropped to stop the views from keeping it reachable.
        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
        viewSubmitBtn.setOnClickListener(null);
        viewSubmitBtn = null;
    }
}
