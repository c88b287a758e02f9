/*
 * Assigns SplashActivity's annotated fields from a view tree and clears them again. The
 * constructor looks up each required id with its expected type and stores the view in the matching
 * activity field; no click listeners are attached here. unbind nulls the target reference and
 * every field it set, so the activity stops holding those views.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call throws.
   */
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;
    // If this id is missing from source or is not the requested type, ButterKnife raises an error
    // that names the field. The same holds for each lookup below.
    target.mSplashVp = Utils.findRequiredViewAsType(source, R.id.splash_vp, "field 'mSplashVp'", ViewPager.class);
    target.mSportContaintLl = Utils.findRequiredViewAsType(source, R.id.sport_containt_ll, "field 'mSportContaintLl'", LinearLayout.class);
    target.mSplashImg = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'mSplashImg'", ImageView.class);
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mAppName'", TextView.class);
    target.mSplashFuture = Utils.findRequiredViewAsType(source, R.id.splash_future, "field 'mSplashFuture'", RelativeLayout.class);
    target.mSplashSzImg = Utils.findRequiredViewAsType(source, R.id.splash_sz_img, "field 'mSplashSzImg'", ImageView.class);
    target.mSplashSz = Utils.findRequiredViewAsType(source, R.id.splash_sz, "field 'mSplashSz'", RelativeLayout.class);
    target.mSplashJmImg = Utils.findRequiredViewAsType(source, R.id.splash_jm_img, "field 'mSplashJmImg'", ImageView.class);
    target.mJmAppName = Utils.findRequiredViewAsType(source, R.id.jm_app_name, "field 'mJmAppName'", TextView.class);
    target.mSplashJm = Utils.findRequiredViewAsType(source, R.id.splash_jm, "field 'mSplashJm'", RelativeLayout.class);
    target.mSplashCZ = Utils.findRequiredViewAsType(source, R.id.splash_cz, "field 'mSplashCZ'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Each field assigned in the constructor is cleared here, in the same order.
    target.mSplashVp = null;
    target.mSportContaintLl = null;
    target.mSplashImg = null;
    target.mAppName = null;
    target.mSplashFuture = null;
    target.mSplashSzImg = null;
    target.mSplashSz = null;
    target.mSplashJmImg = null;
    target.mJmAppName = null;
    target.mSplashJm = null;
    target.mSplashCZ = null;
  }
}
