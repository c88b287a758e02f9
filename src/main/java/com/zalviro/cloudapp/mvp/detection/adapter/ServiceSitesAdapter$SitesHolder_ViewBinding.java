/*
 * Binds the spec label, number field and delete icon of one site bottle row to the holder's
 * fields, and clears them again. unbind() sets all three fields to null and drops the holder
 * reference, and a second call is rejected.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class ServiceSitesAdapter$SitesHolder_ViewBinding implements Unbinder {
  public ServiceSitesAdapter.SitesHolder target;

  public ServiceSitesAdapter$SitesHolder_ViewBinding(ServiceSitesAdapter.SitesHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is not of
    // the requested type.
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceSitesAdapter.SitesHolder target = this.target;
    // A null target means unbind() already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpec = null;
    target.etNumber = null;
    target.ivDelete = null;
  }
}
