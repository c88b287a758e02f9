package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zalviro.cloudapp.mvp.aftersale.activity.AfterSalesServiceActivity;
import com.zalviro.cloudapp.mvp.aftersale.activity.RepairWorkOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.orders.adapter.AfterSalesViewHolder;

/** REPAIR job: the after-sales service list opens a repair work order. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {

    @Test
    public void theRepairRowOpensARepairWorkOrder() {
        AfterSalesServiceActivity activity = Robolectric.buildActivity(AfterSalesServiceActivity.class).setup().get();
        activity.mRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.mRv.layout(0, 0, 1080, 1920);
        assertEquals(3, activity.mRv.getAdapter().getItemCount());
        AfterSalesViewHolder repair = (AfterSalesViewHolder) activity.mRv.findViewHolderForAdapterPosition(0);
        assertEquals("报修工单", repair.getTvFunctionName().getText().toString());
        repair.getBtnDetails().performClick();
        assertEquals(RepairWorkOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
