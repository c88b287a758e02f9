/*
 * Binds CustomerListActivity to its layout. It looks up twenty views by id into the activity's
 * fields and routes clicks on the back text, the title image and the search view to onViewClicked
 * through a debouncing listener. Only those three clickable views are kept here, so unbind can
 * detach their listeners after nulling every field. Like the other binding, it can be unbound
 * once, and a second unbind throws IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomerListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and its null value makes any later unbind call fail.
     */
    public CustomerListActivity target;

    public View leftBreakTvView;
    public View titleRightIvView;
    public View searchView;

    public CustomerListActivity_ViewBinding(final CustomerListActivity target, View source) {
        this.target = target;

        View view;
        // The back text is both a field and a click target. It is found once as a View, cast to
        // TextView for the field, and given the listener.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        leftBreakTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
        target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
        // The title line is stored as a plain View, so no cast is applied.
        target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
        // The title image follows the same lookup, cast and listener pattern as the back text.
        view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
        target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
        titleRightIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
        // The search box is bound as ClearEditTextView here, not as a plain EditText.
        target.mSearchInputEt = Utils.findRequiredViewAsType(source, R.id.search_input_et, "field 'mSearchInputEt'", ClearEditTextView.class);
        target.mCustomerTotalTv = Utils.findRequiredViewAsType(source, R.id.customer_total_tv, "field 'mCustomerTotalTv'", TextView.class);
        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", LinearLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", CoordinatorLayout.class);
        // The four filter checkboxes are bound in the order WeChat, business, then pending trial
        // and resident further down. Order does not matter, because each lookup is independent.
        target.mIsWeChatUser = Utils.findRequiredViewAsType(source, R.id.isWeChatUser, "field 'mIsWeChatUser'", CheckBox.class);
        target.mIsBusinessUser = Utils.findRequiredViewAsType(source, R.id.isBusinessUser, "field 'mIsBusinessUser'", CheckBox.class);
        // search is the third and last view whose clicks go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIsPendingTrial = Utils.findRequiredViewAsType(source, R.id.isPendingTrial, "field 'mIsPendingTrial'", CheckBox.class);
        target.mIsResident = Utils.findRequiredViewAsType(source, R.id.isResident, "field 'mIsResident'", CheckBox.class);
        // The refresh_sv id is stored in a field named mRefreshLayout in this activity.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_sv, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first, so the fields can be nulled after the instance
        // reference is cleared.
        CustomerListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All twenty bound fields are nulled, so the activity no longer points at its views once
        // unbound.
        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mRight1Tv = null;
        target.mRight2Tv = null;
        target.mTitleLine = null;
        target.mTitleRightIv = null;
        target.mTitle = null;
        target.mSearchInputEt = null;
        target.mCustomerTotalTv = null;
        target.mHeadLayout = null;
        target.mCollapsingToolbarLayout = null;
        target.mAppBarLayout = null;
        target.mRv = null;
        target.mRootLayout = null;
        target.mIsWeChatUser = null;
        target.mIsBusinessUser = null;
        target.mSearch = null;
        target.mIsPendingTrial = null;
        target.mIsResident = null;
        target.mRefreshLayout = null;

        // Only the three views with listeners are stored here, and each has its listener removed
        // before being nulled.
        leftBreakTvView.setOnClickListener(null);
        leftBreakTvView = null;
        titleRightIvView.setOnClickListener(null);
        titleRightIvView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
