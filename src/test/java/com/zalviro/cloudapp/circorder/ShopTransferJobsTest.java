/*
 * Drives the shop transfer order screens under Robolectric against the backend that BackendRule
 * holds. Each test signs in, builds an activity from the intent extras it reads, and waits through
 * backend.await for the loaded state. It then asserts on fields, drawn rows, toasts or records in
 * the backend's store. Robolectric records started activities instead of launching them, so each
 * following screen is built by hand from the recorded intent. Results go back through
 * receiveResult or a direct onResult call.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.activity.ShopTranOrderSignActivity;

import com.zalviro.cloudapp.mvp.circulation.activity.ShopTranOrderListActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;
import com.zalviro.cloudapp.mvp.circulation.activity.ShopTranOrderDetailsActivity;
import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderBean;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.dialog.ConfirmDialog;
import backend.Backend;

/**
 * CIRC job: shop transfer orders (home menu 2 on a tablet with a valid role): the shop's incoming transport orders,
 * an order's details scanning to receive, and the shop's signature marks its part signed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTransferJobsTest {

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * BackendRule object through this field initializer.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theShopsTransferOrderIsListedUnsignedAndListsTheBottlesItReceived() {
        // Signs in as the shop SHOP1, whose incoming order TO0001 the list is expected to hold as
        // its only row.
        backend.signIn("U1001", "SHOP1");
        // The list is opened with ScanType 1, the same extra the list in
        // theShopsSignatureMarksTheOrderSigned gets, so both tests read the same view of the
        // orders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopTranOrderListActivity.class).putExtra("ScanType", 1);
        ShopTranOrderListActivity activity = Robolectric.buildActivity(ShopTranOrderListActivity.class, intent).setup().get();
        // The orders arrive asynchronously. Reading index 0 before exactly one order has arrived
        // would hit an empty list.
        backend.await(() -> activity.orders.size() == 1);
        assertEquals("TO0001", activity.orders.get(0).tranordercode);
        // 0 before signing; the signature test below expects 1 after the shop's signature is
        // saved.
        assertEquals(0, activity.orders.get(0).ssignstatus);
        // Lays the activity out so the RecyclerView binds its rows; Screen.row(mRv, 0) needs a
        // bound row to tap.
        Screen.draw(activity);
        Screen.tap(Screen.row(activity.mRv, 0));
        // The tap only records the details intent. Building the screen from that intent passes on
        // the order the row carried.
        ShopTranOrderDetailsActivity details = Robolectric.buildActivity(ShopTranOrderDetailsActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // A non-null detailAdapter marks the details load as done; tapping the scan button earlier
        // could act on an empty order.
        backend.await(() -> details.detailAdapter != null);
        Screen.tap(details.mScanCode);   // 扫码接收
        Intent open = shadowOf(details).getNextStartedActivityForResult().intent;
        // The scan screen must receive the order's id, T1, which is TO0001's toid in the store.
        assertEquals("T1", open.getStringExtra("tranOrderId"));
        ContinuityScanActivity scan = Robolectric.buildActivity(ContinuityScanActivity.class, open).setup().get();
        android.os.Bundle code = new android.os.Bundle();
        code.putString("code", "QR0001");
        // Feeds the scanned QR string as if the camera had read it: the bundle's "code" entry with
        // an empty first argument.
        scan.onResult("", code);
        // The code shows up in gasBottleInfoList only after the backend has answered for it, so
        // submitting earlier would send nothing.
        backend.await(() -> scan.gasBottleInfoList.contains("QR0001"));
        Screen.tap(scan.findViewById(R.id.gas_bottle_delivery_submission));   // 提交
        // Advances the main looper's clock by one second so the delayed confirmation runs; without
        // it the scan screen never finishes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // it confirms at uptime 1 s
        backend.await(scan::isFinishing);
        // Hands the details screen the RESULT_OK that the scan screen would return, with no data;
        // the next wait expects the received bottles to reload after it.
        shadowOf(details).receiveResult(open, android.app.Activity.RESULT_OK, null);
        // The spec and label number asserted below belong to this single received bottle, read
        // from its drawn row 0.
        backend.await(() -> details.details.size() == 1);   // the bottles the shop received on this order
        Screen.draw(details);
        assertEquals("15kg", Screen.rowText(details.mRecyclerView, 0, R.id.tvSpec));
        assertEquals("L0001", Screen.rowText(details.mRecyclerView, 0, R.id.tvLabelNum));
    }

    @Test
    public void anOrderWithoutCountsPerStandardOpensItsDetails() {
        backend.signIn("U1001", "SHOP1");
        // An order bean carrying only toid, so its per-standard counts stay null as the existing
        // comment says.
        ShopTranOrderBean.DataBean.RowsBean order = new ShopTranOrderBean.DataBean.RowsBean();
        order.toid = "T1";   // botstdnums null
        ShopTranOrderDetailsActivity details = Robolectric.buildActivity(ShopTranOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopTranOrderDetailsActivity.class).putExtra("ShopTranOrderBean", order)).setup().get();
        backend.await(() -> details.detailAdapter != null);
        // The null counts must show as an empty standards list with zero items rather than
        // stopping the screen.
        assertEquals(0, details.mBottleStandardNumbers.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadOfTheReceivedBottlesSaysSo() {
        backend.signIn("U1001", "SHOP1");
        // Replaces the received-bottles endpoint with a failure carrying that message; the screen
        // is expected to show the message as its latest toast.
        backend.server.route("/cloudApp/tranOrderInfos/queryCurrentShopTranOrderDetail", r -> Backend.fail("查询失败"));
        ShopTranOrderBean.DataBean.RowsBean order = new ShopTranOrderBean.DataBean.RowsBean();
        order.toid = "T1";
        ShopTranOrderDetailsActivity details = Robolectric.buildActivity(ShopTranOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopTranOrderDetailsActivity.class).putExtra("ShopTranOrderBean", order)).setup().get();
        // The adapter is still set on a failed load, so the same wait as in the success case works
        // before the toast is checked.
        backend.await(() -> details.detailAdapter != null);
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShopsSignatureMarksTheOrderSigned() {
        // Signed in as ORG1 rather than the shop, which is why the list below shows the shop's
        // part of the order.
        backend.signIn("U1001", "ORG1");   // the org, to which the list shows its shops' parts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopTranOrderSignActivity.class).putExtra("toId", "T1");
        ShopTranOrderSignActivity sign = Robolectric.buildActivity(ShopTranOrderSignActivity.class, intent).setup().get();
        // Three touches give the pad a stroke. With ACTION_DOWN 0, ACTION_UP 1 and ACTION_MOVE 2,
        // the points are (10,10) for down, (50,50) for move and (30,30) for up.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            sign.mGsvSignature.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + action * 20, 10 + action * 20, 0));
        // Save opens a ConfirmDialog, and the upload starts only once its sure button is tapped.
        Screen.tap(sign.findViewById(R.id.btn_save));
        Screen.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).sureButton);
        // The screen finishing marks the end of the save, so the list built next sees the new
        // status.
        backend.await(sign::isFinishing);
        ShopTranOrderListActivity list = Robolectric.buildActivity(ShopTranOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopTranOrderListActivity.class).putExtra("ScanType", 1)).setup().get();
        backend.await(() -> list.orders.size() == 1);
        // The status has gone from 0 to 1.
        assertEquals(1, list.orders.get(0).ssignstatus);
        Screen.draw(list);
        assertEquals("6/6", Screen.rowText(list.mRv, 0, R.id.bottle_count));   // 签收: the part's 6 bottles signed
        // Walks the store record of order T1 to shops[0].bots[0].signPicture. That value is
        // expected as a key in store.files, which is where the uploaded signature image sits.
        Map<?, ?> shop = (Map<?, ?>) ((List<?>) backend.server.store.first("tranOrderInfos", "toId", "T1").get("shops")).get(0);
        assertTrue(backend.server.store.files.containsKey(String.valueOf(((Map<?, ?>) ((List<?>) shop.get("bots")).get(0)).get("signPicture"))));   // the shop's signature as uploaded
    }
}
