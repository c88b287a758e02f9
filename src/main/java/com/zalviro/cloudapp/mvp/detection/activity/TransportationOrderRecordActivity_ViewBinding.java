/*
 * Connects the record list layout to a TransportationOrderRecordActivity. The constructor finds
 * the title, list and refresh views, stores them in the activity's fields, and routes clicks on
 * the two title icons and the back view to the activity's onViewClicked. unbind clears those
 * fields and detaches the three listeners, and it may run only once.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransportationOrderRecordActivity_ViewBinding implements Unbinder {
  public TransportationOrderRecordActivity target;

  /**
   * Kept only so that unbind can remove the listeners; the back view has no activity field.
   */
  public View viewTitleRightIv;

  public View viewTitleRight2Iv;

  public View viewLeftBreakTv;

  public TransportationOrderRecordActivity_ViewBinding(
      final TransportationOrderRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view=Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    viewTitleRightIv=view;
    // Each debouncing listener forwards to the same handler, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.title_right2_iv, "field 'mTitleRight2Iv' and method 'onViewClicked'");
    target.mTitleRight2Iv = Utils.castView(view, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
    viewTitleRight2Iv=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // Required lookups throw if the id is missing or the type differs, so the layout must contain
    // every id used here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view=Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
    viewLeftBreakTv=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransportationOrderRecordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

		target.mTitleTv = null;
		target.mTitleRightIv = null;
		target.mTitleRight2Iv = null;
		target.mRv = null;
		target.mRefreshLayout = null;

    // The listeners capture the activity, so removing them stops the views from holding it.
    viewTitleRightIv.setOnClickListener(null);
    viewTitleRightIv = null;

    viewTitleRight2Iv.setOnClickListener(null);
    viewTitleRight2Iv = null;

    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
  }
}
