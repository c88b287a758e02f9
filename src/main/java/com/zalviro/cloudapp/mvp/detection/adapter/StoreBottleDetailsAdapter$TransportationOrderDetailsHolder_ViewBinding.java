/*
 * Connects a store row holder to the views of its inflated row. The constructor looks up each
 * child view by id, casts it, and stores it in the holder's public fields. unbind later clears
 * those fields. The holder stays in target between the two calls, so unbind must come after
 * construction and run only once.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class StoreBottleDetailsAdapter$TransportationOrderDetailsHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. After that it is null, which marks the bindings as
   * cleared.
   */
  public StoreBottleDetailsAdapter.TransportationOrderDetailsHolder target;

  public StoreBottleDetailsAdapter$TransportationOrderDetailsHolder_ViewBinding(StoreBottleDetailsAdapter.TransportationOrderDetailsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different type. The row layout must therefore contain all eight ids.
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mStoreBottleStatus = Utils.findRequiredViewAsType(source, R.id.storeBottleStatus, "field 'mStoreBottleStatus'", TextView.class);
    target.mStoreIcon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'mStoreIcon'", ImageView.class);
    target.mBottleCount = Utils.findRequiredViewAsType(source, R.id.bottle_count, "field 'mBottleCount'", TextView.class);
    target.mToMore = Utils.findRequiredViewAsType(source, R.id.to_more, "field 'mToMore'", ImageView.class);
    target.mAddStoreLl = Utils.findRequiredViewAsType(source, R.id.add_store_ll, "field 'mAddStoreLl'", LinearLayout.class);
    target.mStoreBottleInfo = Utils.findRequiredViewAsType(source, R.id.store_bottle_info, "field 'mStoreBottleInfo'", RelativeLayout.class);
    // The divider is kept as a plain View, so no cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    StoreBottleDetailsAdapter.TransportationOrderDetailsHolder target = this.target;
    // A second unbind call throws here instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.mStoreName = null;
    target.mStoreBottleStatus = null;
    target.mStoreIcon = null;
    target.mBottleCount = null;
    target.mToMore = null;
    target.mAddStoreLl = null;
    target.mStoreBottleInfo = null;
    target.mLine = null;
  }
}
