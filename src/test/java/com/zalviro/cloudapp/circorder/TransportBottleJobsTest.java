/*
 * Covers two flows. In the first, a pool's bottles go onto a new transport order through
 * AllocatePollDetailActivity and LoadingCarActivity. In the second, a customer bottle scanned on
 * ScanBusinessUserBottleActivity raises the customer count on TransportationOrderDetailsActivity.
 * Each screen is built from the intent the previous one recorded, and the pick helper drives every
 * ChooseDialog.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.activity.AllocatePollDetailActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.LoadingCarActivity;
import com.zalviro.cloudapp.mvp.detection.activity.ScanBusinessUserBottleActivity;
import com.zalviro.cloudapp.mvp.detection.activity.TransportationOrderDetailsActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import app.base.OrgSession;
import backend.Store;
import ui.dialog.ChooseDialog;

/**
 * CIRC jobs: the pool's bottles sent off for filling with the loading car
 * (pool → 下一步 → 装车 → 完成); customer bottles scanned onto a transport order (its details → 添加气瓶).
 */
@RunWith(RobolectricTestRunner.class)
public class TransportBottleJobsTest {

    /**
     * A new BackendRule for each test method, through this field initializer.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** picks a row of a chooser as a user does: its row, then 确定 where the chooser waits for it */
    static void pick(ChooseDialog dialog, int position) {
        // Draws the dialog so its rows are bound, since Screen.row needs a bound row.
        Screen.draw(dialog);
        Screen.tap(Screen.row(dialog.recyclerView, position));
        // Some choosers close on the row tap and others wait for confirm, so confirm is tapped
        // only if the dialog is still showing.
        if (dialog.isShowing()) Screen.tap(dialog.confirmView);
    }

    @Test
    public void thePoolsBottlesLeaveForFillingOnATransportOrder() {
        backend.signIn("U1001", "ORG1");
        // Puts QR0001 into pool P1 as a confirmed record. Map.of is immutable, so the record is
        // copied into a HashMap the backend can change or remove.
        backend.server.store.table("appOpeRecord").add(new java.util.HashMap<>(Map.of("id", "R1", "qrCode", "QR0001", "scanPoolId", "P1", "confirmed", "1")));
        AllocatePollDetailActivity pool = Robolectric.buildActivity(AllocatePollDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllocatePollDetailActivity.class).putExtra("id", "P1").putExtra("name", "1号待调拨池")).setup().get();
        // The pool must report one bottle before next is tapped, so the car screen gets a
        // non-empty pool.
        backend.await(() -> "1".equals(pool.bottleCount));
        Screen.tap(pool.findViewById(R.id.tvNext));   // 下一步
        LoadingCarActivity car = Robolectric.buildActivity(LoadingCarActivity.class, shadowOf(pool).getNextStartedActivity()).setup().get();
        // The purpose chooser is answered first; the sites and drivers are waited for only after
        // it.
        pick(car.purposeDialog, 0);   // 去气站
        // Both lists must be filled before their choosers open, or pick would find no row 0.
        backend.await(() -> !car.fillingSites.isEmpty() && !car.drivers.isEmpty());
        Screen.tap(car.tvTargetSite);
        pick(car.siteDialog, 0);   // 示例加气站
        Screen.tap(car.tvCarOfDriver);
        pick(car.driverDialog, 0);   // 李四
        Screen.tap(car.tvComplete);
        backend.await(car::isFinishing);

        // No record with scanPoolId P1 may remain once the car screen has finished.
        assertEquals(null, backend.server.store.first("appOpeRecord", "scanPoolId", "P1"));   // the pool is empty
        // The new order is found by the chosen site's org, ORG2. It must carry the picked driver
        // and bottle B1, the bottle behind QR0001.
        Map<String, Object> order = backend.server.store.first("tranOrderInfos", "nextOrgCode", "ORG2");
        assertEquals("李四", order.get("driverName"));
        assertEquals(List.of("B1"), order.get("bottleIds"));
    }

    @Test
    public void customerBottlesScannedOntoATransportOrderAreCountedInItsDetails() {
        backend.signIn("U1002", "ORG1");
        // Scan mode 1 makes the add-bottle button open ScanBusinessUserBottleActivity;
        // TransportOrderJobsTest uses mode 0, which opens ServicesSitesActivity.
        OrgSession.setTranCustBotScan(1);   // ORG1 scans the customer bottles it loads
        // Order T2 has one shop with two 15kg bottles and no customer bottles, so the customer
        // count starts at "(0)".
        Map<String, Object> shop = Map.of("shopCode", "SHOP1", "shopName", "福田门店", "toId", "T2",
                "bots", List.of(Map.of("botStdId", 15, "spec", "15kg", "botNum", 2)));
        backend.server.store.table("tranOrderInfos").add(new java.util.HashMap<>(Map.of("toId", "T2", "tranOrderCode", "TO0002", "shops", List.of(shop))));
        EscortParameter order = new EscortParameter();
        order.setToId("T2");
        order.setVehicleNo("粤B12345");
        order.setDriverId("E1002");
        TransportationOrderDetailsActivity details = Robolectric.buildActivity(TransportationOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransportationOrderDetailsActivity.class).putExtra("EscortParameter", order)).setup().get();
        TextView customers = details.findViewById(R.id.business_count);
        backend.await(() -> "(0)".equals(customers.getText().toString()));
        Screen.tap(details.findViewById(R.id.scan_business_bottle));   // 添加气瓶
        Intent open = shadowOf(details).getNextStartedActivityForResult().intent;
        ScanBusinessUserBottleActivity scan = Robolectric.buildActivity(ScanBusinessUserBottleActivity.class, open).setup().get();
        Bundle code = new Bundle();
        code.putString("code", "QR0001");
        scan.onResult("", code);
        // The scan writes an appOpeRecord tied to T2, which marks that the backend took the code.
        backend.await(() -> backend.server.store.first("appOpeRecord", "tranOrderId", "T2") != null);
        // Runs pending main-looper tasks so the scan screen has applied the backend's answer
        // before submit is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screen.tap(scan.findViewById(R.id.gas_bottle_delivery_submission));   // 提交
        // Submit asks for confirmation in an AlertDialog, and only its positive button sends the
        // bottles.
        Screen.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        backend.await(scan::isFinishing);
        // Passes on the scan screen's own result code rather than RESULT_OK, since the details
        // screen reloads on that code.
        shadowOf(details).receiveResult(open, shadowOf(scan).getResultCode(), null);   // result 12: the details reload
        backend.await(() -> "(1)".equals(customers.getText().toString()));

        Screen.tap(details.findViewById(R.id.submit));
        backend.await(details::isFinishing);
        // Submitting the details stores the counted customer bottle as custbotcnt 1 on order T2.
        assertEquals("1", Store.text(backend.server.store.first("tranOrderInfos", "toId", "T2").get("custbotcnt")));
    }
}
