/*
 * Connects the views of MaintainReportActivity to its fields and click handler. The constructor
 * looks up each id in the given root view and casts it to the field's type. Every clickable view
 * gets a debounced listener that forwards to the activity's onViewClicked, and it is also kept in
 * a field of this class. unbind clears the activity's fields and detaches those listeners. It may
 * run only once per binding.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MaintainReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  public MaintainReportActivity target;

  /**
   * Each view that has a click listener is stored here so that unbind can remove the listener even
   * after the activity field is cleared.
   */
  public View viewLeftBreakTv;

  public View viewReasonMaintain;

  public View viewCustomerAddress;

  public View viewReasonOther;

  public View viewReasonLeak;

  public View viewResultSuggest;

  public View viewResultFix;

  public View viewResultUnFix;

  public View viewSubmit;

  /**
   * Lookups run in a fixed order, and a missing or wrongly typed view fails at the first bad id
   * with the description string naming the field.
   */
  public MaintainReportActivity_ViewBinding(final MaintainReportActivity target, View source) {
    this.target = target;

    View view;
    // The description mentions both the field and the method because this view serves both of
    // them.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
    target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    // Every click target forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are only assigned; they get no listener and have no stored view field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone, "field 'tvCustomerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCustomerAddress, "field 'tvCustomerAddress' and method 'onViewClicked'");
    target.tvCustomerAddress = Utils.castView(view, R.id.tvCustomerAddress, "field 'tvCustomerAddress'", TextView.class);
    viewCustomerAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResultFix, "field 'tvResultFix' and method 'onViewClicked'");
    target.tvResultFix = Utils.castView(view, R.id.tvResultFix, "field 'tvResultFix'", TextView.class);
    viewResultFix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResultUnFix, "field 'tvResultUnFix' and method 'onViewClicked'");
    target.tvResultUnFix = Utils.castView(view, R.id.tvResultUnFix, "field 'tvResultUnFix'", TextView.class);
    viewResultUnFix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResultSuggest, "field 'tvResultSuggest' and method 'onViewClicked'");
    target.tvResultSuggest = Utils.castView(view, R.id.tvResultSuggest, "field 'tvResultSuggest'", TextView.class);
    viewResultSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description text is an EditText, the only view here not bound as a TextView.
    target.etHandSuggest = Utils.findRequiredViewAsType(source, R.id.etHandSuggest, "field 'etHandSuggest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReasonLeak, "field 'tvReasonLeak' and method 'onViewClicked'");
    target.tvReasonLeak = Utils.castView(view, R.id.tvReasonLeak, "field 'tvReasonLeak'", TextView.class);
    viewReasonLeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReasonMaintain, "field 'tvReasonMaintain' and method 'onViewClicked'");
    target.tvReasonMaintain = Utils.castView(view, R.id.tvReasonMaintain, "field 'tvReasonMaintain'", TextView.class);
    viewReasonMaintain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReasonOther, "field 'tvReasonOther' and method 'onViewClicked'");
    target.tvReasonOther = Utils.castView(view, R.id.tvReasonOther, "field 'tvReasonOther'", TextView.class);
    viewReasonOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases every reference the binding created so the activity and its views can be freed.
   */
  @Override
  public void unbind() {
    MaintainReportActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen bound fields on the activity are nulled, so any later use of them by the
    // activity would hit null.
    target.leftBreakTv = null;
    target.titleTv = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvCustomerAddress = null;
    target.tvResultFix = null;
    target.tvResultUnFix = null;
    target.tvResultSuggest = null;
    target.etHandSuggest = null;
    target.tvSubmit = null;
    target.tvReasonLeak = null;
    target.tvReasonMaintain = null;
    target.tvReasonOther = null;

    // Listeners are removed from the stored views because each anonymous listener holds the
    // activity; each view field is then dropped.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewCustomerAddress.setOnClickListener(null);
    viewCustomerAddress = null;
    viewResultFix.setOnClickListener(null);
    viewResultFix = null;
    viewResultUnFix.setOnClickListener(null);
    viewResultUnFix = null;
    viewResultSuggest.setOnClickListener(null);
    viewResultSuggest = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewReasonLeak.setOnClickListener(null);
    viewReasonLeak = null;
    viewReasonMaintain.setOnClickListener(null);
    viewReasonMaintain = null;
    viewReasonOther.setOnClickListener(null);
    viewReasonOther = null;
  }
}
