/*
 * Binds a SessionAdapter.ReceiveViewHolder to its item layout. The constructor looks up eight
 * child views by resource id inside the given source view and stores each one, cast to its type,
 * in the holder's public fields. unbind later clears those same fields. The binding keeps the
 * holder in target between the two calls, so each binding can be unbound only once.
 */
package com.zalviro.cloudapp.mvp.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleImageView;

import butterknife.internal.Utils;

public class SessionAdapter$ReceiveViewHolder_ViewBinding implements Unbinder {
    public SessionAdapter.ReceiveViewHolder target;

    public SessionAdapter$ReceiveViewHolder_ViewBinding(SessionAdapter.ReceiveViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. Utils.findRequiredViewAsType throws when the id is missing or
        // the view has a different class, and the quoted field name is used in that error.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'mTvText'", TextView.class);
        target.mPbSending = Utils.findRequiredViewAsType(source, R.id.pbSending, "field 'mPbSending'", ProgressBar.class);
        target.mIvError = Utils.findRequiredViewAsType(source, R.id.ivError, "field 'mIvError'", ImageView.class);
        target.mTvRetry = Utils.findRequiredViewAsType(source, R.id.tvRetry, "field 'mTvRetry'", TextView.class);
        target.mLlError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'mLlError'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SessionAdapter.ReceiveViewHolder target = this.target;
        // target is set to null on the first call, so a second call throws here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvText = null;
        target.mPbSending = null;
        target.mIvError = null;
        target.mTvRetry = null;
        target.mLlError = null;
    }
}
