/*
 * Looks up CheckItemDetailsActivity's views by resource id in a given root view, stores them in
 * the activity's fields, and sends clicks on thirteen of them to the activity's single
 * onViewClicked(View) handler. The constructor does all the wiring. Each clickable view is also
 * kept in a field of this object so that unbind can later remove its listener and then null every
 * reference. Butter Knife's Utils lookups throw if a required view is missing or has the wrong
 * type. unbind may succeed only once, because it clears target, and a second call throws
 * IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CheckItemDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public CheckItemDetailsActivity target;
    /**
     * The view fields on this object are kept only so unbind can detach their click listeners,
     * since the activity fields for them are cleared separately.
     */
    public View img1BeforeView;
    public View img2BeforeView;
    public View img3BeforeView;
    public View img1AfterView;
    public View img2AfterView;
    public View img3AfterView;
    public View unqualifiedBtnView;
    public View qualifiedBtnView;
    public View normalView;
    public View changeView;
    public View completeView;
    public View refuseToCheckView;
    /**
     * The only clicked view with no matching activity field; it is reachable only through this
     * reference.
     */
    public View leftBreakView;

    /**
     * source is the root searched for every id; all lookups happen here, so a layout missing any
     * of these ids fails at bind time rather than on first use.
     */
    public CheckItemDetailsActivity_ViewBinding(final CheckItemDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts, and the description string names the field
        // in the exception message when the id is absent or the type does not match.
        target.mCheckItemTitle = Utils.findRequiredViewAsType(source, R.id.check_item_title, "field 'mCheckItemTitle'", TextView.class);
        target.mCheckItemDetails1 = Utils.findRequiredViewAsType(source, R.id.check_item_details1, "field 'mCheckItemDetails1'", RecyclerView.class);
        target.mCheckProposal = Utils.findRequiredViewAsType(source, R.id.check_proposal, "field 'mCheckProposal'", TagFlowLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        // view is reused for each clickable view in turn; it is stored into a field before being
        // overwritten.
        View view;
        // Finding and casting are split for clickable views because the same uncast View is needed
        // for the activity field, the listener and this object's field.
        view = Utils.findRequiredView(source, R.id.img1_before, "field 'mImg1Before' and method 'onViewClicked'");
        target.mImg1Before = Utils.castView(view, R.id.img1_before, "field 'mImg1Before'", ImageView.class);
        img1BeforeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same handler, so the activity must tell the views apart
                // by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img2_before, "field 'mImg2Before' and method 'onViewClicked'");
        target.mImg2Before = Utils.castView(view, R.id.img2_before, "field 'mImg2Before'", ImageView.class);
        img2BeforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img3_before, "field 'mImg3Before' and method 'onViewClicked'");
        target.mImg3Before = Utils.castView(view, R.id.img3_before, "field 'mImg3Before'", ImageView.class);
        img3BeforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img1_after, "field 'mImg1After' and method 'onViewClicked'");
        target.mImg1After = Utils.castView(view, R.id.img1_after, "field 'mImg1After'", ImageView.class);
        img1AfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img2_after, "field 'mImg2After' and method 'onViewClicked'");
        target.mImg2After = Utils.castView(view, R.id.img2_after, "field 'mImg2After'", ImageView.class);
        img2AfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img3_after, "field 'mImg3After' and method 'onViewClicked'");
        target.mImg3After = Utils.castView(view, R.id.img3_after, "field 'mImg3After'", ImageView.class);
        img3AfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text views are bound as fields only and get no click listener.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mProposal = Utils.findRequiredViewAsType(source, R.id.proposal, "field 'mProposal'", TextView.class);
        // Both buttons and the four text views below follow the same find, cast, store and listen
        // pattern as the images.
        view = Utils.findRequiredView(source, R.id.unqualified_btn, "field 'mUnqualifiedBtn' and method 'onViewClicked'");
        target.mUnqualifiedBtn = Utils.castView(view, R.id.unqualified_btn, "field 'mUnqualifiedBtn'", Button.class);
        unqualifiedBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qualified_btn, "field 'mQualifiedBtn' and method 'onViewClicked'");
        target.mQualifiedBtn = Utils.castView(view, R.id.qualified_btn, "field 'mQualifiedBtn'", Button.class);
        qualifiedBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPromptAfter = Utils.findRequiredViewAsType(source, R.id.prompt_after, "field 'mPromptAfter'", TextView.class);
        target.mPromptBefore = Utils.findRequiredViewAsType(source, R.id.prompt_before, "field 'mPromptBefore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.normal, "field 'mNormal' and method 'onViewClicked'");
        target.mNormal = Utils.castView(view, R.id.normal, "field 'mNormal'", TextView.class);
        normalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change, "field 'mChange' and method 'onViewClicked'");
        target.mChange = Utils.castView(view, R.id.change, "field 'mChange'", TextView.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onViewClicked'");
        target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id is used exactly as declared in the resources, capital letters included.
        view = Utils.findRequiredView(source, R.id.RefuseToCheck, "field 'mRefuseToCheck' and method 'onViewClicked'");
        target.mRefuseToCheck = Utils.castView(view, R.id.RefuseToCheck, "field 'mRefuseToCheck'", TextView.class);
        refuseToCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for its click only, so there is no cast and the description mentions just the
        // method.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
        leftBreakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first while the fields are still reachable
        // through the local.
        CheckItemDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to views that belong to a layout no
        // longer in use.
        target.mCheckItemTitle = null;
        target.mCheckItemDetails1 = null;
        target.mCheckProposal = null;
        target.mContainer = null;
        target.mImg1Before = null;
        target.mImg2Before = null;
        target.mImg3Before = null;
        target.mImg1After = null;
        target.mImg2After = null;
        target.mImg3After = null;
        target.mTitleTv = null;
        target.mProposal = null;
        target.mUnqualifiedBtn = null;
        target.mQualifiedBtn = null;
        target.mPromptAfter = null;
        target.mPromptBefore = null;
        target.mNormal = null;
        target.mChange = null;
        target.mComplete = null;
        target.mRefuseToCheck = null;

        // Each listener is removed before its field is nulled; the anonymous listeners capture
        // target, so leaving them on the views would keep the activity reachable through them.
        img1BeforeView.setOnClickListener(null);
        img1BeforeView = null;
        img2BeforeView.setOnClickListener(null);
        img2BeforeView = null;
        img3BeforeView.setOnClickListener(null);
        img3BeforeView = null;
        img1AfterView.setOnClickListener(null);
        img1AfterView = null;
        img2AfterView.setOnClickListener(null);
        img2AfterView = null;
        img3AfterView.setOnClickListener(null);
        img3AfterView = null;
        unqualifiedBtnView.setOnClickListener(null);
        unqualifiedBtnView = null;
        qualifiedBtnView.setOnClickListener(null);
        qualifiedBtnView = null;
        normalView.setOnClickListener(null);
        normalView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        refuseToCheckView.setOnClickListener(null);
        refuseToCheckView = null;
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;
    }
}
