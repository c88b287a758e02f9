/*
 * Fills the manufacturer-list row holder's view fields by looking up each view by id in the row,
 * and nulls them on unbind(), which throws if called a second time.
 */
package com.zalviro.cloudapp.mvp.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class ManufacturersAdapter$ManufacturersHolder_ViewBinding implements Unbinder {
  public ManufacturersAdapter.ManufacturersHolder target;

  public ManufacturersAdapter$ManufacturersHolder_ViewBinding(ManufacturersAdapter.ManufacturersHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the quoted field name.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ManufacturersAdapter.ManufacturersHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.viewLine = null;
    target.tvDelete = null;
  }
}
