/*
 * Connects an AddInspectDialog to its views: the title and tips texts, the three inputs, both
 * buttons, the gender radio buttons and the three spinners are looked up by id and stored in the
 * dialog's public fields. Cancel, save and both gender buttons get debounced click listeners that
 * forward to onViewClicked, and this object keeps the views that carry them. unbind clears all
 * twelve fields, detaches the four listeners, and can run only once.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

public class AddInspectDialog_ViewBinding implements Unbinder {
  public AddInspectDialog target;

  /**
   * These four View fields keep the clickable views, so unbind can remove their listeners after it
   * has nulled the target's fields.
   */
  public View cancelView;

  public View saveView;

  public View userIsBoyView;

  public View userIsGirlView;

  @UiThread
  public AddInspectDialog_ViewBinding(AddInspectDialog target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
    // The inputs are looked up as ClearEditTextView, so the layout must use that class for these
    // ids or binding throws.
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", ClearEditTextView.class);
    target.mUserPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_phone_et, "field 'mUserPhoneEt'", ClearEditTextView.class);
    target.mUserAddressEt = Utils.findRequiredViewAsType(source, R.id.user_address_et, "field 'mUserAddressEt'", ClearEditTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The gender radio buttons also get a click listener, so a tap on either one reaches
    // onViewClicked as well as changing its checked state.
    view = Utils.findRequiredView(source, R.id.user_is_boy, "field 'mUserIsBoy' and method 'onViewClicked'");
    target.mUserIsBoy = Utils.castView(view, R.id.user_is_boy, "field 'mUserIsBoy'", RadioButton.class);
    userIsBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_is_girl, "field 'mUserIsGirl' and method 'onViewClicked'");
    target.mUserIsGirl = Utils.castView(view, R.id.user_is_girl, "field 'mUserIsGirl'", RadioButton.class);
    userIsGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The spinners get no listener here; only their references are stored.
    target.mUserProvinceSp = Utils.findRequiredViewAsType(source, R.id.user_province_sp, "field 'mUserProvinceSp'", Spinner.class);
    target.mUserCitySp = Utils.findRequiredViewAsType(source, R.id.user_city_sp, "field 'mUserCitySp'", Spinner.class);
    target.mUserAreaSp = Utils.findRequiredViewAsType(source, R.id.user_area_sp, "field 'mUserAreaSp'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInspectDialog target = this.target;
    // A second unbind finds target null and throws before touching the saved views, which the
    // first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTipsTv = null;
    target.mUserNameEt = null;
    target.mUserPhoneEt = null;
    target.mUserAddressEt = null;
    target.mCancelTv = null;
    target.mSaveTv = null;
    target.mUserIsBoy = null;
    target.mUserIsGirl = null;
    target.mUserProvinceSp = null;
    target.mUserCitySp = null;
    target.mUserAreaSp = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    userIsBoyView.setOnClickListener(null);
    userIsBoyView = null;
    userIsGirlView.setOnClickListener(null);
    userIsGirlView = null;
  }
}
