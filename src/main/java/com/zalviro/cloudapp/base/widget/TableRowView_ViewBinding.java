/*
 * Connects a TableRowView to its inflated views: each required view is looked up by id and stored
 * in the target's fields. The spec label and the delete icon get debounced click listeners that
 * forward to onViewClicked. unbind clears those fields and listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.zalviro.cloudapp.base.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class TableRowView_ViewBinding implements Unbinder {
  public TableRowView target;

  public View bottleSpecView;

  public View deleteView;

  @UiThread
  public TableRowView_ViewBinding(TableRowView target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is absent from source or the
    // view has another type, so a mismatched layout fails here at bind time.
    target.mTabRowHeader = Utils.findRequiredViewAsType(source, R.id.tabRowHeader, "field 'mTabRowHeader'", LinearLayout.class);
    target.mTabRow = Utils.findRequiredViewAsType(source, R.id.tabRow, "field 'mTabRow'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bottleSpec, "field 'mBottleSpec' and method 'onViewClicked'");
    target.mBottleSpec = Utils.castView(view, R.id.bottleSpec, "field 'mBottleSpec'", TextView.class);
    // Kept so that unbind can detach the listener without going through the target's fields, which
    // it nulls.
    bottleSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBottleEnterpriseNo = Utils.findRequiredViewAsType(source, R.id.bottleEnterpriseNo, "field 'mBottleEnterpriseNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TableRowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the clearing marks the binding as spent, so any later unbind call
    // throws.
    this.target = null;

    target.mTabRowHeader = null;
    target.mTabRow = null;
    target.mBottleSpec = null;
    target.mBottleEnterpriseNo = null;
    target.mDelete = null;

    bottleSpecView.setOnClickListener(null);
    bottleSpecView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
