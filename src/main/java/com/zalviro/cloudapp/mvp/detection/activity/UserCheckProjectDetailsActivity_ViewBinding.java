/*
 * Wires UserCheckProjectDetailsActivity to its layout. The constructor looks up each required view
 * in source, casts it to the field's widget type and stores it on the activity. It also gives
 * seven clickable views a debouncing listener, and every one of them forwards to the activity's
 * single onViewClicked(View), which must tell them apart by the clicked view's id. Those clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind clears every bound field on the activity plus the listeners, and because it nulls target,
 * a second call throws.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserCheckProjectDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which treats a null here as the sign that the
     * bindings are already gone.
     */
    public UserCheckProjectDetailsActivity target;
    /**
     * These seven fields are kept only so unbind can remove each listener. qualifiedBtn and
     * unqualifiedBtn have no matching activity field and are held nowhere else.
     */
    public View addCustomerBtn;
    public View scanCustomerBtn;
    public View replaceUserBtn;
    public View userSingleBtn;
    public View checkSingleBtn;
    public View qualifiedBtn;
    public View unqualifiedBtn;

    /**
     * Each findRequired and castView call throws an exception that quotes its description string
     * when source lacks the id or the view has the wrong type. A layout that drops or retypes any
     * of these ids therefore fails here at bind time, not later through a null field.
     */
    public UserCheckProjectDetailsActivity_ViewBinding(final UserCheckProjectDetailsActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        View view;
        // The view is fetched once as a plain View so that the same instance is both cast into the
        // activity field and given the click listener. That is why the description names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.add_customer, "field 'mAddCustomer' and method 'onViewClicked'");
        target.mAddCustomer = Utils.castView(view, R.id.add_customer, "field 'mAddCustomer'", TextView.class);
        addCustomerBtn = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a
        // quick double tap does not reach onViewClicked twice. The clicked view is passed through
        // unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvEmptyCustomer = Utils.findRequiredViewAsType(source, R.id.tv_empty_customer, "field 'mTvEmptyCustomer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.scan_customer, "field 'mScanCustomer' and method 'onViewClicked'");
        target.mScanCustomer = Utils.castView(view, R.id.scan_customer, "field 'mScanCustomer'", TextView.class);
        scanCustomerBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEmptyCustomer = Utils.findRequiredViewAsType(source, R.id.empty_customer, "field 'mEmptyCustomer'", LinearLayout.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mUserAddressTv = Utils.findRequiredViewAsType(source, R.id.user_address_tv, "field 'mUserAddressTv'", TextView.class);
        target.mUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'mUserPhoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.replace_user_iv, "field 'mReplaceUserIv' and method 'onViewClicked'");
        target.mReplaceUserIv = Utils.castView(view, R.id.replace_user_iv, "field 'mReplaceUserIv'", ImageView.class);
        replaceUserBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mUserInfoRl = Utils.findRequiredViewAsType(source, R.id.user_info_rl, "field 'mUserInfoRl'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSingleTitle = Utils.findRequiredViewAsType(source, R.id.single_title, "field 'mSingleTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_single, "field 'mUserSingle' and method 'onViewClicked'");
        target.mUserSingle = Utils.castView(view, R.id.user_single, "field 'mUserSingle'", ImageView.class);
        userSingleBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_single, "field 'mCheckSingle' and method 'onViewClicked'");
        target.mCheckSingle = Utils.castView(view, R.id.check_single, "field 'mCheckSingle'", ImageView.class);
        checkSingleBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mUserSingleHintIv = Utils.findRequiredViewAsType(source, R.id.userSingleHintIv, "field 'mUserSingleHintIv'", ImageView.class);
        target.mUserSingleHintTv = Utils.findRequiredViewAsType(source, R.id.userSingleHintTv, "field 'mUserSingleHintTv'", TextView.class);
        target.mCheckSingleHintIv = Utils.findRequiredViewAsType(source, R.id.checkSingleHintIv, "field 'mCheckSingleHintIv'", ImageView.class);
        target.mCheckSingleHintTv = Utils.findRequiredViewAsType(source, R.id.checkSingleHintTv, "field 'mCheckSingleHintTv'", TextView.class);
        target.mCheckState = Utils.findRequiredViewAsType(source, R.id.check_state, "field 'mCheckState'", TextView.class);
        target.mIsNeedSingle = Utils.findRequiredViewAsType(source, R.id.isNeedSingle, "field 'mIsNeedSingle'", ConstraintLayout.class);
        target.afterImgContainer = Utils.findRequiredViewAsType(source, R.id.afterImgContainer, "field 'afterImgContainer'", LinearLayout.class);
        target.beforeImgContainer = Utils.findRequiredViewAsType(source, R.id.beforeImgContainer, "field 'beforeImgContainer'", LinearLayout.class);
        // The pass and fail buttons are bound for clicks only. The activity has no field for them,
        // so onViewClicked is the only place it sees them.
        view = Utils.findRequiredView(source, R.id.qualified_btn, "method 'onViewClicked'");
        qualifiedBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.unqualified_btn, "method 'onViewClicked'");
        unqualifiedBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is nulled. The clearing below still reaches
        // the activity, while any later unbind finds null and throws.
        UserCheckProjectDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any activity code that reads these view fields gets null, so such code
        // must not run after unbind.
        target.mTitle = null;
        target.mToolbar = null;
        target.mAddCustomer = null;
        target.mTvEmptyCustomer = null;
        target.mScanCustomer = null;
        target.mEmptyCustomer = null;
        target.mUserNameTv = null;
        target.mUserAddressTv = null;
        target.mUserPhoneTv = null;
        target.mReplaceUserIv = null;
        target.mUserInfoRl = null;
        target.mRecyclerView = null;
        target.mSingleTitle = null;
        target.mUserSingle = null;
        target.mCheckSingle = null;
        target.mUserSingleHintIv = null;
        target.mUserSingleHintTv = null;
        target.mCheckSingleHintIv = null;
        target.mCheckSingleHintTv = null;
        target.mCheckState = null;
        target.mIsNeedSingle = null;
        target.afterImgContainer = null;
        target.beforeImgContainer = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // anonymous listener. The view reference held by this object is then dropped too.
        addCustomerBtn.setOnClickListener(null);
        addCustomerBtn = null;
        scanCustomerBtn.setOnClickListener(null);
        scanCustomerBtn = null;
        replaceUserBtn.setOnClickListener(null);
        replaceUserBtn = null;
        userSingleBtn.setOnClickListener(null);
        userSingleBtn = null;
        checkSingleBtn.setOnClickListener(null);
        checkSingleBtn = null;
        qualifiedBtn.setOnClickListener(null);
        qualifiedBtn = null;
        unqualifiedBtn.setOnClickListener(null);
        unqualifiedBtn = null;
    }
}
