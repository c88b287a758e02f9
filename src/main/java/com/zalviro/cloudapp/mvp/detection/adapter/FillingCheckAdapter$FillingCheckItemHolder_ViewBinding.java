/*
 * Attaches the icon, fill-time text, label and content views of a FillingCheckItemHolder by id,
 * failing on a missing or mistyped view. unbind clears them again and throws if called a second
 * time, because target is already null by then.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class FillingCheckAdapter$FillingCheckItemHolder_ViewBinding implements Unbinder {
   public FillingCheckAdapter.FillingCheckItemHolder target;

   public FillingCheckAdapter$FillingCheckItemHolder_ViewBinding(FillingCheckAdapter.FillingCheckItemHolder target, View source) {
      this.target = target;
      target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mItemIcon'", ImageView.class);
      target.mFillScaleTime = Utils.findRequiredViewAsType(source, R.id.fillScaleTime, "field 'mFillScaleTime'", TextView.class);
      target.mItemLabelName = Utils.findRequiredViewAsType(source, R.id.item_label_name, "field 'mItemLabelName'", TextView.class);
      target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", TextView.class);
   }

   @Override
   public void unbind() {
      FillingCheckAdapter.FillingCheckItemHolder target = this.target;
      // Copying target to a local before nulling the field lets the views be cleared after the
      // instance reference is already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mItemIcon = null;
      target.mFillScaleTime = null;
      target.mItemLabelName = null;
      target.mItemContent = null;
   }
}
