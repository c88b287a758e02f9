/*
 * Finds each view of the dialog's content by id, stores it into the dialog's fields, and routes
 * clicks on the two buttons to the dialog's onViewClicked. The constructor does all of the binding
 * at once. unbind() undoes it by nulling every field and detaching both click listeners, and it
 * may run only once.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

/**
 * Binds UpdateBottleWeightDialog's view fields (ButterKnife.bind(this, contentView) looks this class up); both buttons
 * go to onViewClicked.
 */
public class UpdateBottleWeightDialog_ViewBinding implements Unbinder {

  /**
   * unbind() sets this to null, which is how a second unbind call is detected.
   */
  public UpdateBottleWeightDialog target;

  /**
   * Kept so that unbind() can remove the listener from this view after the dialog's own field has
   * been nulled.
   */
  public View btnSelectNegativeView;

  public View btnSelectPositiveView;

  public UpdateBottleWeightDialog_ViewBinding(final UpdateBottleWeightDialog target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type. Layout ids and field types must therefore stay in step.
    target.mTxtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txt_dialog_title, "field 'mTxtDialogTitle'", TextView.class);
    target.mPelriBexNo = Utils.findRequiredViewAsType(source, R.id.bottle_label_no, "field 'mPelriBexNo'", TextView.class);
    target.mEnterpriseSteelNo = Utils.findRequiredViewAsType(source, R.id.enterpriseSteelNo, "field 'mEnterpriseSteelNo'", TextView.class);
    target.mCreateCode = Utils.findRequiredViewAsType(source, R.id.create_code, "field 'mCreateCode'", TextView.class);
    target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.create_date, "field 'mCreateDate'", TextView.class);
    target.mCreateDateLl = Utils.findRequiredViewAsType(source, R.id.create_date_ll, "field 'mCreateDateLl'", LinearLayout.class);
    target.mTxtDialogTip = Utils.findRequiredViewAsType(source, R.id.txt_dialog_tip, "field 'mTxtDialogTip'", EditText.class);
    // The button is fetched as a plain View first, so one reference can be cast into the field and
    // also receive the listener. The description string names both the field and the method for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.btn_selectNegative, "field 'mBtnSelectNegative' and method 'onViewClicked'");
    target.mBtnSelectNegative = Utils.castView(view, R.id.btn_selectNegative, "field 'mBtnSelectNegative'", TextView.class);
    btnSelectNegativeView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread runs its
    // posted re-enable, so a very fast double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_selectPositive, "field 'mBtnSelectPositive' and method 'onViewClicked'");
    target.mBtnSelectPositive = Utils.castView(view, R.id.btn_selectPositive, "field 'mBtnSelectPositive'", TextView.class);
    btnSelectPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOrgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'mOrgName'", TextView.class);
    target.mModelTv = Utils.findRequiredViewAsType(source, R.id.modelTv, "field 'mModelTv'", TextView.class);
    target.mSpecificationsTv = Utils.findRequiredViewAsType(source, R.id.specificationsTv, "field 'mSpecificationsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateBottleWeightDialog target = this.target;
    // A second call fails here rather than reaching listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTxtDialogTitle = null;
    target.mPelriBexNo = null;
    target.mEnterpriseSteelNo = null;
    target.mCreateCode = null;
    target.mCreateDate = null;
    target.mCreateDateLl = null;
    target.mTxtDialogTip = null;
    target.mBtnSelectNegative = null;
    target.mBtnSelectPositive = null;
    target.mOrgName = null;
    target.mModelTv = null;
    target.mSpecificationsTv = null;
    // Clearing the listeners means the views no longer hold the anonymous listener and, through
    // it, the dialog.
    btnSelectNegativeView.setOnClickListener(null);
    btnSelectNegativeView = null;
    btnSelectPositiveView.setOnClickListener(null);
    btnSelectPositiveView = null;
  }
}
