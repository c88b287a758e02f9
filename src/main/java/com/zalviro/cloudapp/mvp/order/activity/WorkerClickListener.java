package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;

import e.c.a.g.a;
import e.c.a.k.b_2;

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
        // A new picker is built on every tap, and its choice comes back through
        // WorkerSelectListener.
        b_2 pvOptions = new a(activity, new WorkerSelectListener(WorkerClickListener.this)).a();
        pvOptions.z(workers);
        pvOptions.u();
    }
}
