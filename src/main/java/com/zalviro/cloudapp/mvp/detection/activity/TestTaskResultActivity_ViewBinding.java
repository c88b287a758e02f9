/*
 * Connects the deprecated TestTaskResultActivity to its layout. The constructor looks up each
 * required view in source by id, casts it to the declared type and assigns it to the matching
 * field on the target. Both the back view and the confirm view forward their clicks to
 * target.onViewClicked, which finishes the page or opens the confirmation dialog. unbind clears
 * every bound field and both listeners and throws if it is called a second time. Binding must
 * therefore run before the activity touches any of these fields, because until then they are null.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

public class TestTaskResultActivity_ViewBinding implements Unbinder {
  public TestTaskResultActivity target;

  public View leftBreakTvView;

  public View confirmView;

  public TestTaskResultActivity_ViewBinding(final TestTaskResultActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports both
    // uses in its error.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so one tap
    // triggers a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTestTotalTitle = Utils.findRequiredViewAsType(source, R.id.test_total_title, "field 'mTestTotalTitle'", TextView.class);
    target.mTestTotalTv = Utils.findRequiredViewAsType(source, R.id.test_total_tv, "field 'mTestTotalTv'", TextView.class);
    target.mTestModelTv = Utils.findRequiredViewAsType(source, R.id.test_model_tv, "field 'mTestModelTv'", TextView.class);
    target.mQualifiedCount = Utils.findRequiredViewAsType(source, R.id.qualified_count, "field 'mQualifiedCount'", TextView.class);
    target.mUnqualifiedCount = Utils.findRequiredViewAsType(source, R.id.unqualified_count, "field 'mUnqualifiedCount'", TextView.class);
    // Unlike the other activity's binding, the confirm view here fills the mConfirm field as well
    // as getting a click listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    // Kept so unbind can detach the listener later.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // TabLayout and ViewPager are bound here; the activity links them later in setupViewPager.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBottleOrgName = Utils.findRequiredViewAsType(source, R.id.bottle_org_name, "field 'mBottleOrgName'", TextView.class);
    target.mTestBatch = Utils.findRequiredViewAsType(source, R.id.test_batch, "field 'mTestBatch'", TextView.class);
    target.mToTestDate = Utils.findRequiredViewAsType(source, R.id.to_test_date, "field 'mToTestDate'", TextView.class);
    target.mTestDate = Utils.findRequiredViewAsType(source, R.id.test_date, "field 'mTestDate'", TextView.class);
    target.mConfirmLl = Utils.findRequiredViewAsType(source, R.id.confirm_ll, "field 'mConfirmLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestTaskResultActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure partway through still blocks a repeat unbind.
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mTestTotalTitle = null;
    target.mTestTotalTv = null;
    target.mTestModelTv = null;
    target.mQualifiedCount = null;
    target.mUnqualifiedCount = null;
    target.mConfirm = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBottleOrgName = null;
    target.mTestBatch = null;
    target.mToTestDate = null;
    target.mTestDate = null;
    target.mConfirmLl = null;

    // Listeners are removed after the fields are cleared, using the saved view references instead
    // of the activity fields, which are already null.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
