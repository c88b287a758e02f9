/*
 * Wires DefaultInfoListActivity's fields to views in the inflated layout: the title text, the add
 * text and the list. Both the add text and the back view route clicks to the activity's
 * onViewClicked. The constructor does all lookups up front. unbind then drops the view references
 * and click listeners so the views no longer call into the activity.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class DefaultInfoListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  public DefaultInfoListActivity target;

  public View viewLeftBreakTv;

  public View viewRight1Tv;

  public DefaultInfoListActivity_ViewBinding(final DefaultInfoListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.right1_tv, "field 'mRight1Tv' and method 'onViewClicked'");
    target.mRight1Tv = Utils.castView(view, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    viewRight1Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The back view has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    viewLeftBreakTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultInfoListActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRv = null;

    // Removing the listeners stops a late click from reaching an activity whose fields are already
    // nulled.
    viewRight1Tv.setOnClickListener(null);
    viewRight1Tv = null;
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
  }
}
