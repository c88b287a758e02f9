/*
 * Looks up the views of a WorkerClInfoCountActivity layout by id, stores them in the activity's
 * fields, and sends taps on five of them to the activity's single onViewClicked handler. The
 * constructor must run only once the activity's layout is in place under source, because every
 * lookup is required and fails on a missing id or a wrong type. The binding keeps the five
 * clickable views in its own fields. That lets unbind detach their listeners after it has already
 * cleared the activity's fields. unbind may be called only once per binding.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleChart01View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target until unbind runs; a null target marks the binding as already cleared.
 */
public class WorkerClInfoCountActivity_ViewBinding implements Unbinder {
  public WorkerClInfoCountActivity target;

  /**
   * Each of these five fields keeps one clickable view, so unbind can still remove its listener
   * after the activity's field for that view has been set to null.
   */
  public View leftBreakTvView;

  public View warehouseView;

  public View deliveryView;

  public View customerView;

  public View recoveryView;

  /**
   * source is the root searched for every id. ButterKnife's Utils.findRequiredView throws
   * IllegalStateException, quoting the description string, when an id is absent. castView and
   * findRequiredViewAsType throw when the view is not of the expected class. So a layout change
   * that drops or retypes any of these views fails here, during binding, rather than later.
   */
  public WorkerClInfoCountActivity_ViewBinding(final WorkerClInfoCountActivity target,
      View source) {
    this.target = target;

    View view;
    // A clickable view is found once into the shared local view, then cast into the activity field
    // and kept in a binding field. The listener and the unbind step need that same object.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap does not call onViewClicked twice. All five listeners call
    // the same method, which must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    // mTitleLine is bound as a plain View with no type check, unlike the views around it.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mOrgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'mOrgName'", TextView.class);
    target.mLabel1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'mLabel1'", TextView.class);
    target.mLabel2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'mLabel2'", TextView.class);
    target.mLabel3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'mLabel3'", TextView.class);
    target.mLabel4 = Utils.findRequiredViewAsType(source, R.id.label4, "field 'mLabel4'", TextView.class);
    target.mCircle1 = Utils.findRequiredViewAsType(source, R.id.circle1, "field 'mCircle1'", CircleChart01View.class);
    target.mCircle2 = Utils.findRequiredViewAsType(source, R.id.circle2, "field 'mCircle2'", CircleChart01View.class);
    target.mCircle3 = Utils.findRequiredViewAsType(source, R.id.circle3, "field 'mCircle3'", CircleChart01View.class);
    target.mCircle4 = Utils.findRequiredViewAsType(source, R.id.circle4, "field 'mCircle4'", CircleChart01View.class);
    // Each of the four items follows the same find, cast, keep and listen sequence as the back
    // text view, cast to StatisticsItemView.
    view = Utils.findRequiredView(source, R.id.warehouse, "field 'mWarehouse' and method 'onViewClicked'");
    target.mWarehouse = Utils.castView(view, R.id.warehouse, "field 'mWarehouse'", StatisticsItemView.class);
    warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery, "field 'mDelivery' and method 'onViewClicked'");
    target.mDelivery = Utils.castView(view, R.id.delivery, "field 'mDelivery'", StatisticsItemView.class);
    deliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer, "field 'mCustomer' and method 'onViewClicked'");
    target.mCustomer = Utils.castView(view, R.id.customer, "field 'mCustomer'", StatisticsItemView.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recovery, "field 'mRecovery' and method 'onViewClicked'");
    target.mRecovery = Utils.castView(view, R.id.recovery, "field 'mRecovery'", StatisticsItemView.class);
    recoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout is bound last and gets no listener here, so any refresh callback has to
    // be set outside this binding.
    target.mRefreshSv = Utils.findRequiredViewAsType(source, R.id.refresh_sv, "field 'mRefreshSv'", SwipeRefreshLayout.class);
  }

  /**
   * Sets target to null before clearing anything, so a second call hits the IllegalStateException
   * instead of repeating the work. The activity's view fields are dropped first. Then each kept
   * clickable view loses its listener, which releases the anonymous listener's captured reference
   * to the activity.
   */
  @Override
  public void unbind() {
    WorkerClInfoCountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mOrgName = null;
    target.mLabel1 = null;
    target.mLabel2 = null;
    target.mLabel3 = null;
    target.mLabel4 = null;
    target.mCircle1 = null;
    target.mCircle2 = null;
    target.mCircle3 = null;
    target.mCircle4 = null;
    target.mWarehouse = null;
    target.mDelivery = null;
    target.mCustomer = null;
    target.mRecovery = null;
    target.mRefreshSv = null;

    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    warehouseView.setOnClickListener(null);
    warehouseView = null;
    deliveryView.setOnClickListener(null);
    deliveryView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    recoveryView.setOnClickListener(null);
    recoveryView = null;
  }
}
