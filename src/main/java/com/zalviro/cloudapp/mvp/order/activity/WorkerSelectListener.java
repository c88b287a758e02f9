/*
 * Handles a pick from the worker picker. options1, the row chosen in its single column, becomes
 * the activity's selected worker index, and the name at that index in the same workers list is
 * shown in the worker text view.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class WorkerSelectListener implements OnOptionsSelectListener {

    private final WorkerClickListener clickListener;

    public WorkerSelectListener(WorkerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        OrderAssignmentActivity.setDeliverIndexOf(clickListener.activity, options1);
        clickListener.activity.mWorker.setText((CharSequence) clickListener.workers.get(OrderAssignmentActivity.getDeliverIndexOf(clickListener.activity)));
    }
}
