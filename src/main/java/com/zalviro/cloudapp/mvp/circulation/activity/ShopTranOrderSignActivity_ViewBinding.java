/*
 * Connects the signature activity's views to its fields and click handler, and removes those
 * connections on unbind. The constructor looks up the back text view, the title and the signature
 * view inside the given source view. Clicks on back, clear and save each go through their own
 * debounced listener to the one onViewClicked, which gets the clicked view and can tell them
 * apart. The three clickable views are kept in fields so unbind can detach their listeners. unbind
 * may run only once.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.GestureSignatureView;

public class ShopTranOrderSignActivity_ViewBinding implements Unbinder {
  public ShopTranOrderSignActivity target;

  public View leftBreakTvView;

  public View btnClearView;

  public View btnSaveView;

  public ShopTranOrderSignActivity_ViewBinding(final ShopTranOrderSignActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a missing view fails at once, and the quoted text names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakTvView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one tap cannot trigger clear or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mGsvSignature = Utils.findRequiredViewAsType(source, R.id.gsv_signature, "field 'mGsvSignature'", GestureSignatureView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopTranOrderSignActivity target = this.target;
    // The first call cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mGsvSignature = null;

    // The listeners are detached as well as the fields nulled, so the views no longer hold the
    // activity through their anonymous listeners.
    leftBreakTvView.setOnClickListener(null);
    leftBreakTvView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
