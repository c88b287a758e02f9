/*
 * Connects the header holder's five view fields to the views in an inflated header layout, and
 * disconnects them again. ButterKnife.bind in the holder's initViews finds this class by the
 * holder's binary name plus _ViewBinding and runs the constructor. unbind reverses that work.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class BottleTestResultAdapter$BottleTestResultHeaderHolder_ViewBinding implements Unbinder
{
  public BottleTestResultAdapter.BottleTestResultHeaderHolder target;

  /**
   * Looks up each view by its id and casts it to the field's type. The description string names
   * the field in the error that ButterKnife raises when a required view is missing or has the
   * wrong type.
   */
  public BottleTestResultAdapter$BottleTestResultHeaderHolder_ViewBinding(BottleTestResultAdapter.BottleTestResultHeaderHolder target, View source)
  {
    this.target = target;
    target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'mTotalCount'", TextView.class);
    target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextView9'", TextView.class);
    target.mToBeTested = Utils.findRequiredViewAsType(source, R.id.toBeTested, "field 'mToBeTested'", CheckedTextView.class);
    target.mQualified = Utils.findRequiredViewAsType(source, R.id.qualified, "field 'mQualified'", CheckedTextView.class);
    target.mScrapped = Utils.findRequiredViewAsType(source, R.id.scrapped, "field 'mScrapped'", CheckedTextView.class);
  }

  /**
   * Clears the holder's references so they no longer point at the views. A second call finds
   * target already null and throws.
   */
  @Override
  public void unbind()
  {
    BottleTestResultAdapter.BottleTestResultHeaderHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTotalCount = null;
    target.mTextView9 = null;
    target.mToBeTested = null;
    target.mQualified = null;
    target.mScrapped = null;
  }
}
