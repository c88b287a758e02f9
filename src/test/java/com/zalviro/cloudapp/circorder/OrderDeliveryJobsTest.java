package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.Marker;
import com.google.gson.Gson;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverScanActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderLocationActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderUploadActivity;
import com.zalviro.cloudapp.mvp.order.activity.StoreOrderListActivity;
import com.zalviro.cloudapp.mvp.order.model.RentBottleDetailBean;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.order.list.OrderListFragment2;
import backend.Store;

/**
 * ORDER jobs: deliver an order from the mall orders' 配送中 tab (home menu 9: scan its bottles, submit the handover),
 * the order's GPS track from the same tab, and the deposit photo upload of a rental order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDeliveryJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** ButterKnife's click guard is a static flag set back only by a later looper message (the rule resets it once) */
    static void click(View view) {
        view.performClick();
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> status() {
        return (Map<String, Object>) backend.server.store.first("order", "id", "O1").get("currentStatus");
    }

    /** the 配送中 tab of the mall orders, showing order O1 (confirmed to its deliverer) */
    OrderListFragment2 delivering() {
        backend.login("U1001");
        status().put("statusCode", "3");
        StoreOrderListActivity list = Robolectric.buildActivity(StoreOrderListActivity.class).setup().get();
        OrderListFragment2 tab = (OrderListFragment2) list.fragments.get(2);
        backend.await(() -> !tab.shownOrders.isEmpty());
        return tab;
    }

    <T extends Activity> T next(OrderListFragment2 tab, Class<T> type) {
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void anOrdersScannedBottlesAreHandedOverAndTheOrderAwaitsSettlement() throws Exception {
        OrderListFragment2 tab = delivering();
        tab.deliverOrder(tab.shownOrders.get(0));
        OrderDeliverActivity activity = next(tab, OrderDeliverActivity.class);
        backend.await(() -> activity.orderRow != null);
        ViewGroup row = (ViewGroup) activity.mBottleDeliveryContain.getChildAt(0);
        row.getChildAt(row.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        OrderDeliverScanActivity scanner = Robolectric.buildActivity(OrderDeliverScanActivity.class, scan.intent).setup().get();
        Bundle code = new Bundle();
        code.putString("code", "QR0001");
        scanner.onResult("", code);
        backend.await(() -> scanner.scannedCodes.contains("QR0001"));
        assertEquals("15", backend.server.store.first("appOpeRecord", "qrCode", "QR0001").get("standardId"));
        activity.onActivityResult(scan.requestCode, Activity.RESULT_OK, null);
        assertEquals("交付重瓶(1)", activity.mDeliverBotCount.getText().toString());
        click(activity.mConfirmSubmitBt);
        click(activity.confirmSubmitDialog.mSureTv);
        backend.await(activity::isFinishing);
        assertEquals("4", status().get("statusCode"));
        assertEquals("QR0001", backend.server.store.table("handover").get(0).get("qrCode"));
    }

    @Test
    public void theOrdersTrackIsLoadedWithTheCustomersPlace() {
        OrderListFragment2 tab = delivering();
        tab.openLocation(tab.shownOrders.get(0));
        OrderLocationActivity activity = next(tab, OrderLocationActivity.class);
        backend.await(() -> activity.routeReady);
        assertEquals("李四", activity.mWorkerName.getText().toString());
        Marker customer = (Marker) activity.baiduMap.getOverlays().get(0);
        assertEquals(22.55, customer.getPosition().latitude, 1e-9);
        assertEquals(114.06, customer.getPosition().longitude, 1e-9);
    }

    @Test
    public void aDepositPhotoIsUploadedForTheRentalOrder() throws Exception {
        backend.login("U1001");
        RentBottleDetailBean rent = new Gson().fromJson("{\"success\":true,\"data\":{\"rows\":[{\"secondOrderId\":\"RO1\","
                + "\"secondOrderCode\":\"ZL0001\",\"cusName\":\"王五\",\"depositStartDay\":\"2024-01-05\"}]}}", RentBottleDetailBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderUploadActivity.class).putExtra("RentBottleDetailBean", rent);
        OrderUploadActivity activity = Robolectric.buildActivity(OrderUploadActivity.class, intent).setup().get();
        File photo = new File(tmp.newFolder("storage"), "deposit1.png");   // a path with /storage/ is sent as a file
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(activity.findViewById(R.id.img1_before));
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(activity.findViewById(R.id.submit));
        backend.await(activity::isFinishing);
        assertEquals("RO1", Store.text(backend.server.store.table("Clearmanagement").get(0).get("orderId")));
        assertFalse(backend.server.store.files.isEmpty());
    }
}
