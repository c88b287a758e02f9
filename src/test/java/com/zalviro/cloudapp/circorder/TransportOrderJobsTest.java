/*
 * Drives the transport order screens: the record list, order creation, order details, seal
 * editing, and the driver's delivery list and details. The open helper builds the record list and
 * waits for its adapter. The detailsOfT1 helper builds order T1's details and waits for the shop
 * count "(6)". The pickSecond helper taps row 1 of a ChooseDialog. Private fields of the create
 * screen are read through ReflectionHelpers, and the driver tests set UserSession values directly
 * after signing in. The paging test reroutes the list endpoint so that the first request for page
 * 2 fails.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.detect.HomeMenuJobsTest;
import com.zalviro.cloudapp.mvp.circulation.activity.DeliveryDetailActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.DriverDeliveryListActivity;
import com.zalviro.cloudapp.mvp.circulation.model.SupplyCustomerTranOrdersBean;
import com.zalviro.cloudapp.mvp.detection.activity.ServicesSitesActivity;
import com.zalviro.cloudapp.mvp.detection.activity.TransportationEditSealActivity;
import com.zalviro.cloudapp.mvp.detection.activity.TransportationOrderCreateTaskActivity;
import com.zalviro.cloudapp.mvp.detection.activity.TransportationOrderDetailsActivity;
import com.zalviro.cloudapp.mvp.detection.activity.TransportationOrderRecordActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.OrgSession;
import app.base.UserSession;
import backend.Backend;
import backend.Store;
import ui.dialog.ChooseDialog;

/**
 * CIRC job: transport/escort orders (home menu 29): the record list and a new order (+) with the vehicle and driver
 * tapped, a driver's new order (its code and his name, its delivery details' bottle counts), and a driver sees only his
 * vehicle's orders; customer bottles counted on the site screen show under customers; a load-more that failed asks for
 * the same page again.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportOrderJobsTest {

    /**
     * A new BackendRule for each test method, through this field initializer.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    TransportationOrderRecordActivity open() {
        // Built without extras; a non-null adapter marks the first page as loaded.
        TransportationOrderRecordActivity activity = Robolectric.buildActivity(TransportationOrderRecordActivity.class).setup().get();
        backend.await(() -> activity.adapter != null);
        return activity;
    }

    /**
     * Taps row 1 only, with no confirm tap. The pickers used with it must take the row tap alone
     * for the assertion on the chosen texts to hold.
     */
    static void pickSecond(ChooseDialog dialog) {
        Screen.draw(dialog);
        Screen.tap(Screen.row(dialog.recyclerView, 1));
    }

    @Test
    public void theRecordListShowsTheOrgsOrdersAndANewOrderTakesTheTappedVehicleAndDriver() {
        // Adds vehicle V3 and employee E1009 of type "7" to ORG1, expecting each to land in the
        // second row of its picker.
        backend.server.store.table("vehicles").add(Map.of("id", "V3", "vehicleNo", "粤B83830", "orgcode", "ORG1"));
        backend.server.store.table("employees").add(Map.of("orgcode", "ORG1", "empid", "E1009", "name", "吴八三", "emptypecode", "7"));
        // Opens home menu entry 29 and returns the intent that the tap started.
        Intent menu = HomeMenuJobsTest.tap(backend, 29, "运输单");
        TransportationOrderRecordActivity activity = Robolectric.buildActivity(TransportationOrderRecordActivity.class, menu).setup().get();
        backend.await(() -> activity.adapter != null);
        // Before anything is created, ORG1 has only TO0001.
        assertEquals(1, activity.rows.size());
        assertEquals("TO0001", activity.rows.get(0).getTranOrderCode());

        Screen.tap(activity.findViewById(R.id.title_right_iv));   // +
        TransportationOrderCreateTaskActivity create = Robolectric.buildActivity(TransportationOrderCreateTaskActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // dataLoaded is a private flag of the create screen, so it is read by reflection; the
        // pickers are empty until it is true.
        backend.await(() -> ReflectionHelpers.<Boolean>getField(create, "dataLoaded"));
        Screen.tap(create.findViewById(R.id.license_plate_ll));
        pickSecond(ReflectionHelpers.getField(create, "vehiclePicker"));
        Screen.tap(create.findViewById(R.id.driver_ll));
        pickSecond(ReflectionHelpers.getField(create, "driverPicker"));
        assertEquals("粤B83830 吴八三", ((TextView) create.findViewById(R.id.license_plate)).getText() + " "
                + ((TextView) create.findViewById(R.id.driver)).getText());
        // Both create tests zero resumeTime right before tapping the create button.
        create.resumeTime = 0;
        Screen.tap(create.findViewById(R.id.confirm_btn));   // 创建任务
        backend.await(create::isFinishing);
        // The new order is the second record of the table, after TO0001, and must hold the tapped
        // vehicle's id and number and the driver's name.
        Map<String, Object> made = backend.server.store.table("tranOrderInfos").get(1);
        assertEquals("V3 粤B83830 吴八三", made.get("vehicleId") + " " + made.get("vehicleNo") + " " + made.get("driverName"));
    }

    @Test
    public void aDriversNewOrderGetsACodeAndHisNameAndIsListedWithItsBottleCounts() {
        backend.signIn("U1002", "ORG1");
        // Emp type "7", the same type given to the driver employee in the test above, with vehicle
        // V1 as the current vehicle.
        UserSession.setUserEmpTypeCode("7");
        UserSession.setUserEmpId("E1002");
        UserSession.setUserNickName("李四");
        UserSession.setSwitchVehicleNo("粤B12345");
        UserSession.setSwitchVehicleId("V1");
        TransportationOrderCreateTaskActivity create = Robolectric.buildActivity(TransportationOrderCreateTaskActivity.class).setup().get();
        backend.await(() -> ReflectionHelpers.<Boolean>getField(create, "dataLoaded"));
        create.resumeTime = 0;
        Screen.tap(create.findViewById(R.id.confirm_btn));   // 创建任务
        backend.await(create::isFinishing);
        TransportationOrderRecordActivity activity = open();
        // The driver's new order appears at index 1, after TO0001.
        assertEquals(2, activity.rows.size());
        TranOrderInfoBean.DataBean.RowsBean made = activity.rows.get(1);
        // The code is built as "TO" followed by the order's toId.
        assertEquals("TO" + made.getToId(), made.getTranOrderCode());
        assertEquals("李四", made.getDriverName());
        // Exactly one stored record has the new toId, so creating did not write it twice.
        assertEquals(1, backend.server.store.find("tranOrderInfos", Map.of("toId", made.getToId())).size());
        DriverDeliveryListActivity deliveries = Robolectric.buildActivity(DriverDeliveryListActivity.class).setup().get();
        // The driver's delivery list holds the existing delivery plus the new order, two entries
        // in all.
        backend.await(() -> deliveries.adapter.getData().size() == 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryDetailActivity.class)
                .putExtra("SupplyCustomerTranOrdersBean", (SupplyCustomerTranOrdersBean.DataBean.RowsBean) deliveries.adapter.getData().get(1));
        DeliveryDetailActivity details = Robolectric.buildActivity(DeliveryDetailActivity.class, intent).setup().get();
        Screen.draw(details);   // a new order has no bottles yet: 0 of each standard, none listed
        // The count text has four spaces before the unit, and it reads zero for an order with no
        // bottles.
        assertEquals("0    瓶", details.mBottleCount.getText().toString());
        assertEquals(0, details.mBottleStandardNumbers.getAdapter().getItemCount());
    }

    @Test
    public void aCustomerCardScannedAtTheLocatedPlaceGetsItsStreetAddress() {
        backend.signIn("U1002", "ORG1");
        UserSession.setUserEmpId("E1002");
        DriverDeliveryListActivity deliveries = Robolectric.buildActivity(DriverDeliveryListActivity.class).setup().get();
        // Only one delivery belongs to E1002 before anything is created.
        backend.await(() -> deliveries.adapter.getData().size() == 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryDetailActivity.class)
                .putExtra("SupplyCustomerTranOrdersBean", (SupplyCustomerTranOrdersBean.DataBean.RowsBean) deliveries.adapter.getData().get(0));
        DeliveryDetailActivity details = Robolectric.buildActivity(DeliveryDetailActivity.class, intent).setup().get();
        com.baidu.mapapi.search.core.PoiInfo picked = new com.baidu.mapapi.search.core.PoiInfo();
        picked.setAddress("示例路1号");
        picked.setLocation(new com.baidu.mapapi.model.LatLng(22.54, 114.05));
        // Hands over the map pick as request 101 with a place carrying an address and coordinates.
        details.onActivityResult(101, android.app.Activity.RESULT_OK, new Intent().putExtra("PoiInfo", picked)); // the map pick
        // After the map pick the screen starts its next activity, the card scanner, which must
        // exist before its answer is given.
        backend.await(() -> shadowOf(details).peekNextStartedActivity() != null); // then the card scanner
        // Request 19 returns the scanned card code, and the screen must then look up the card's
        // customer.
        details.onActivityResult(19, android.app.Activity.RESULT_OK, new Intent().putExtra("code", "UCARD001"));
        backend.await(() -> "当前客户:王五".equals(details.mCustomerNameTv.getText().toString()));
        // The customer behind the card, C1, must now hold the picked address in the store.
        assertEquals("示例路1号", backend.server.store.first("Customer", "id", "C1").get("address"));
    }

    /** order T1's details, once its shops' count (6) has loaded */
    TransportationOrderDetailsActivity detailsOfT1() {
        EscortParameter order = new EscortParameter();
        order.setToId("T1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportationOrderDetailsActivity.class).putExtra("EscortParameter", order);
        TransportationOrderDetailsActivity details = Robolectric.buildActivity(TransportationOrderDetailsActivity.class, intent).setup().get();
        TextView storeCount = details.findViewById(R.id.store_bottle_count);
        // T1's shops hold six bottles; the helper returns only once that count is drawn.
        backend.await(() -> "(6)".equals(storeCount.getText().toString()));
        return details;
    }

    @Test
    public void theOrdersShopsAreSavedAndReloadedWithTheirCounts() {
        backend.signIn("U1001", "ORG1");
        TransportationOrderDetailsActivity details = detailsOfT1();
        // Zeroes the stored count, so a 6 after submit can only come from the screen saving it.
        backend.server.store.first("tranOrderInfos", "toId", "T1").put("shopbotcnt", 0);
        Screen.tap(details.findViewById(R.id.submit));   // 提交
        backend.await(details::isFinishing);
        assertEquals("6", Store.text(backend.server.store.first("tranOrderInfos", "toId", "T1").get("shopbotcnt")));
    }

    @Test
    public void customerBottlesCountedOnTheSiteScreenShowUnderCustomersNotAgents() {
        backend.signIn("U1001", "ORG1");
        // Mode 0 makes the add-bottle button open ServicesSitesActivity, where counts are typed
        // instead of scanned.
        OrgSession.setTranCustBotScan(0);   // ORG1 counts the customer bottles by hand
        TransportationOrderDetailsActivity details = detailsOfT1();
        Screen.tap(details.findViewById(R.id.scan_business_bottle));   // 添加气瓶
        Intent open = shadowOf(details).getNextStartedActivityForResult().intent;
        ServicesSitesActivity sites = Robolectric.buildActivity(ServicesSitesActivity.class, open).setup().get();
        Screen.draw(sites);
        ((EditText) Screen.row(sites.recyclerView, 0).findViewById(R.id.et_number)).setText("3");
        Screen.tap(sites.findViewById(R.id.confirm_btn));
        // Passes the site screen's own result code and intent back to the details screen.
        shadowOf(details).receiveResult(open, shadowOf(sites).getResultCode(), shadowOf(sites).getResultIntent());
        assertEquals("(3)", ((TextView) details.findViewById(R.id.business_count)).getText().toString());
        // The agent count stays empty; the typed 3 goes to the customer count only.
        assertEquals("", ((TextView) details.findViewById(R.id.agent_count)).getText().toString());
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgainAndItsOrdersShown() {
        Map<String, Object> first = backend.server.store.first("tranOrderInfos", "tranOrderCode", "TO0001");
        // Adds ten copies of TO0001 with toIds T102 to T111 and codes TO1002 to TO1011. With
        // TO0001 that makes 11 orders: 10 on the first page and 1 on the second.
        for (int i = 2; i <= 11; i++) {   // 11 orders: a full first page and one on the second
            Map<String, Object> more = new HashMap<>(first);
            more.put("toId", "T" + (100 + i));
            more.put("tranOrderCode", "TO" + (1000 + i));
            backend.server.store.table("tranOrderInfos").add(more);
        }
        List<String> asked = new ArrayList<>();
        // Records the pageNumber of every list request. A request fails only when its "2" is the
        // first one recorded. On the first ask, indexOf("2") equals the last index, so it fails;
        // on the second ask, indexOf finds the earlier entry, so the normal handler answers.
        backend.server.route("/cloudApp/tranOrderInfos/queryTranOrderByInfo", r -> {
            asked.add(r.p("pageNumber"));
            boolean firstAskForPage2 = "2".equals(r.p("pageNumber")) && asked.indexOf("2") == asked.size() - 1;
            return firstAskForPage2 ? Backend.fail("网络异常") : backend.server.generic(r);
        });
        Intent menu = HomeMenuJobsTest.tap(backend, 29, "运输单");
        TransportationOrderRecordActivity activity = Robolectric.buildActivity(TransportationOrderRecordActivity.class, menu).setup().get();
        backend.await(() -> activity.adapter != null);
        // The first page shows 10 of the 11 orders.
        assertEquals(10, activity.rows.size());
        TransportationOrderRecordActivity.loadMoreFromActivity(activity);   // pull up
        // Exactly one toast means the failed second page was reported once.
        backend.await(() -> ShadowToast.shownToastCount() == 1);   // the failure is told
        TransportationOrderRecordActivity.loadMoreFromActivity(activity);   // pull up again
        // Waits until page 2 has been asked for twice, or page 3 has been asked for, whichever
        // comes first.
        backend.await(() -> asked.lastIndexOf("2") != asked.indexOf("2") || asked.contains("3"));
        // From the first ask for page 2 on, the asks must be exactly "2" then "2". The screen did
        // not move on to page 3 after the failure.
        assertEquals(List.of("2", "2"), asked.subList(asked.indexOf("2"), asked.size()));
        // The retried page adds the eleventh order.
        backend.await(() -> activity.rows.size() == 11);
    }

    @Test
    public void theSealNumberTypedWithTheSignatureIsSubmitted() {
        backend.signIn("U1001", "ORG1");
        EscortParameter order = new EscortParameter();
        order.setToId("T1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportationEditSealActivity.class).putExtra("EscortParameter", order);
        TransportationEditSealActivity seal = Robolectric.buildActivity(TransportationEditSealActivity.class, intent).setup().get();
        Screen.draw(seal);
        seal.etBottleSeal.setText("FT0001");
        // A single ACTION_DOWN touch is enough for the pad to count as signed.
        seal.gsvSignature.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));   // signed
        Screen.tap(seal.confirmBtn);
        // Confirm opens an AlertDialog, and only its positive button sends the seal code and
        // signature.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        backend.await(seal::isFinishing);
        // The typed seal number is stored as T1's sealCode.
        assertEquals("FT0001", backend.server.store.first("tranOrderInfos", "toId", "T1").get("sealCode"));
    }

    @Test
    public void aDriverOnAnotherVehicleSeesNoOrders() {
        backend.login("U1002");
        UserSession.setUserEmpTypeCode("7");
        // A vehicle number that no stored order uses, so the list filtered to the driver's vehicle
        // must come back empty.
        UserSession.setSwitchVehicleNo("粤B99999");
        TransportationOrderRecordActivity activity = open();
        assertEquals(0, activity.rows.size());
    }
}
