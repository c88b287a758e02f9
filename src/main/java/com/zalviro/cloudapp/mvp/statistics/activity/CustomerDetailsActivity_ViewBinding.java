/*
 * Binds CustomerDetailsActivity's view fields by id from the given source view and routes clicks
 * on left_break_tv to target.onViewClicked. unbind reverses this by nulling every bound field and
 * detaching the click listener. The binding is single use: it holds the target only until the
 * first unbind.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
    public CustomerDetailsActivity target;

    /**
     * Kept separately so unbind can remove the click listener even after target.mLeftBreakTv has
     * been nulled.
     */
    public View leftBreakView;

    public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description in its message if the id is missing from
        // the layout, so a layout without left_break_tv fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        leftBreakView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked
        // runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
        target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
        target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
        // mTitleLine is typed as plain View, so no cast is needed here.
        target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CustomerDetailsActivity target = this.target;
        // target is cleared first, so a second unbind call reaches this check and throws instead
        // of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mRight1Tv = null;
        target.mRight2Tv = null;
        target.mTitleRightIv = null;
        target.mTitleLine = null;
        target.mTitle = null;
        target.mRv = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;

    }
}
