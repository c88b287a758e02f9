/*
 * Opens a single-column options picker listing delivery worker names whenever the worker row is
 * tapped, building a new picker on each tap. WorkerSelectListener handles the chosen row, reading
 * this object's activity and workers fields.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class WorkerClickListener implements View.OnClickListener {

    final OrderAssignmentActivity activity;
    final List workers;

    public WorkerClickListener(OrderAssignmentActivity activity, List workers) {
        this.activity = activity;
        this.workers = workers;
    }

    @Override
    public void onClick(View view) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new WorkerSelectListener(WorkerClickListener.this)).build();
        pvOptions.setPicker(workers);
        pvOptions.show();
    }
}
