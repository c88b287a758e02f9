/*
 * Binds ServiceNoticeDialog's action button, close icon and explanation text from the inflated
 * view and routes clicks on the button and the icon to the dialog's onViewClicked. All three ids
 * must exist with the right types, or the constructor throws. unbind runs once: it clears the
 * target, nulls the three fields, then detaches and forgets the two listened views.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class ServiceNoticeDialog_ViewBinding implements Unbinder {

  public ServiceNoticeDialog target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  public View openingServiceView;

  public View closeIvView;

  public ServiceNoticeDialog_ViewBinding(final ServiceNoticeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.opening_service, "field 'mOpeningService' and method 'onViewClicked'");
    target.mOpeningService = Utils.castView(view, R.id.opening_service, "field 'mOpeningService'", Button.class);
    openingServiceView = view;
    // Debouncing keeps a quick double tap from calling the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onViewClicked'");
    target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookup with no listener, since the explanation text is only written to, never clicked.
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'mExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceNoticeDialog target = this.target;
    // Throws on a repeated unbind rather than dereferencing the view fields nulled by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpeningService = null;
    target.mCloseIv = null;
    target.mExplain = null;

    // Removing the listener breaks the link from the view back to the dialog through the anonymous
    // listener.
    openingServiceView.setOnClickListener(null);
    openingServiceView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
