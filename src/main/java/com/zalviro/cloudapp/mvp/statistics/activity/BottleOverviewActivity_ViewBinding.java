/*
 * Wires a BottleOverviewActivity's inflated layout into its 21 view fields. The constructor looks
 * up each id under source, casts it to the field's type and assigns it on the target. It also
 * installs a debounced listener on ten views, and each listener forwards the click to
 * target.onViewClicked. Each listened view is also kept in a view* field so that unbind can detach
 * its listener after the target fields are nulled. unbind can succeed only once; a second call
 * throws.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class BottleOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  public BottleOverviewActivity target;

  /**
   * One field per view that got a listener, so unbind can remove each listener without going
   * through the target.
   */
  public View viewNormalRl;

  public View viewExpireCountTv;

  public View viewExpireRl;

  public View viewScrapCountTv;

  public View viewScrapRl;

  public View viewGasArchivesRl;

  public View viewGasBindLabelRl;

  public View viewSearchRl;

  public View viewLeftBreakTv;

  /**
   * The only clickable view with no matching target field; it is held just so unbind can clear its
   * listener.
   */
  public View viewTitle;

  /**
   * A findRequired call throws when an id is missing from source, and the typed form also throws
   * when the view is not of the requested class, so a mismatched layout fails at bind time.
   */
  public BottleOverviewActivity_ViewBinding(final BottleOverviewActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: look up, cast into the field, remember in the view* field,
    // attach the listener.
    View view;
    target.mNormalIconIv = Utils.findRequiredViewAsType(source, R.id.normal_icon_iv, "field 'mNormalIconIv'", ImageView.class);
    // Untyped lookup, so any view type at title_line is accepted.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mNormalTitleTv = Utils.findRequiredViewAsType(source, R.id.normal_title_tv, "field 'mNormalTitleTv'", TextView.class);
    // Not clickable, unlike the expired and scrapped count views, so a tap on the normal count
    // reaches the tile.
    target.mNormalCountTv = Utils.findRequiredViewAsType(source, R.id.normal_count_tv, "field 'mNormalCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normal_rl, "field 'mNormalRl' and method 'onViewClicked'");
    target.mNormalRl = Utils.castView(view, R.id.normal_rl, "field 'mNormalRl'", RelativeLayout.class);
    viewNormalRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mExpireIconIv = Utils.findRequiredViewAsType(source, R.id.expire_icon_iv, "field 'mExpireIconIv'", ImageView.class);
    target.mExpireTitleTv = Utils.findRequiredViewAsType(source, R.id.expire_title_tv, "field 'mExpireTitleTv'", TextView.class);
    // Giving this child its own listener makes it clickable, so a tap on the count is taken here
    // rather than by expire_rl. onViewClicked has no case for this id, so such a tap opens
    // nothing.
    view = Utils.findRequiredView(source, R.id.expire_count_tv, "field 'mExpireCountTv' and method 'onViewClicked'");
    target.mExpireCountTv = Utils.castView(view, R.id.expire_count_tv, "field 'mExpireCountTv'", TextView.class);
    viewExpireCountTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expire_rl, "field 'mExpireRl' and method 'onViewClicked'");
    target.mExpireRl = Utils.castView(view, R.id.expire_rl, "field 'mExpireRl'", RelativeLayout.class);
    viewExpireRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScrapIconIv = Utils.findRequiredViewAsType(source, R.id.scrap_icon_iv, "field 'mScrapIconIv'", ImageView.class);
    target.mScrapTitleTv = Utils.findRequiredViewAsType(source, R.id.scrap_title_tv, "field 'mScrapTitleTv'", TextView.class);
    // Same as the expired count: a tap here is taken by this view and does not reach scrap_rl's
    // case.
    view = Utils.findRequiredView(source, R.id.scrap_count_tv, "field 'mScrapCountTv' and method 'onViewClicked'");
    target.mScrapCountTv = Utils.castView(view, R.id.scrap_count_tv, "field 'mScrapCountTv'", TextView.class);
    viewScrapCountTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scrap_rl, "field 'mScrapRl' and method 'onViewClicked'");
    target.mScrapRl = Utils.castView(view, R.id.scrap_rl, "field 'mScrapRl'", RelativeLayout.class);
    viewScrapRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGasArchivesIconIv = Utils.findRequiredViewAsType(source, R.id.gas_archives_icon_iv, "field 'mGasArchivesIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gas_archives_rl, "field 'mGasArchivesRl' and method 'onViewClicked'");
    target.mGasArchivesRl = Utils.castView(view, R.id.gas_archives_rl, "field 'mGasArchivesRl'", RelativeLayout.class);
    viewGasArchivesRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGasBindLabelIconIv = Utils.findRequiredViewAsType(source, R.id.gas_bind_label_icon_iv, "field 'mGasBindLabelIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gas_bind_label_rl, "field 'mGasBindLabelRl' and method 'onViewClicked'");
    target.mGasBindLabelRl = Utils.castView(view, R.id.gas_bind_label_rl, "field 'mGasBindLabelRl'", RelativeLayout.class);
    viewGasBindLabelRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchIconIv = Utils.findRequiredViewAsType(source, R.id.search_icon_iv, "field 'mSearchIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'mSearchRl' and method 'onViewClicked'");
    target.mSearchRl = Utils.castView(view, R.id.search_rl, "field 'mSearchRl'", RelativeLayout.class);
    viewSearchRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view uses the same shared onViewClicked; the activity tells it apart by id.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The description names only the method, because no field is bound to R.id.title.
    view = Utils.findRequiredView(source, R.id.title, "method 'onViewClicked'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls all 21 target fields first, then detaches the ten listeners.
   */
  @Override
  public void unbind() {
    BottleOverviewActivity target = this.target;
    // Stops a repeat call before it calls setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalIconIv = null;
    target.mTitleLine = null;
    target.mNormalTitleTv = null;
    target.mNormalCountTv = null;
    target.mNormalRl = null;
    target.mExpireIconIv = null;
    target.mExpireTitleTv = null;
    target.mExpireCountTv = null;
    target.mExpireRl = null;
    target.mScrapIconIv = null;
    target.mScrapTitleTv = null;
    target.mScrapCountTv = null;
    target.mScrapRl = null;
    target.mGasArchivesIconIv = null;
    target.mGasArchivesRl = null;
    target.mGasBindLabelIconIv = null;
    target.mGasBindLabelRl = null;
    target.mSearchIconIv = null;
    target.mSearchRl = null;
    target.mLeftBreakTv = null;
    target.mTitleTv = null;

    // Each listener captures target. Removing it means a view that outlives the activity no longer
    // keeps it reachable or calls onViewClicked after unbind.
    viewNormalRl.setOnClickListener(null);
    viewNormalRl = null;
    viewExpireCountTv.setOnClickListener(null);
    viewExpireCountTv = null;
    viewExpireRl.setOnClickListener(null);
    viewExpireRl = null;
    viewScrapCountTv.setOnClickListener(null);
    viewScrapCountTv = null;
    viewScrapRl.setOnClickListener(null);
    viewScrapRl = null;
    viewGasArchivesRl.setOnClickListener(null);
    viewGasArchivesRl = null;
    viewGasBindLabelRl.setOnClickListener(null);
    viewGasBindLabelRl = null;
    viewSearchRl.setOnClickListener(null);
    viewSearchRl = null;
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
