/*
 * Drives the screen that shows an escort vehicle's empty bottles, both as a step that receives
 * them and as a read-only record of a transport order. The open helper logs in, builds the screen
 * for a vehicle and waits for its first load. Each test then checks the loaded rows and whether
 * the confirm button shows. The confirm test also checks the rows written back to the backend
 * store, and the record test follows a shop's row into its bottle list.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zalviro.cloudapp.mvp.circulation.activity.EmptyBottleEscortRecordDetailActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.EmptyStoreBottleListActivity;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyStoreBottleDetailBean;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.dialog.ConfirmDialog;
import backend.Store;

/**
 * CIRC job: receive the empty bottles an escort vehicle brought back to the store (home menu 32, a vehicle's detail),
 * and a transport order's record of them with each shop's returned bottles.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyBottleEscortJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the receiving screen for one vehicle and returns once the first load has ended.
     */
    EmptyBottleEscortRecordDetailActivity open(String vehicleNo) {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyBottleEscortRecordDetailActivity.class)
                .putExtra("vehicleNo", vehicleNo).putExtra("title", "空瓶接收");
        EmptyBottleEscortRecordDetailActivity activity = Robolectric.buildActivity(EmptyBottleEscortRecordDetailActivity.class, intent).setup().get();
        // showEmpty is awaited as the sign that loading finished. It is true here even when rows
        // come back, as the three rows for 粤B12345 show.
        backend.await(() -> activity.adapter.showEmpty);
        return activity;
    }

    @Test
    public void confirmingReceivesTheVehiclesEmptyBottles() {
        EmptyBottleEscortRecordDetailActivity activity = open("粤B12345");
        assertEquals(3, activity.dataList.size());
        Screen.tap(activity.findViewById(R.id.confirm_btn));
        // Confirming takes a second step: the confirm dialog's sure button sends the receipt.
        Screen.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).sureButton);
        backend.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        // Every escort row in the store must end up marked received. Store.text reads the stored
        // value as text for the comparison.
        for (java.util.Map<String, Object> row : backend.server.store.table("emptyBottleEscort"))
            assertEquals("1", Store.text(row.get("received")));
    }

    @Test
    public void aTransportOrdersRecordListsItsShopsAndAShopsReturnedBottles() {
        // All rows are marked received first, so the screen shows a past record rather than
        // something to receive.
        for (Map<String, Object> row : backend.server.store.table("emptyBottleEscort")) row.put("received", "1");
        backend.login("U1001");
        // The extra tranOrderId selects the transport order's record view instead of the receiving
        // step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyBottleEscortRecordDetailActivity.class)
                .putExtra("vehicleNo", "粤B12345").putExtra("tranOrderId", "T1").putExtra("title", "空瓶记录");
        EmptyBottleEscortRecordDetailActivity record = Robolectric.buildActivity(EmptyBottleEscortRecordDetailActivity.class, intent).setup().get();
        backend.await(() -> record.adapter.showEmpty);
        assertEquals(3, record.dataList.size());
        assertFalse(record.findViewById(R.id.confirm_btn).isShown());   // a past record is not received again
        Screen.draw(record);
        Screen.tap(Screen.row(record.mRv, 1));   // the shop's row
        EmptyStoreBottleListActivity shop = Robolectric.buildActivity(EmptyStoreBottleListActivity.class,
                org.robolectric.Shadows.shadowOf(record).getNextStartedActivity()).setup().get();
        backend.await(() -> shop.adapter.getData().size() == 2);
        assertEquals("L0001", ((ClEmptyStoreBottleDetailBean.DataBean.RowsBean) shop.adapter.getData().get(0)).labelNo);
    }

    @Test
    public void aVehicleWithNothingToReceiveOffersNoConfirm() {
        // This vehicle has no seeded rows, so the list stays empty and confirm stays hidden,
        // leaving nothing to submit.
        EmptyBottleEscortRecordDetailActivity activity = open("粤B00000");
        assertTrue(activity.dataList.isEmpty());
        assertFalse(activity.findViewById(R.id.confirm_btn).isShown());
    }
}
