package com.zalviro.cloudapp.mvp.circulation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class StayAllocatePoolAdapter$AllocatePoolHolder_ViewBinding implements Unbinder {
  public StayAllocatePoolAdapter.AllocatePoolHolder target;

  public StayAllocatePoolAdapter$AllocatePoolHolder_ViewBinding(
      StayAllocatePoolAdapter.AllocatePoolHolder target, View source) {
    this.target = target;

    // Every lookup is required. The row layout must contain each of these ids with a matching view
    // class, or creating the holder fails.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.ivBottle = Utils.findRequiredViewAsType(source, R.id.ivBottle, "field 'ivBottle'", ImageView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tvSiteName, "field 'tvSiteName'", TextView.class);
    target.ivBottleMore = Utils.findRequiredViewAsType(source, R.id.ivBottleMore, "field 'ivBottleMore'", ImageView.class);
    target.tvBottleCount = Utils.findRequiredViewAsType(source, R.id.tvBottleCount, "field 'tvBottleCount'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tvCreator, "field 'tvCreator'", TextView.class);
    // The layout id is tvCreate_time while the field is tvCreateTime. Renaming either one breaks
    // this lookup.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreate_time, "field 'tvCreateTime'", TextView.class);
    target.tvPoolStatue = Utils.findRequiredViewAsType(source, R.id.tvPoolStatue, "field 'tvPoolStatue'", TextView.class);
    target.mExpiredLabel = Utils.findRequiredViewAsType(source, R.id.expiredLabel, "field 'mExpiredLabel'", TextView.class);
    target.mExpired = Utils.findRequiredViewAsType(source, R.id.expired, "field 'mExpired'", TextView.class);
    target.mScrappedLabel = Utils.findRequiredViewAsType(source, R.id.scrappedLabel, "field 'mScrappedLabel'", TextView.class);
    target.mScrapped = Utils.findRequiredViewAsType(source, R.id.scrapped, "field 'mScrapped'", TextView.class);
    target.mBadBottleLl = Utils.findRequiredViewAsType(source, R.id.badBottleLl, "field 'mBadBottleLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StayAllocatePoolAdapter.AllocatePoolHolder target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be released while the holder object lives
    // on.
    target.rlRoot = null;
    target.ivBottle = null;
    target.tvSiteName = null;
    target.ivBottleMore = null;
    target.tvBottleCount = null;
    target.tvCreator = null;
    target.tvCreateTime = null;
    target.tvPoolStatue = null;
    target.mExpiredLabel = null;
    target.mExpired = null;
    target.mScrappedLabel = null;
    target.mScrapped = null;
    target.mBadBottleLl = null;
  }
}
