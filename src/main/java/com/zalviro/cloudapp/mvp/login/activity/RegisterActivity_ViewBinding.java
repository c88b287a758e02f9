/*
 * Connects RegisterActivity's view fields to the inflated layout and sends clicks on five of those
 * views to the activity's onViewClicked. The constructor finds each view by id and assigns it to
 * the matching field on the target. It then attaches a debouncing listener to each clickable view.
 * Each listener holds the activity, and unbind detaches the listeners and clears every field,
 * exactly once.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds RegisterActivity's fields and its onViewClicked handler, as the other *_ViewBinding classes do.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already cleared.
   */
  public RegisterActivity target;

  /**
   * Remembers which views received listeners, so unbind can detach exactly those views.
   */
  public View[] clickViews;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // type. A removed or renamed id therefore fails at bind time rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", EditText.class);
    target.mUserSms = Utils.findRequiredViewAsType(source, R.id.user_sms, "field 'mUserSms'", EditText.class);
    target.mGetSms = Utils.findRequiredViewAsType(source, R.id.get_sms, "field 'mGetSms'", TextView.class);
    target.mUserPwd = Utils.findRequiredViewAsType(source, R.id.user_pwd, "field 'mUserPwd'", EditText.class);
    target.mConfirmUserPwd = Utils.findRequiredViewAsType(source, R.id.confirm_user_pwd, "field 'mConfirmUserPwd'", EditText.class);
    target.mSubmitData = Utils.findRequiredViewAsType(source, R.id.submit_data, "field 'mSubmitData'", Button.class);
    target.mTvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'mTvWoman'", TextView.class);
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    target.mTextView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'mTextView13'", TextView.class);
    // The listed fields must be assigned above this line, because the array reads them from
    // target.
    clickViews = new View[]{target.mGetSms, target.mTextView13, target.mTvWoman, target.mTvMan, target.mSubmitData};
    for (View view : clickViews) {
      // Debouncing drops rapid repeat taps, so a double tap on submit or get-SMS reaches
      // onViewClicked once, with the tapped view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind throws here, before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Listeners are removed before the fields are nulled, while clickViews still holds the views.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    target.mTitle = null;
    target.mToolbar = null;
    target.mUserPhone = null;
    target.mUserSms = null;
    target.mGetSms = null;
    target.mUserPwd = null;
    target.mConfirmUserPwd = null;
    target.mSubmitData = null;
    target.mTvWoman = null;
    target.mTvMan = null;
    target.mCheckBox = null;
    target.mTextView13 = null;
  }
}
