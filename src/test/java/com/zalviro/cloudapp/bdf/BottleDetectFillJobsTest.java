/*
 * Drives the bottle, detection and filling screens under Robolectric against a local test server
 * that keeps rows in named tables. Each test seeds rows through row, then opens an activity
 * through open as a logged-in user. It acts on the activity's views or calls, and waits on
 * backend.await until public lists or views change. It then asserts on the screen, the latest
 * toast or the stored rows.
 */
package com.zalviro.cloudapp.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalviro.cloudapp.mvp.detection.activity.FillingBeforeOverviewActivity;
import com.zalviro.cloudapp.mvp.detection.activity.FillingCheckRecordActivity;
import com.zalviro.cloudapp.mvp.detection.activity.PDABottleTaskInputActivity;
import com.zalviro.cloudapp.mvp.detection.activity.SignNameActivity;
import com.zalviro.cloudapp.mvp.detection.activity.TestTaskResultActivity1;
import com.zalviro.cloudapp.mvp.main.activity.BottleDetailsActivity;
import com.zalviro.cloudapp.mvp.scan.activity.UpdatePelriBexActivity;
import com.zalviro.cloudapp.mvp.scan.model.LabelCodeBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

/** BOTTLE / DETECT / FILL jobs on the screens that are in the build, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BottleDetectFillJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    <T extends Activity> T open(Class<T> c, Intent extras) {
        // Every screen is opened as the same logged-in user, so its requests carry a token.
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        // Extras are copied into the launch intent only when given; null opens the screen with
        // none.
        if (extras != null) intent.putExtras(extras);
        // setup() takes the activity through its create and resume steps, so its start-up code has
        // run when open returns.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Takes alternating column names and values. An odd-length kv throws
     * ArrayIndexOutOfBoundsException at the last key, and the LinkedHashMap keeps the columns in
     * the given order.
     */
    void row(String table, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Each even element is cast to String, so a non-string key throws ClassCastException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        backend.server.store.table(table).add(m);
    }

    /**
     * Seeds one pre-fill check for the given day and status, always on label L0001 with an empty
     * name and tips.
     */
    void fillCheck(String date, String status) {
        row("fillCheck", "CHECKDATE", date, "CHECKNAME", "", "LABELNO", "L0001", "FILLSTATUS", status, "TIPS", "");
    }

    /** FILL: the overview lists one row per day with the day's pre-fill check counts (supervision platform) */
    @Test
    public void fillingOverviewCountsTheChecksOfEachDay() {
        // Two checks on the first day, one passed and one failed, and one check on the next day.
        fillCheck("2026-12-01", "合格");
        fillCheck("2026-12-01", "不合格");
        fillCheck("2026-12-02", "合格");
        FillingBeforeOverviewActivity a = open(FillingBeforeOverviewActivity.class, null);
        // Two days give two rows, with the later day first. The earlier day's row counts 2 checks,
        // 1 of them failed.
        backend.await(() -> a.dataList.size() == 2);
        assertEquals("2026-12-02", a.dataList.get(0).getTIMES());
        assertEquals("2", a.dataList.get(1).getCOUNT());
        assertEquals("1", a.dataList.get(1).getBuhege());
    }

    /** FILL: the record screen opened for a day lists only that day's checks and hides "更多" */
    @Test
    public void fillingRecordsListTheChecksOfTheChosenDay() {
        fillCheck("2026-12-01", "合格");
        fillCheck("2026-12-02", "不合格");
        // The optDate extra limits the list to the second day's single failed check, and with a
        // day given the more button on the right is hidden.
        FillingCheckRecordActivity a = open(FillingCheckRecordActivity.class, new Intent().putExtra("optDate", "2026-12-02"));
        backend.await(() -> a.records.size() == 1);
        assertEquals("不合格", a.records.get(0).getFILLSTATUS());
        assertEquals(View.GONE, a.mRight1Tv.getVisibility());
    }

    /** DETECT: the test report of a task splits its bottles into qualified and scrapped */
    @Test
    public void testReportSplitsTheTaskRecordsByResult() {
        // Task T9 gets three records, with testResult 1, 1 and 0.
        row("testTask", "id", "T9", "bottleOrgName", "示例燃气公司", "status", "0");
        row("testRecord", "recordId", "R1", "taskId", "T9", "bottleId", "B1", "testResult", 1);
        row("testRecord", "recordId", "R2", "taskId", "T9", "bottleId", "B2", "testResult", 1);
        row("testRecord", "recordId", "R3", "taskId", "T9", "bottleId", "B3", "testResult", 0);
        TestTaskResultActivity1 a = open(TestTaskResultActivity1.class, new Intent().putExtra("taskId", "T9"));
        // Waits for both the record lists and the report count before asserting. The two result-1
        // records land in unqualifiedRecords and the result-0 record in qualifiedRecords, while
        // the report gives 2 as its qualified count.
        backend.await(() -> a.unqualifiedRecords.size() == 2 && a.reportCount.getData() != null);
        assertEquals(1, a.qualifiedRecords.size());
        assertEquals("2", a.reportCount.getData().getQualCount());
    }

    /** DETECT: a drawn signature is saved to the named file and handed back */
    @Test
    public void signatureIsSavedToTheNamedFile() {
        SignNameActivity a = open(SignNameActivity.class, new Intent().putExtra("fileName", "sign_test.png"));
        // A down, move and up sequence draws one stroke from (5,5) to (40,40), so the pad has
        // content to save.
        long t = SystemClock.uptimeMillis();
        a.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        a.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 40, 0));
        a.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 40, 0));
        Screen.tap(a.saveButton);
        // The saved file's path comes back in the result intent's fileName extra, and the activity
        // finishes.
        String path = shadowOf(a).getResultIntent().getStringExtra("fileName");
        assertTrue(new File(path).isFile());
        assertTrue(a.isFinishing());
    }

    /** DETECT: an untouched signature pad saves nothing */
    @Test
    public void anUntouchedSignaturePadSavesNothing() {
        SignNameActivity a = open(SignNameActivity.class, new Intent().putExtra("fileName", "sign_empty.png"));
        // With no strokes, tapping save neither finishes the screen nor creates the file at
        // filePath.
        Screen.tap(a.saveButton);
        assertFalse(a.isFinishing());
        assertFalse(new File(a.filePath).exists());
    }

    /** BOTTLE: changing a bottle's label code is stored on the bottle */
    @Test
    public void labelCodeChangeIsStoredOnTheBottle() {
        // The bean carries the current label L0001 and the QR code QR0001, which finds the bottle
        // in the store.
        LabelCodeBean bean = new LabelCodeBean();
        bean.setData("L0001");
        bean.setQrCode("QR0001");
        UpdatePelriBexActivity a = open(UpdatePelriBexActivity.class, new Intent().putExtra("labelCodeBean", bean));
        a.domainEditText.setText("L9999");
        Screen.tap(a.updateTv);
        backend.await(a::isFinishing);
        // The bottle row found by qrCode QR0001 must now hold L9999 in its lableNo column.
        assertEquals("L9999", Store.text(backend.server.store.first("bottle", "qrCode", "QR0001").get("lableNo")));
    }

    /** BOTTLE: an empty label code is refused before any request */
    @Test
    public void anEmptyLabelCodeIsRefused() {
        // A bean with no data plus a cleared field means tapping update must toast the empty-label
        // message and keep the screen open.
        UpdatePelriBexActivity a = open(UpdatePelriBexActivity.class, new Intent().putExtra("labelCodeBean", new LabelCodeBean()));
        a.domainEditText.setText("");
        Screen.tap(a.updateTv);
        assertEquals("气瓶标签不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /** DETECT: a bottle scanned on the PDA is entered into the test task */
    @Test
    public void aPdaScannedBottleIsEnteredIntoTheTask() {
        // Seeds task T9 so the screen has a task to enter bottles into.
        row("testTask", "id", "T9", "bottleOrgName", "示例燃气公司", "status", "0");
        PDABottleTaskInputActivity a = open(PDABottleTaskInputActivity.class, new Intent().putExtra("taskId", "T9"));
        // Scanned codes arrive through onScanError(code, text), so the test calls it directly with
        // label L0002. That label is expected to resolve to QR0002 and steel number ST0002, and to
        // add one testRecord under T9.
        a.onScanError(0, "L0002");
        backend.await(() -> a.scannedCodes.contains("QR0002"));
        assertEquals("ST0002", a.scannedRecords.get(0).getSteelNo());
        assertEquals(1, backend.server.store.find("testRecord", java.util.Collections.singletonMap("taskId", "T9")).size());
        // Label L0404 is expected to match no bottle, so the screen toasts the not-found message.
        a.onScanError(0, "L0404");
        backend.await(() -> "未查询到该气瓶信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** BOTTLE: a bottle's archive details are shown from the store */
    @Test
    public void bottleDetailsShowTheArchive() {
        // Bottle B1 is not seeded here, so its manufacturer and manufacture date come from rows
        // the server already holds.
        BottleDetailsActivity a = open(BottleDetailsActivity.class, new Intent().putExtra("bottleId", "B1"));
        backend.await(() -> "示例钢瓶厂".equals(a.mGasArchivesManufacturerTv.getText().toString()));
        assertEquals("2020-01", a.mGasArchivesDateOfManufactureTv.getText().toString());
    }
}
