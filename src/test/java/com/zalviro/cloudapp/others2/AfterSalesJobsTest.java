/*
 * Walks the after-sales menu into the repair work order list using only Robolectric activity
 * controllers and shadows. The first menu row's details button must start the repair screen, which
 * shows twenty rows whose dispatch button raises a toast.
 */
package com.zalviro.cloudapp.others2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.mvp.aftersale.activity.AfterSalesServiceActivity;
import com.zalviro.cloudapp.mvp.aftersale.activity.RepairWorkOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.orders.adapter.AfterSalesViewHolder;
import com.zalviro.cloudapp.testing.Screen;

/** REPAIR job: the after-sales menu opens the repair work orders, whose rows offer 取消/查看/分派 (manifest entry; no API). */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobsTest {

    @Test
    public void theRepairEntryOpensTheWorkOrderList() {
        AfterSalesServiceActivity menu = Robolectric.buildActivity(AfterSalesServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AfterSalesServiceActivity.class)).setup().get();
        Screen.draw(menu);
        // The first row is looked up as a view and cast to its view holder to reach the name and
        // button accessors.
        AfterSalesViewHolder first = (AfterSalesViewHolder) menu.mRv.getChildViewHolder(Screen.row(menu.mRv, 0));
        assertEquals("报修工单", first.getTvFunctionName().getText().toString());
        Screen.tap(first.getBtnDetails());
        // The shadow application records the intent that the tap started; building the next screen
        // from that intent keeps any extras the menu put on it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RepairWorkOrderActivity.class.getName(), next.getComponent().getClassName());

        RepairWorkOrderActivity orders = Robolectric.buildActivity(RepairWorkOrderActivity.class, next).setup().get();
        RecyclerView list = orders.findViewById(com.zalviro.cloudapp.R.id.recyclerView);
        // No backend rule is set up in this class, so these twenty rows come without any server
        // reply.
        assertEquals(20, list.getAdapter().getItemCount());
        Screen.draw(orders);
        Screen.tap(Screen.row(list, 0).findViewById(com.zalviro.cloudapp.R.id.btn_dispatch));
        assertEquals("分派", ShadowToast.getTextOfLatestToast());
    }
}
