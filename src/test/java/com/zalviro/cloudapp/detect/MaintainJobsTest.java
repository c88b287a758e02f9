/*
 * Tests the maintenance-report form and the history screen's path to a new report, against the
 * BackendRule's server store. open logs in as U1001 and starts the report screen from any intent
 * by forcing its class, so both hand-built intents and one captured from the history screen can be
 * used. The cases cover saving an existing report loaded by id, refusing a new report from a
 * customer card while it has no address, closing on an unknown report id, and a site visit: map
 * pick, then card scan, then a new report saved with the picked address.
 */
package com.zalviro.cloudapp.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import com.google.gson.Gson;
import com.zalviro.cloudapp.mvp.detection.activity.MaintainHistoryActivity;
import com.zalviro.cloudapp.mvp.detection.activity.MaintainReportActivity;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Store;

/** DETECT job: maintenance reports of government customers (menu 30 → history → 工单上报). */
@RunWith(RobolectricTestRunner.class)
public class MaintainJobsTest {

    /**
     * One backend for each test, seeded with a maintenance report MR1 that these tests load and
     * count.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    MaintainReportActivity open(Intent intent) {
        backend.login("U1001");
        // setClass replaces whatever component the intent named, which lets the intent that
        // MaintainHistoryActivity started be rebuilt here.
        intent.setClass(RuntimeEnvironment.getApplication(), MaintainReportActivity.class);
        return Robolectric.buildActivity(MaintainReportActivity.class, intent).setup().get();
    }

    @Test
    public void aReportsResultIsSaved() {
        MaintainReportActivity activity = open(new Intent().putExtra("iMfid", "MR1").putExtra("caid", "A1"));
        // contentEquals compares with the CharSequence that getText returns; the name appears once
        // MR1 has loaded.
        backend.await(() -> "张三".contentEquals(activity.tvCustomerName.getText()));
        assertTrue(activity.tvResultFix.isSelected());
        activity.etHandSuggest.setText("更换减压阀");
        // Picking the unfixed result after the loaded fixed one is what makes dealResult come back
        // as 4; the scan test picks tvResultFix and gets 3.
        Screen.tap(activity.tvResultUnFix);
        // the picked result is drawn unlike the others
        assertNotEquals(((GradientDrawable) activity.tvResultFix.getBackground().getCurrent()).getColor().getDefaultColor(),
                ((GradientDrawable) activity.tvResultUnFix.getBackground().getCurrent()).getColor().getDefaultColor());
        Screen.tap(activity.tvSubmit);
        // The save finishes the screen with a toast, and the row is then read back by its id.
        backend.await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = backend.server.store.first("maintainReport", "id", "MR1");
        assertEquals("更换减压阀", row.get("remark"));
        assertEquals("4", Store.text(row.get("dealResult")));
    }

    @Test
    public void aNewReportNeedsAnAddress() {
        UserCardInfoBean card = new Gson().fromJson("{\"success\":true,\"data\":{\"customerId\":\"C1\",\"customerName\":\"张三\"}}", UserCardInfoBean.class);
        MaintainReportActivity activity = open(new Intent().putExtra("dataBean", card));
        assertEquals("点击选择定位地址", activity.tvCustomerAddress.getText().toString());
        activity.etHandSuggest.setText("漏气");
        // With no address picked the submit stops on the screen with a toast and sends nothing.
        Screen.tap(activity.tvSubmit);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the table at one row.
        assertEquals(1, backend.server.store.table("maintainReport").size());
    }

    @Test
    public void anUnknownReportClosesTheForm() {
        MaintainReportActivity activity = open(new Intent().putExtra("iMfid", "NOPE"));
        backend.await(activity::isFinishing);
        assertEquals("未找到该工单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomerCardScannedOnSiteGetsANewReport() {
        backend.login("U1001");
        org.robolectric.android.controller.ActivityController<MaintainHistoryActivity> screen = Robolectric.buildActivity(MaintainHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MaintainHistoryActivity.class).putExtra("title", "维保记录")).setup();
        MaintainHistoryActivity history = screen.get();
        com.baidu.mapapi.search.core.PoiInfo picked = new com.baidu.mapapi.search.core.PoiInfo();
        picked.setAddress("示例路1号");
        picked.setLocation(new com.baidu.mapapi.model.LatLng(22.54, 114.05));
        // Request code 101 is the map pick the history screen waits for; the PoiInfo carries the
        // address and a location.
        history.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("PoiInfo", picked)); // the map pick
        backend.await(() -> shadowOf(history).peekNextStartedActivity() != null);
        // After the pick the history screen starts the card scanner with ScanType 10.
        assertEquals(10, shadowOf(history).getNextStartedActivity().getIntExtra("ScanType", 0)); // then the card scanner
        // Request code 100 returns the scanned card code, after which the history screen starts a
        // report for that card's customer.
        history.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("code", "UCARD001"));
        backend.await(() -> shadowOf(history).peekNextStartedActivity() != null);
        MaintainReportActivity report = open(shadowOf(history).getNextStartedActivity());
        assertEquals("王五", report.tvCustomerName.getText().toString());
        report.etHandSuggest.setText("更换软管");
        Screen.tap(report.tvReasonLeak);
        Screen.tap(report.tvResultFix);
        Screen.tap(report.tvSubmit);
        backend.await(report::isFinishing);
        Map<String, Object> row = backend.server.store.table("maintainReport").get(0);
        assertEquals("C1", row.get("customerId"));
        // The stored address carries a province, city and district prefix in front of the picked
        // address.
        assertEquals("广东省深圳市福田区示例路1号", row.get("addressDetail"));
        assertEquals("3", Store.text(row.get("dealResult")));
        screen.destroy(); // leaves the static RxBus ("data_fresh") that later screens post to
    }
}
