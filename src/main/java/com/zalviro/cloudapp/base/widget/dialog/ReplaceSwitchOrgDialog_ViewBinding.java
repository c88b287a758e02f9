/*
 * Wires the views of the replace-org dialog layout into fields of ReplaceSwitchOrgDialog and sends
 * clicks on four of them to that dialog's single onViewClicked handler. The constructor does all
 * lookups and listener registration at once, so every listed view must exist in the source tree.
 * unbind is the matching teardown: it clears the dialog's fields, detaches each listener and
 * forgets the target. It may run only once per binding instance.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;

public class ReplaceSwitchOrgDialog_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and nulled by unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  public ReplaceSwitchOrgDialog target;

  /**
   * Kept only so unbind can detach the click listener from this view; the other three view fields
   * serve the same purpose.
   */
  public View valveOrgLlView;

  public View valveOrgNameView;

  public View btnCancelView;

  public View confirmBtnView;

  public ReplaceSwitchOrgDialog_ViewBinding(final ReplaceSwitchOrgDialog target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or it is not a TextView; the quoted string only names
    // the field in that error message.
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    // Looked up once as a plain View so the same instance can both be cast into the typed field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.valveOrgLl, "field 'mValveOrgLl' and method 'onViewClicked'");
    target.mValveOrgLl = Utils.castView(view, R.id.valveOrgLl, "field 'mValveOrgLl'", LinearLayout.class);
    valveOrgLlView = view;
    // A debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once; all
    // four views share that handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.valveOrgName, "field 'mValveOrgName' and method 'onViewClicked'");
    target.mValveOrgName = Utils.castView(view, R.id.valveOrgName, "field 'mValveOrgName'", ComboBox.class);
    valveOrgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceSwitchOrgDialog target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, a repeated unbind still reports the bindings
    // as cleared.
    this.target = null;

    target.mContentTv = null;
    target.mValveOrgLl = null;
    target.mValveOrgName = null;
    target.mBtnCancel = null;
    target.mConfirmBtn = null;

    // Removing the listener drops the anonymous listener's reference to the dialog, so the view no
    // longer keeps the dialog reachable.
    valveOrgLlView.setOnClickListener(null);
    valveOrgLlView = null;
    valveOrgNameView.setOnClickListener(null);
    valveOrgNameView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
