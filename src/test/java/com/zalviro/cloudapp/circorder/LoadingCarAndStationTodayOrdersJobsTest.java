/*
 * Covers two flows. The first seeds a pool record plus a second vehicle, driver, escort and check
 * site for ORG1, and goes from the pool's detail to the loading screen. It picks row 1 in every
 * picker, then checks the texts and ids the screen kept and the transport order written on
 * completion. The second seeds two of today's orders for ORG2 and checks the station list's head
 * row, which holds the sums, and its shop rows.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.activity.AllocatePollDetailActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.LoadingCarActivity;
import com.zalviro.cloudapp.mvp.order.activity.StationOrderTodayListActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ui.dialog.ChooseDialog;

/**
 * CIRC job: loading a pool's bottles onto a car (pool → 下一步, home menu 28): each picker takes the row tapped.
 * ORDER job: a gas station's today's orders (home menu 11): a head row sums the shops' bottles and amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingCarAndStationTodayOrdersJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each picker is a ChooseDialog with a recycler, drawn so that row 1 exists. The assertions
     * below show that row 1 is where each extra seeded entry lands.
     */
    static void pickSecond(ChooseDialog dialog) {
        Screen.draw(dialog);
        Screen.tap(Screen.row(dialog.recyclerView, 1));
    }

    @Test
    public void theLoadingCarPickersTakeTheTappedRows() {
        backend.signIn("U1001", "ORG1");
        // A mutable HashMap, unlike the Map.of rows beside it, whose put throws. This is the
        // single record of pool P1, which gives the order's botnum of 1 below.
        backend.server.store.table("appOpeRecord").add(new java.util.HashMap<>(Map.of("id", "R1", "scanPoolId", "P1", "qrCode", "QR0001")));
        backend.server.store.table("vehicles").add(Map.of("id", "V2", "vehicleNo", "粤B67890", "orgcode", "ORG1"));
        // E1004 and E1005 differ in emptypecode: the driver picker yields E1004 and the escort
        // picker yields E1005.
        backend.server.store.table("employees").add(Map.of("orgcode", "ORG1", "empid", "E1004", "name", "吴九", "emptypecode", "7"));
        backend.server.store.table("employees").add(Map.of("orgcode", "ORG1", "empid", "E1005", "name", "郑十", "emptypecode", "8"));
        // the org's detection bodies (示例气瓶检测站 seeded) are the check sites
        backend.server.store.table("manufacturers").add(Map.of("id", "ORG1/TS2", "orgcode", "ORG1", "orgType", "7", "code", "TS2", "name", "二号检测站"));
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), AllocatePollDetailActivity.class).putExtra("id", "P1").putExtra("name", "1号待调拨池");
        AllocatePollDetailActivity pool = Robolectric.buildActivity(AllocatePollDetailActivity.class, detail).setup().get();
        backend.await(() -> pool.adapter.getData().size() == 1);
        Screen.tap(pool.findViewById(R.id.tvNext));
        LoadingCarActivity car = Robolectric.buildActivity(LoadingCarActivity.class, shadowOf(pool).getNextStartedActivity()).setup().get();

        // The purpose is picked first, and the vehicle and site dialogs are awaited as non-null
        // only after that, before they are used.
        pickSecond(car.purposeDialog);
        backend.await(() -> car.vehicleDialog != null && car.siteDialog != null);
        Screen.tap(car.tvCar);
        pickSecond(car.vehicleDialog);
        Screen.tap(car.tvCarOfDriver);
        pickSecond(car.driverDialog);
        Screen.tap(car.tvCarDriver);
        pickSecond(car.escortDialog);
        // Unlike the other pickers, the escort picker also needs its confirm view tapped after the
        // row.
        Screen.tap(car.escortDialog.confirmView);
        Screen.tap(car.tvTargetSite);
        pickSecond(car.siteDialog);
        assertEquals("去检测 粤B67890 吴九 郑十 二号检测站", car.tvNextStep.getText() + " " + car.tvCar.getText() + " "
                + car.tvCarOfDriver.getText() + " " + car.tvCarDriver.getText() + " " + car.tvTargetSite.getText());
        assertEquals("V2 E1004 E1005 TS2", car.vehicleId + " " + car.driverId + " " + car.escortIds + " " + car.siteCode);
        Screen.tap(car.tvComplete);
        backend.await(car::isFinishing);
        Map<String, Object> order = backend.server.store.first("tranOrderInfos", "nextStep", "检测");   // the pool's bottles go to testing
        // A botnum of 1 matches the single pool record seeded above.
        assertEquals("粤B67890 TS2 1", order.get("vehicleNo") + " " + order.get("nextOrgCode") + " " + order.get("botnum"));
    }

    @Test
    public void theStationsTodayOrdersShowTheirSummedCount() {
        backend.signIn("U1001", "ORG2");
        // The orders are stamped with the current time so they count as today's.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        backend.server.store.table("order").add(Map.of("id", "O8", "orgcode", "ORG2", "shopCode", "SHOP8", "shop", "东门门店",
                "placeOrderTime", now, "totalFee", "10.5", "orderProductInfoVos", List.of(Map.of("quantity", "2"))));
        backend.server.store.table("order").add(Map.of("id", "O9", "orgcode", "ORG2", "shopCode", "SHOP9", "shop", "西门门店",
                "placeOrderTime", now, "totalFee", "4.25", "orderProductInfoVos", List.of(Map.of("quantity", "3"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationOrderTodayListActivity.class).putExtra("title", "今日订单");
        StationOrderTodayListActivity activity = Robolectric.buildActivity(StationOrderTodayListActivity.class, intent).setup().get();
        // Three rows are expected: a head row followed by one row per shop.
        backend.await(() -> activity.salesList.size() == 3);
        Screen.draw(activity);
        // The head row sums the line quantities, 2 + 3 = 5, and the fees, 10.5 + 4.25 = 14.75.
        assertEquals("5", Screen.rowText(activity.mRv, 0, R.id.bottle_count_tv));
        assertEquals("14.75", Screen.rowText(activity.mRv, 0, R.id.total_price_tv));
        // Row 2 is the second shop added, SHOP9.
        assertEquals("西门门店", Screen.rowText(activity.mRv, 2, R.id.shopName));
        // No toast may have been shown while the list loaded.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
