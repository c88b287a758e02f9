/*
 * Wires AboutActivity's views to its fields and its click handler: the constructor looks up each
 * required view in the source layout, casts it into the matching public field and routes clicks on
 * the back, QR-download and update views to onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    /**
     * Keeps the clickable views so unbind can remove their listeners after the activity's own
     * fields have been cleared.
     */
    public View leftBreakView;
    public View downloadAppView;
    public View upgradeView;

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks the id, so a
        // missing or renamed view fails at bind time.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        leftBreakView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no handler are found and cast in a single step.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.downloadApp, "field 'mDownloadApp' and method 'onViewClicked'");
        target.mDownloadApp = Utils.castView(view, R.id.downloadApp, "field 'mDownloadApp'", TextView.class);
        downloadAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
        target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
        target.tvNewestVersion = Utils.findRequiredViewAsType(source, R.id.tvNewestVersion, "field 'tvNewestVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvUpdate, "field 'tvUpdate' and method 'onViewClicked'");
        target.tvUpdate = Utils.castView(view, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
        upgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second call throws here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target before the rest, so a repeat call fails at the check above.
        this.target = null;

        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mTvAppName = null;
        target.mDownloadApp = null;
        target.mLogo = null;
        target.mTvVersionName = null;
        target.tvNewestVersion = null;
        target.tvUpdate = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;
        downloadAppView.setOnClickListener(null);
        downloadAppView = null;
        upgradeView.setOnClickListener(null);
        upgradeView = null;
    }
}
