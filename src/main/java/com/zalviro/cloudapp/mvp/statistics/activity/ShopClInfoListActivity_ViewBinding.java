/*
 * Binds the views of ShopClInfoListActivity from a root view. The constructor looks up each
 * required id, stores the view in the activity's fields, and gives the back text and the title's
 * right icon debounced listeners that both call the activity's onViewClicked. Those two clickable
 * views are also kept in this object, so unbind, which may run only once, can detach their
 * listeners and then clear its own references and the activity's fields.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.google.android.material.tabs.TabLayout;

public class ShopClInfoListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a second unbind call is detected.
   */
  public ShopClInfoListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to TextView.
   */
  public View viewLeftBreakTv;

  public View viewTitleRightIv;

  public ShopClInfoListActivity_ViewBinding(final ShopClInfoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source lacks the id, and the description string names the field
    // and method in that failure message.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    viewTitleRightIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopClInfoListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mTitleRightIv = null;
    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewTitleRightIv.setOnClickListener(null);
    viewTitleRightIv = null;
  }
}
