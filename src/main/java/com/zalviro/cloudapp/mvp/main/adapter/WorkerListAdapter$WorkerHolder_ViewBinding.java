/*
 * Connects the five view fields of WorkerListAdapter.WorkerHolder to the views of an inflated row,
 * and later clears them. The constructor looks up each id in the source view and assigns the
 * result to the holder. unbind() drops the references once; a second call throws. ButterKnife.bind
 * finds this class from the holder's binary name plus the _ViewBinding suffix.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class WorkerListAdapter$WorkerHolder_ViewBinding implements Unbinder {
  public WorkerListAdapter.WorkerHolder target;

  public WorkerListAdapter$WorkerHolder_ViewBinding(WorkerListAdapter.WorkerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class, and the quoted field name goes into that message.
    target.mTxIv = Utils.findRequiredViewAsType(source, R.id.tx_iv, "field 'mTxIv'", ImageView.class);
    target.mWorkerNameTv = Utils.findRequiredViewAsType(source, R.id.worker_name_tv, "field 'mWorkerNameTv'", TextView.class);
    target.mWorkerLabel = Utils.findRequiredViewAsType(source, R.id.worker_label, "field 'mWorkerLabel'", TextView.class);
    target.mAssignmentTv = Utils.findRequiredViewAsType(source, R.id.assignment_tv, "field 'mAssignmentTv'", TextView.class);
    target.mReceiveCountTv = Utils.findRequiredViewAsType(source, R.id.receive_count_tv, "field 'mReceiveCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkerListAdapter.WorkerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxIv = null;
    target.mWorkerNameTv = null;
    target.mWorkerLabel = null;
    target.mAssignmentTv = null;
    target.mReceiveCountTv = null;
  }
}
