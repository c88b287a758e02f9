/*
 * Binds the views of an add-manufacturer row into the public fields of its holder and releases
 * them again. The constructor looks up each view by id in the inflated row. unbind() nulls those
 * fields and may succeed only once per binding.
 */
package com.zalviro.cloudapp.mvp.my.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class AddManufacturersAdapter$ManufacturersHolder_ViewBinding implements Unbinder {
  public AddManufacturersAdapter.ManufacturersHolder target;

  public AddManufacturersAdapter$ManufacturersHolder_ViewBinding(AddManufacturersAdapter.ManufacturersHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type; the
    // quoted text names the field in that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    AddManufacturersAdapter.ManufacturersHolder target = this.target;
    // Clearing target before the fields makes a second unbind() call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.rlDelete = null;
    target.viewLine = null;
  }
}
