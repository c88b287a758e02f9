/*
 * Attaches click handlers for PDAStatementOfAccountActivity and fills its title and list fields.
 * Both the back view and the "end" view call onViewClicked with the clicked view, so the activity
 * can switch on its id. unbind clears the fields and both listeners, and it may run only once.
 */
package com.zalviro.cloudapp.mvp.scan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class PDAStatementOfAccountActivity_ViewBinding implements Unbinder {
  public PDAStatementOfAccountActivity target;

  public View viewLeftBreakTv;

  public View viewEnd;

  public PDAStatementOfAccountActivity_ViewBinding(final PDAStatementOfAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The back view gets only a click handler, and no field of the activity is set for it.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    viewLeftBreakTv = view;
    // The debouncing listener drops quick repeat taps, and the clicked view is passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "method 'onViewClicked'");
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PDAStatementOfAccountActivity target = this.target;
    // Calling unbind again throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRv = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
  }
}
