/*
 * Connects the submit-record holder's seven view fields to the views in an inflated row layout,
 * and disconnects them again. ButterKnife.bind in the holder's initViews finds this class by the
 * holder's binary name plus _ViewBinding and runs the constructor. Each lookup fails with an error
 * naming its field if the id is absent.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.Utils;

public class BottleTestSubmitRecordAdapter$BottleTestSubmitRecordHolder_ViewBinding implements Unbinder
{
  public BottleTestSubmitRecordAdapter.BottleTestSubmitRecordHolder target;

  public BottleTestSubmitRecordAdapter$BottleTestSubmitRecordHolder_ViewBinding(BottleTestSubmitRecordAdapter.BottleTestSubmitRecordHolder target, View source)
  {
    this.target = target;
    target.mSubmitter = Utils.findRequiredViewAsType(source, R.id.submitter, "field 'mSubmitter'", TextView.class);
    target.mSite = Utils.findRequiredViewAsType(source, R.id.site, "field 'mSite'", TextView.class);
    target.mSpec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'mSpec'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // The divider is a plain View, so it is looked up without a type cast, unlike the TextView
    // fields.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
  }

  /**
   * Clears every field and the target, so a later call throws because the bindings are already
   * cleared.
   */
  @Override
  public void unbind()
  {
    BottleTestSubmitRecordAdapter.BottleTestSubmitRecordHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mSubmitter = null;
    target.mSite = null;
    target.mSpec = null;
    target.mTime = null;
    target.mLine = null;
    target.label = null;
    target.code = null;
  }
}
