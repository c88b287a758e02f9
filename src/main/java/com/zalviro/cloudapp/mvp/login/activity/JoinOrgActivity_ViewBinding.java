/*
 * Binds JoinOrgActivity's views and routes clicks on the enterprise, store, role and submit views
 * to its onViewClicked. Each clickable view is looked up by id, stored in a field of this binding
 * and given a debouncing listener that forwards the clicked view; the submit view gets only a
 * listener and no activity field. unbind clears the activity's fields, removes each stored
 * listener, and can run only once.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class JoinOrgActivity_ViewBinding implements Unbinder {
  public JoinOrgActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the other three view
   * fields.
   */
  public View enterpriseValueView;

  public View storeValueView;

  public View roleValueView;

  public View submitView;

  public JoinOrgActivity_ViewBinding(final JoinOrgActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // findRequiredView fails if the id is missing and castView fails if the view is not a
    // TextView, so a mismatched layout shows up at bind time.
    view = Utils.findRequiredView(source, R.id.enterprise_value, "field 'mEnterpriseValue' and method 'onViewClicked'");
    target.mEnterpriseValue = Utils.castView(view, R.id.enterprise_value, "field 'mEnterpriseValue'", TextView.class);
    enterpriseValueView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not open a screen or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_value, "field 'mStoreValue' and method 'onViewClicked'");
    target.mStoreValue = Utils.castView(view, R.id.store_value, "field 'mStoreValue'", TextView.class);
    storeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_value, "field 'mRoleValue' and method 'onViewClicked'");
    target.mRoleValue = Utils.castView(view, R.id.role_value, "field 'mRoleValue'", TextView.class);
    roleValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The name field takes no clicks, so it is bound by type only.
    target.mUserNameValue = Utils.findRequiredViewAsType(source, R.id.user_name_value, "field 'mUserNameValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_data, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JoinOrgActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mEnterpriseValue = null;
    target.mStoreValue = null;
    target.mRoleValue = null;
    target.mUserNameValue = null;

    // Removing the listeners drops the reference to the activity that each listener holds through
    // the captured target.
    enterpriseValueView.setOnClickListener(null);
    enterpriseValueView = null;
    storeValueView.setOnClickListener(null);
    storeValueView = null;
    roleValueView.setOnClickListener(null);
    roleValueView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
