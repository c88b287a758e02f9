/*
 * Connects the task activity to its layout: the constructor looks up each view by id, stores it in
 * the activity's fields, and routes eight clickable ids to onViewClicked through debouncing
 * listeners. unbind reverses that, nulling the activity's fields and detaching each listener, and
 * works once per binding.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class TransportationOrderCreateTaskActivity_ViewBinding implements Unbinder
{
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private TransportationOrderCreateTaskActivity target;
    /**
     * Kept only so unbind can remove the click listener from each view.
     */
    private View                                  viewBottleCountLl;
    private View                                  viewDeleteBtn;
    private View                                  viewLeftBreakTv;
    private View                                  viewLicensePlateLl;
    private View                                  viewDriverLl;
    private View                                  viewEscortLl;
    private View                                  viewPaperStripSealLl;
    private View                                  viewConfirmBtn;

    public TransportationOrderCreateTaskActivity_ViewBinding(TransportationOrderCreateTaskActivity target, View source)
    {
        this.target = target;

        // Each lookup requires a view of the given type under the id; the quoted text names the
        // field in the error raised otherwise.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mLicensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'mLicensePlate'", TextView.class);
        target.mDriver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'mDriver'", TextView.class);
        target.mEscort = Utils.findRequiredViewAsType(source, R.id.escort, "field 'mEscort'", TextView.class);
        target.mBottleCount = Utils.findRequiredViewAsType(source, R.id.bottle_count, "field 'mBottleCount'", TextView.class);
        target.mPaperStripSeal = Utils.findRequiredViewAsType(source, R.id.paper_strip_seal, "field 'mPaperStripSeal'", TextView.class);
        View view;
        // This view is both stored in a field and wired to the click handler, so it is found once
        // and then cast separately.
        view = Utils.findRequiredView(source, R.id.bottle_count_ll, "field 'mBottleCountLl' and method 'onViewClicked'");
        target.mBottleCountLl = Utils.castView(view, R.id.bottle_count_ll, "field 'mBottleCountLl'", LinearLayout.class);
        viewBottleCountLl = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked;
        // submitOrder's 3.5-second guard acts on top of this.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });

      view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'mDeleteBtn' and method 'onViewClicked'");
      target.mDeleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'mDeleteBtn'", Button.class);
      viewDeleteBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });

      // The remaining ids have no field in the activity; only their listener is set, and the view
      // is kept for unbind.
      view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
      viewLeftBreakTv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
      view = Utils.findRequiredView(source, R.id.license_plate_ll, "method 'onViewClicked'");
      viewLicensePlateLl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
      view = Utils.findRequiredView(source, R.id.driver_ll, "method 'onViewClicked'");
      viewDriverLl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
      view = Utils.findRequiredView(source, R.id.escort_ll, "method 'onViewClicked'");
      viewEscortLl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
      view = Utils.findRequiredView(source, R.id.paper_strip_seal_ll, "method 'onViewClicked'");
      viewPaperStripSealLl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
      // All eight listeners call the same onViewClicked, which tells the ids apart.
      view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
      viewConfirmBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });

    }

  /**
   * Clears everything the constructor set; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    TransportationOrderCreateTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mLicensePlate = null;
    target.mDriver = null;
    target.mEscort = null;
    target.mBottleCount = null;
    target.mPaperStripSeal = null;
    target.mBottleCountLl = null;
    target.mDeleteBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that reach the activity.
    viewBottleCountLl.setOnClickListener(null);
    viewBottleCountLl = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewLicensePlateLl.setOnClickListener(null);
    viewLicensePlateLl = null;
    viewDriverLl.setOnClickListener(null);
    viewDriverLl = null;
    viewEscortLl.setOnClickListener(null);
    viewEscortLl = null;
    viewPaperStripSealLl.setOnClickListener(null);
    viewPaperStripSealLl = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
