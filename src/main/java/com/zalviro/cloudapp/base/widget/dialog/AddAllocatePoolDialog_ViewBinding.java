/*
 * Connects an AddAllocatePoolDialog to the views in its content layout. The name and capacity
 * inputs, both radio buttons, the title and both action texts are looked up by id and stored in
 * the dialog's fields. Cancel and confirm get debounced click listeners that forward to
 * onViewClicked. All fields are set before the constructor returns, which lets initView attach its
 * listener to rbCheck straight after binding. unbind clears the fields and detaches both
 * listeners, and it throws IllegalStateException if called a second time.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class AddAllocatePoolDialog_ViewBinding implements Unbinder {
  public AddAllocatePoolDialog target;

  public View tvCancelView;

  public View tvSureView;

  @UiThread
  public AddAllocatePoolDialog_ViewBinding(AddAllocatePoolDialog target, View source) {
    this.target = target;

    target.etPoolName = Utils.findRequiredViewAsType(source, R.id.etPoolName, "field 'etPoolName'", EditText.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rbNormal, "field 'rbNormal'", RadioButton.class);
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rbCheck, "field 'rbCheck'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
    // does not run onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPoolMaxCount = Utils.findRequiredViewAsType(source, R.id.etPoolMaxCount, "field 'etPoolMaxCount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAllocatePoolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPoolName = null;
    target.rbNormal = null;
    target.rbCheck = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.tvTitle = null;
    target.etPoolMaxCount = null;

    // The saved views are used here, not the target's fields, because those fields were just set
    // to null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
