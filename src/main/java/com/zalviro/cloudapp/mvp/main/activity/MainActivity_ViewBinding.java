/*
 * Looks up each of MainActivity's views by id under the given root view and stores it in the
 * matching public field, then clears all of them on unbind. findRequiredViewAsType fails with the
 * field name when an id is missing or has another type, so layout changes must keep these ids and
 * view types.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.NoScrollViewPager;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mMainVp'", NoScrollViewPager.class);
    target.mMainHomeLl = Utils.findRequiredViewAsType(source, R.id.main_home_ll, "field 'mMainHomeLl'", LinearLayout.class);
    target.mSyTabMsg = Utils.findRequiredViewAsType(source, R.id.sy_tab_msg, "field 'mSyTabMsg'", TextView.class);
    target.mSyTabMe = Utils.findRequiredViewAsType(source, R.id.sy_tab_me, "field 'mSyTabMe'", TextView.class);
    target.mSyTabWork = Utils.findRequiredViewAsType(source, R.id.sy_tab_work, "field 'mSyTabWork'", TextView.class);
    target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", TextView.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.mMainVp = null;
    target.mMainHomeLl = null;
    target.mSyTabMsg = null;
    target.mSyTabMe = null;
    target.mSyTabWork = null;
    target.mMsgCountTv = null;
    target.mBgIv = null;
    target.mBottomBar = null;
  }
}
