/*
 * Connects the transport order details layout to a TransportationOrderDetailsActivity. The
 * constructor looks up each required view in the source hierarchy, stores it in the activity's
 * fields, and routes clicks on four views to the activity's single onViewClicked handler. The four
 * clickable views are also kept in this object so that unbind can detach their listeners after
 * clearing the activity's fields. Construct once per layout, then call unbind only once, because a
 * second call throws.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransportationOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public TransportationOrderDetailsActivity target;

  /**
   * The clickable views are held here only so that unbind can remove the click listeners set in
   * the constructor.
   */
  public View viewScanBusinessBottle;

  /**
   * The left break view has no activity field, so this field is its only reference for unbinding.
   */
  public View viewLeftBreakTv;

  public View viewScanAgentBottle;

  public View viewSubmit;

  public TransportationOrderDetailsActivity_ViewBinding(
      final TransportationOrderDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so each view must be saved into its own
    // field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout lacking any of these ids cannot be bound.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mStoreTitle = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'mStoreTitle'", TextView.class);
    target.mStoreBottleCount = Utils.findRequiredViewAsType(source, R.id.store_bottle_count, "field 'mStoreBottleCount'", TextView.class);
    target.mStoreBottleRv = Utils.findRequiredViewAsType(source, R.id.store_bottle_rv, "field 'mStoreBottleRv'", RecyclerView.class);
    target.mBusinessTitle = Utils.findRequiredViewAsType(source, R.id.business_title, "field 'mBusinessTitle'", TextView.class);
    target.mBusinessCount = Utils.findRequiredViewAsType(source, R.id.business_count, "field 'mBusinessCount'", TextView.class);
    // A clickable view is first looked up untyped and then cast for the field, so one lookup
    // serves both the field and the listener.
    view= Utils.findRequiredView(source, R.id.scan_business_bottle, "field 'mScanBusinessBottle' and method 'onViewClicked'");
    target.mScanBusinessBottle = Utils.castView(view, R.id.scan_business_bottle, "field 'mScanBusinessBottle'", ImageView.class);
    viewScanBusinessBottle=view;
    // The debouncing listener drops clicks that arrive in quick succession; every clickable view
    // forwards to the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBusinessRv = Utils.findRequiredViewAsType(source, R.id.business_rv, "field 'mBusinessRv'", RecyclerView.class);
    view=Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    viewSubmit=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAgentCount = Utils.findRequiredViewAsType(source, R.id.agent_count, "field 'mAgentCount'", TextView.class);
    view=Utils.findRequiredView(source, R.id.scan_agent_bottle, "field 'mScanAgentBottle' and method 'onViewClicked'");
    target.mScanAgentBottle = Utils.castView(view, R.id.scan_agent_bottle, "field 'mScanAgentBottle'", ImageView.class);
    viewScanAgentBottle=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAgentRv = Utils.findRequiredViewAsType(source, R.id.agent_rv, "field 'mAgentRv'", RecyclerView.class);
    target.mBottleTotal = Utils.findRequiredViewAsType(source, R.id.bottle_total, "field 'mBottleTotal'", EditText.class);
    // Bound for its click only: no activity field receives this view.
    view=Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    viewLeftBreakTv=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransportationOrderDetailsActivity target = this.target;
    // target is read once into a local and the field is nulled first, so a second unbind fails
    // fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

		// Nulling the activity's fields leaves the activity holding no references to a released
		// layout.
		target.mTitleTv = null;
		target.mStoreTitle = null;
		target.mStoreBottleCount = null;
		target.mStoreBottleRv = null;
		target.mBusinessTitle = null;
		target.mBusinessCount = null;
		target.mScanBusinessBottle = null;
		target.mBusinessRv = null;
		target.mSubmit = null;
		target.mAgentCount = null;
		target.mScanAgentBottle = null;
		target.mAgentRv = null;
		target.mBottleTotal = null;

    // Listeners are removed before the views are dropped, because each anonymous listener captures
    // the activity and would keep it reachable from the view.
    viewScanBusinessBottle.setOnClickListener(null);
    viewScanBusinessBottle = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    viewScanAgentBottle.setOnClickListener(null);
    viewScanAgentBottle = null;

    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
  }
}
