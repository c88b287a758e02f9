/*
 * Wires the activity's views and click handlers from a source view. Each required view is looked
 * up by id with a field or method label for the error when it is missing. The four view fields are
 * set on the target, and the back, call and confirm views all route clicks to onViewClicked. The
 * three clickable views are kept so unbind can detach their listeners.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalviro.cloudapp.R;

public class OrderLocationActivity_ViewBinding implements Unbinder {
  public OrderLocationActivity target;

  public View viewLeftBreak;

  public View viewCallPhone;

  public View viewConfirm;

  /**
   * ButterKnife's debouncing listener ignores rapid repeat clicks on these views, on top of the
   * notified guard for confirm.
   */
  public OrderLocationActivity_ViewBinding(final OrderLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mWorkerName = Utils.findRequiredViewAsType(source, R.id.workerName, "field 'mWorkerName'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    viewLeftBreak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone, "method 'onViewClicked'");
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Works only once: it clears target first and throws IllegalStateException on a second call. It
   * then nulls the bound fields, including mMapView, and detaches all three click listeners.
   */
  @Override
  public void unbind() {
    OrderLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMapView = null;
    target.mWorkerName = null;
    target.mRemark = null;

    viewLeftBreak.setOnClickListener(null);
    viewLeftBreak = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
