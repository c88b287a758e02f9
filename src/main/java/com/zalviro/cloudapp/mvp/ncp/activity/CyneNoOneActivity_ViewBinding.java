/*
 * Looks up ten views of the declaration form by id, casts each one to the type of its activity
 * field, and gives four of them debounced click listeners that pass the tapped view on to the
 * activity. Separate fields keep the clickable views so unbind() can detach their listeners after
 * it clears every bound activity field. A binding is used once: a second unbind() throws.
 */
package com.zalviro.cloudapp.mvp.ncp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

/**
 * Fills the views of a CyneNoOneActivity and routes the four clickable views to
 * onViewClicked(View). That method switches on the clicked view's id.
 */
public class CyneNoOneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(). Its null value is what makes a repeat call fail.
   */
  public CyneNoOneActivity target;

  /**
   * This field and the three below exist only for unbind(). They refer to the same views as the
   * matching activity fields.
   */
  public View leftBreakView;

  public View rightIconView;

  public View queryCityView;

  public View nextBtnView;

  public CyneNoOneActivity_ViewBinding(final CyneNoOneActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are found once with findRequiredView and then cast, so one lookup feeds both
    // the field and the listener. The description names both the field and the method, so a
    // missing id is reported for both.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakView = view;
    // The listener passes its view on, so onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mRight1Iv' and method 'onViewClicked'");
    target.mRight1Iv = Utils.castView(view, R.id.title_right_iv, "field 'mRight1Iv'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts the view in
    // one step.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", EditText.class);
    target.mIdType = Utils.findRequiredViewAsType(source, R.id.idType, "field 'mIdType'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.vAddress, "field 'mAddress'", TextView.class);
    target.mIdNum = Utils.findRequiredViewAsType(source, R.id.idNum, "field 'mIdNum'", EditText.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'mPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.queryCity, "field 'mQueryCity' and method 'onViewClicked'");
    target.mQueryCity = Utils.castView(view, R.id.queryCity, "field 'mQueryCity'", LinearLayout.class);
    queryCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CyneNoOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Iv = null;
    target.mUserName = null;
    target.mIdType = null;
    target.mAddress = null;
    target.mIdNum = null;
    target.mPhoneNum = null;
    target.mQueryCity = null;
    target.mNextBtn = null;

    // The listeners are detached so these views no longer refer back to the cleared activity.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    queryCityView.setOnClickListener(null);
    queryCityView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
