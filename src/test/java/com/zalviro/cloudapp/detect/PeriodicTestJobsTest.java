/*
 * Covers the periodic bottle-testing screens under Robolectric: entering bottles into test task
 * TT1 by scan, a bench test that writes a bottle's dates and result, judging bottles by scan, the
 * detection-record tabs and their paging, the task report that closes the task, and scrapping a
 * failed bottle with photos. The helpers seed or read the BackendRule's store: scanned wraps a
 * code the way the scan callbacks take it, records counts TT1's test records, testRecord builds a
 * seed row, and openBatch, openTesting, openReport, openDetectionRecords and judge each log in or
 * seed before opening a screen. Outcomes are read back from the store or from toasts, and
 * backend.await waits on work that goes through the server, while checks the screens make on their
 * own are asserted at once.
 */
package com.zalviro.cloudapp.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Looper;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.EnumValuesTable;

import com.zalviro.cloudapp.mvp.detection.activity.BatchBottleDetectionActivity;
import com.zalviro.cloudapp.mvp.detection.activity.BottleScrapActivity;
import com.zalviro.cloudapp.mvp.detection.activity.BottleTestTaskResultActivity;
import com.zalviro.cloudapp.mvp.detection.activity.BottleTestingActivity;
import com.zalviro.cloudapp.mvp.detection.activity.SafeTestActivity;
import com.zalviro.cloudapp.mvp.detection.activity.ScanBottleTestActivity;
import com.zalviro.cloudapp.mvp.detection.activity.SingleBottleDetectionActivity;
import com.zalviro.cloudapp.mvp.detection.activity.BottleDetectionRecordActivity;
import com.zalviro.cloudapp.mvp.detection.adapter.BottleDetectionRecordAdapter;
import org.robolectric.util.ReflectionHelpers;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.detection.activity.TestTaskResultActivity1;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.base.BaseRecyclerAdapter;

import app.order.scan.ScanFragment;

/** DETECT job: periodic bottle testing — bottles scanned into a test task (menu 7 → task list → 气瓶录入), the detection records. */
@RunWith(RobolectricTestRunner.class)
public class PeriodicTestJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The Bundle form every onResult call here is handed, with the code under key code.
     */
    static Bundle scanned(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        return bundle;
    }

    /**
     * Counts every record of task TT1, whatever its result.
     */
    int records() {
        return backend.server.store.find("testRecord", Collections.singletonMap("taskId", "TT1")).size();
    }

    @Test
    public void scanningABottleAddsItToTheTask() {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchBottleDetectionActivity.class)
                .putExtra("taskId", "TT1").putExtra("bottleDetectionState", 0);
        BatchBottleDetectionActivity activity = Robolectric.buildActivity(BatchBottleDetectionActivity.class, intent).setup().get();
        assertEquals("气瓶录入", activity.mTitleTv.getText().toString());
        activity.onResult("", scanned("QR0001"));
        // The result adapter only exists once the first scan has been answered, so its creation
        // marks that the record was saved.
        backend.await(() -> activity.resultAdapter != null);
        assertEquals(1, records());
        assertEquals(1, activity.resultAdapter.getItemCount());
    }

    BatchBottleDetectionActivity openBatch() {
        backend.login("U1001");
        // Without bottleDetectionState the screen opens in its default form; the tests below only
        // use its scan handling.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchBottleDetectionActivity.class).putExtra("taskId", "TT1");
        return Robolectric.buildActivity(BatchBottleDetectionActivity.class, intent).setup().get();
    }

    @Test
    public void aBottleIsTakenIntoTheTaskOnlyOnce() {
        BatchBottleDetectionActivity activity = openBatch();
        activity.onResult("", scanned("QR0001"));
        backend.await(() -> activity.resultAdapter != null);
        // The repeat scan is refused on the screen itself: the toast is there without waiting and
        // the record count stays at one.
        activity.onResult("", scanned("QR0001"));
        assertEquals("此二维码已经扫描过", ShadowToast.getTextOfLatestToast());
        assertEquals(1, records());
    }

    @Test
    public void anUnknownLabelIsRefused() {
        BatchBottleDetectionActivity activity = openBatch();
        activity.onResult("", scanned("NO-SUCH-LABEL"));
        // An unknown label is rejected by the server lookup, so nothing is recorded.
        backend.await(() -> "未查询到该气瓶信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, records());
        // A code of a single space counts as empty and is refused locally with no wait, so the
        // blank check runs before any lookup.
        activity.onResult("", scanned(" "));
        assertEquals("返回值为空", ShadowToast.getTextOfLatestToast());
    }

    BottleTestingActivity openTesting() {
        backend.login("U1001");
        // The bottle bean is built directly rather than scanned, giving the testing screen the
        // fields it shows and computes from.
        PelriBexInfoBean.DataBean.RowsBean row = new PelriBexInfoBean.DataBean.RowsBean();
        row.setBottleId("B1");
        row.setLableNo("L0001");
        row.setInitWeight("15.2");
        row.setTestCycle("4");
        row.setLastTestTime("2021-06-01");
        row.setInvalidTime("2026-01-01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BottleTestingActivity.class).putExtra("pelriBexInfoBean", row);
        return Robolectric.buildActivity(BottleTestingActivity.class, intent).setup().get();
    }

    @Test
    public void aBottleScannedAtTheTestBenchGetsItsResult() {
        backend.login("U1001");
        // Seeds B1 with a four-year test cycle and the last-test and invalid times that the
        // next-test calculation below reads.
        java.util.Map<String, Object> bottle = backend.server.store.first("bottle", "bottleId", "B1");
        bottle.put("testCycle", "4");
        bottle.put("lastTestTime", "2021-06-01");
        bottle.put("invalidTime", "2026-01-01");
        SafeTestActivity safeTest = Robolectric.buildActivity(SafeTestActivity.class).setup().get();
        Screen.draw(safeTest);
        // Row 0 of the safe-test menu opens the scanner; the scan is fed to the ScanFragment
        // inside its container_fl.
        Screen.tap(Screen.row(safeTest.findViewById(R.id.safe_test_function_rv), 0));
        ScannerContainerActivity scanner = HomeMenuJobsTest.start(ScannerContainerActivity.class, shadowOf(safeTest).getNextStartedActivity());
        ((ScanFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.container_fl)).onResult("", scanned("QR0001"));
        // The scanner finishes and starts the testing screen for the bottle it found.
        backend.await(scanner::isFinishing);
        BottleTestingActivity activity = HomeMenuJobsTest.start(BottleTestingActivity.class, shadowOf(scanner).getNextStartedActivity());
        assertEquals("L0001", activity.mGasCylinderLabelTv.getText().toString());
        assertEquals("BN20200001 示例燃气有限公司 示例燃气有限公司 待启用", activity.mGasCylinderManufactureCodeTv.getText() + " " + activity.mGasCylinderOwnUnitTv.getText()
                + " " + activity.mProductionEnterpriseTv.getText() + " " + activity.mGasCylinderTheCirculationStateTv.getText());   // 出厂编号, 产权单位, 企业名称, 流转状态
        // Sets the test date as a pick from the date picker would, since confirm refuses without
        // one (see aTestWithoutDateIsNotSent).
        BottleTestingActivity.setSelectedDate(activity, "2024-03-01");
        Screen.tap(activity.findViewById(R.id.test_result_confirm));
        backend.await(activity::isFinishing);
        assertEquals("2024-03-01", bottle.get("lastTestTime"));
        // 2024-03-01 + 4 years passes the invalid time, so the invalid time is kept as the next test
        assertEquals("2026-01-01", bottle.get("nextTestTime"));
        // Confirming writes testResult 1, which is the 合格 value.
        assertEquals("1", Store.text(bottle.get("testResult")));
    }

    /** a test record of task TT1, with its result (1 合格, 0 报废) */
    static java.util.Map<String, Object> testRecord(String recordId, String bottleId, String label, int result) {
        // A LinkedHashMap keeps the seeded fields in insertion order; the label goes under lableNo
        // and the result is stored as an Integer.
        java.util.Map<String, Object> rec = new java.util.LinkedHashMap<>();
        rec.put("recordId", recordId);
        rec.put("taskId", "TT1");
        rec.put("bottleId", bottleId);
        rec.put("lableNo", label);
        rec.put("testResult", result);
        return rec;
    }

    /** 检测记录, opened from the safe-test menu as a user does */
    BottleDetectionRecordActivity openDetectionRecords() {
        SafeTestActivity safeTest = Robolectric.buildActivity(SafeTestActivity.class).setup().get();
        Screen.draw(safeTest);
        // Row 3 of the safe-test menu opens the detection-record screen.
        Screen.tap(Screen.row(safeTest.findViewById(R.id.safe_test_function_rv), 3));
        return HomeMenuJobsTest.start(BottleDetectionRecordActivity.class, shadowOf(safeTest).getNextStartedActivity());
    }

    @Test
    public void theDetectionRecordsListQualifiedAndScrappedBottlesApart() {
        // Signs in with organisation ORG1 rather than only logging in.
        backend.signIn("U1001", "ORG1");
        for (String[] r : new String[][]{{"R1", "B1", "L0001", "1"}, {"R2", "B2", "L0002", "0"}}) {
            backend.server.store.table("testRecord").add(testRecord(r[0], r[1], r[2], Integer.valueOf(r[3])));
        }
        BottleDetectionRecordActivity records = openDetectionRecords();
        String[] labels = {"L0001", "L0002"}; // 合格, then 报废
        for (int i = 0; i < 2; i++) {
            // Fragment 0 is the 合格 tab and fragment 1 the 报废 tab; their adapter is private, so it
            // is read by field name and waited on until the first load creates it.
            androidx.fragment.app.Fragment tab = records.fragments.get(i);
            backend.await(() -> ReflectionHelpers.getField(tab, "adapter") != null);
            java.util.List<?> rows = ((BottleDetectionRecordAdapter) ReflectionHelpers.getField(tab, "adapter")).getData();
            assertEquals(1, rows.size());
            // Each tab's rows are only bound after the pager shows it and the screen is laid out,
            // so the label is read after the switch.
            records.mDistributionTaskVp.setCurrentItem(i, false); // the tab a user taps
            Screen.draw(records);
            assertEquals(labels[i], Screen.rowText(tab.getView().findViewById(R.id.rv), 0, R.id.tv_bottle_label_no));
        }
    }

    /** a pull-up past the last page keeps the list, and the next pull-up asks for that page again */
    @Test
    public void aDetectionRecordsPageThatCameBackEmptyIsAskedForAgain() {
        backend.signIn("U1001", "ORG1");
        // Result is 1 - i % 2, so i = 0, 2, …, 18 give 合格 and the odd i give 报废: ten each.
        for (int i = 0; i < 20; i++)   // ten of each result fill one page of each tab
            backend.server.store.table("testRecord").add(testRecord("R" + i, "B1", "L" + i, 1 - i % 2));
        BottleDetectionRecordActivity records = openDetectionRecords();
        for (int i = 0; i < 2; i++) {   // 合格, then 报废
            androidx.fragment.app.Fragment tab = records.fragments.get(i);
            backend.await(() -> ReflectionHelpers.getField(tab, "adapter") != null);
            BottleDetectionRecordAdapter adapter = ReflectionHelpers.getField(tab, "adapter");
            assertEquals(10, adapter.getData().size());
            records.mDistributionTaskVp.setCurrentItem(i, false);
            Screen.draw(records);
            int[] answers = {0};
            // The list gives no other signal that a page has come back, so each onChanged call on
            // the adapter counts as one answer.
            adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    answers[0]++;
                }
            });
            com.scwang.smart.refresh.layout.SmartRefreshLayout layout = tab.getView().findViewById(R.id.refreshLayout);
            layout.autoLoadMore();   // pulled up: page 2 has nothing yet
            backend.await(() -> answers[0] > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the footer closes
            assertEquals(10, adapter.getData().size());
            // 1 - i gives a 合格 record on the first pass and a 报废 one on the second, so each tab
            // gains exactly one record.
            backend.server.store.table("testRecord").add(testRecord("R" + (20 + i), "B1", "L" + (20 + i), 1 - i));   // a record made since
            // The count is copied into an effectively final local because the lambda below cannot
            // read a changing local, and it marks the answer to wait past.
            int before = answers[0];
            layout.autoLoadMore();
            backend.await(() -> answers[0] > before);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Eleven rows means page 2 was asked for again and held the new record; asking for
            // page 3 would have found nothing and left ten.
            assertEquals(11, adapter.getData().size());
        }
    }

    @Test
    public void aTestWithoutDateIsNotSent() {
        BottleTestingActivity activity = openTesting();
        // Confirm with no test date is refused on the screen, so the bottle's stored last test
        // time stays as seeded.
        Screen.tap(activity.findViewById(R.id.test_result_confirm));
        assertEquals("请选择检测日期", ShadowToast.getTextOfLatestToast());
        assertEquals("2022-01-01", Store.text(backend.server.store.first("bottle", "bottleId", "B1").get("lastTestTime")));   // the seeded date, unchanged
    }

    TestTaskResultActivity1 openReport(int replaceSwitch) {
        backend.login("U1001");
        // Seeds R1 as failed (0) and R2 as passed (1) for TT1, both with the given replaceSwitch
        // and a scrap reason that starts with a comma.
        for (String[] r : new String[][]{{"R1", "B1", "0"}, {"R2", "B2", "1"}}) {
            java.util.Map<String, Object> rec = new java.util.LinkedHashMap<>();
            rec.put("recordId", r[0]);
            rec.put("taskId", "TT1");
            rec.put("bottleId", r[1]);
            rec.put("testResult", Integer.valueOf(r[2]));
            rec.put("replaceSwitch", replaceSwitch);
            rec.put("scrapReason", ",瓶体腐蚀");
            backend.server.store.table("testRecord").add(rec);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestTaskResultActivity1.class)
                .putExtra("taskId", "TT1").putExtra("bottleOrgCode", "ORG9");
        TestTaskResultActivity1 activity = Robolectric.buildActivity(TestTaskResultActivity1.class, intent).setup().get();
        // Ready once the report counts have loaded and the two records have been split between the
        // qualified and unqualified lists.
        backend.await(() -> activity.reportCount.getData() != null && activity.qualifiedRecords.size() + activity.unqualifiedRecords.size() == 2);
        return activity;
    }

    @Test
    public void finishingTheTaskReportClosesTheTask() {
        TestTaskResultActivity1 activity = openReport(0);
        assertEquals("2", activity.reportCount.getData().getTotalCount());
        Screen.draw(activity);
        // The returned row is unused; the call only makes the list lay out and bind that row
        // before confirm is tapped.
        Screen.row(activity.mRv, 2);   // the first record under the header
        Screen.tap(activity.findViewById(R.id.confirm));
        // Confirm opens the replace-switch dialog; with replaceSwitch 0 its confirm closes the
        // task, setting its status to 1.
        Screen.tap(activity.replaceSwitchDialog.mConfirmBtn);
        backend.await(activity::isFinishing);
        assertEquals("1", Store.text(backend.server.store.first("testTask", "id", "TT1").get("status")));
    }

    @Test
    public void aReplacedValveNeedsItsManufacturer() {
        TestTaskResultActivity1 activity = openReport(1);
        Screen.tap(activity.findViewById(R.id.confirm));
        Screen.tap(activity.replaceSwitchDialog.mConfirmBtn);
        // With replaceSwitch 1 the dialog refuses until a valve manufacturer is picked, and the
        // task stays at status 0.
        assertEquals("请选择阀门厂家", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Store.text(backend.server.store.first("testTask", "id", "TT1").get("status")));
        com.zalviro.cloudapp.bdf.BottleRegisterJobsTest.choose(activity.replaceSwitchDialog.mValveOrgName, "示例钢瓶制造厂");   // a factory of the bottles' org
        Screen.tap(activity.replaceSwitchDialog.mConfirmBtn);
        backend.await(() -> "1".equals(Store.text(backend.server.store.first("testTask", "id", "TT1").get("status"))));
        assertEquals("示例钢瓶制造厂", backend.server.store.first("testTask", "id", "TT1").get("switchFactory"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real decoding of the photos, as on a device
    public void aFailedBottleOfTheTaskIsScrapped() throws Exception {
        InspectionJobsTest.installCamera();
        // photos under a device's /storage/ are uploaded as files, and their media-store rows deleted after
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage/emulated/0").toPath());
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, new InspectionJobsTest.NoMedia());
        // Only seeds the two records; the report screen it opens is not used further.
        openReport(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BottleTestTaskResultActivity.class).putExtra("taskId", "TT1").putExtra("title", "RTT1");
        BottleTestTaskResultActivity task = Robolectric.buildActivity(BottleTestTaskResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // autoRefresh loads the records after its animation
        BaseRecyclerAdapter<Object> records = (BaseRecyclerAdapter<Object>) ((androidx.recyclerview.widget.RecyclerView) task.findViewById(R.id.rv)).getAdapter();
        // Before the scrapped tab is picked the list holds one row, the header.
        backend.await(() -> records.getData() != null && records.getData().size() == 1);
        androidx.recyclerview.widget.RecyclerView list = task.findViewById(R.id.rv);
        Screen.draw(task);
        Screen.tap(Screen.row(list, 0).findViewById(R.id.scrapped)); // the header's 报废 tab
        // After the 报废 tab is tapped there are two rows: the header and R1, the one failed record.
        backend.await(() -> records.getData().size() == 2);
        Screen.draw(task);
        assertEquals("标签:L0001", Screen.rowText(list, 1, R.id.label_No_tv));   // from the bottle the record names
        assertEquals("钢码:ST0001", Screen.rowText(list, 1, R.id.enterpriseSteelNo));
        Screen.tap(Screen.row(list, 1));
        // The started intent is kept so that the list can later be sent this screen's result.
        Intent scrap = shadowOf(task).getNextStartedActivityForResult().intent;
        BottleScrapActivity activity = HomeMenuJobsTest.start(BottleScrapActivity.class, scrap);
        assertEquals("压扁", activity.mScrapMethod.getText());   // no method stored yet: the default
        Screen.tap(activity.mScrapMethod.arrowIcon);   // opens the method list
        shadowOf(Looper.getMainLooper()).idle();
        // The method list is the input's private mPopup ListPopupWindow, read by field name once
        // the arrow tap has shown it.
        android.widget.ListView methods = ReflectionHelpers.<android.widget.ListPopupWindow>getField(activity.mScrapMethod.input, "mPopup").getListView();
        assertEquals("切割解体", ((android.widget.TextView) methods.getChildAt(1)).getText().toString());
        methods.performItemClick(methods.getChildAt(1), 1, 1);   // tapped
        Map<String, String> parts = new HashMap<>();   // the two photos' parts as the app's part map orders them
        // The HashMap's iteration order depends on the keys, which carry the photo file names, so
        // both photos are retaken with new names until the first key is photo 2's; the later check
        // then proves that each photo lands in its own slot whatever order the parts come in.
        do {   // photo 1 red, photo 2 blue, each a second apart (the app names photos by the second), until the app sends photo 2 first
            parts.clear();
            for (int slot = 1; slot <= 2; slot++) {
                Thread.sleep(1000);
                Screen.tap(activity.findViewById(slot == 1 ? R.id.file1 : R.id.file2));
                Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
                photo.eraseColor(slot == 1 ? Color.RED : Color.BLUE);
                try (FileOutputStream out = new FileOutputStream(activity.cameraFile)) {   // the camera saves to the path it was given
                    photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                // Request codes 11 and 12 answer the file1 and file2 taps.
                activity.onActivityResult(10 + slot, Activity.RESULT_OK, null);
                // Each key copies the form of a multipart part name with its filename, and the
                // value records which slot it came from.
                parts.put("file" + slot + "\"; filename=\"" + new File(activity.pictureFiles.get("file" + slot)).getName(), "file" + slot);
            }
        } while (parts.values().iterator().next().equals("file1"));
        // Draws mFile1 at its laid-out size and samples its centre pixel; if it is not red, the
        // hex colour shows in the failure message.
        Bitmap seen = Bitmap.createBitmap(activity.mFile1.getWidth(), activity.mFile1.getHeight(), Bitmap.Config.ARGB_8888);
        activity.mFile1.draw(new Canvas(seen));   // the photo just taken shows in its slot before it is submitted
        int taken = seen.getPixel(seen.getWidth() / 2, seen.getHeight() / 2);
        assertEquals("red", Color.red(taken) > 200 && Color.green(taken) < 60 ? "red" : Integer.toHexString(taken));
        Screen.tap(activity.findViewById(R.id.confirm));
        backend.await(activity::isFinishing);
        assertEquals("处理完成", ShadowToast.getTextOfLatestToast());
        assertEquals("切割解体", backend.server.store.first("testRecord", "recordId", "R1").get("scrapProcess"));
        // back on the list, the row reopened shows the method picked, and photo 1 and photo 2 each in its own slot
        shadowOf(task).receiveResult(scrap, Activity.RESULT_OK, null);
        backend.await(() -> records.getData().size() == 2 && ((com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean.DataBean.RowsBean) records.getData().get(1)).getScrapPictures() != null);
        Screen.tap(Screen.row(list, 1));
        BottleScrapActivity again = HomeMenuJobsTest.start(BottleScrapActivity.class, shadowOf(task).getNextStartedActivityForResult().intent);
        assertEquals("切割解体", again.mScrapMethod.getText());
        android.widget.ImageView[] slots = {again.mFile1, again.mFile2};
        for (int i = 0; i < 2; i++) {
            android.widget.ImageView slot = slots[i];
            backend.await(() -> slot.getDrawable() instanceof TransitionDrawable);   // crossfaded in over the placeholder
            Screen.draw(again);
            Bitmap shown = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            // Layer 1 of the TransitionDrawable is the loaded photo; drawn into 40×40, its centre
            // is compared red against blue to tell photo 1 from photo 2.
            android.graphics.drawable.Drawable photo = ((TransitionDrawable) slot.getDrawable()).getDrawable(1);
            photo.setBounds(0, 0, 40, 40);
            photo.draw(new Canvas(shown));
            int c = shown.getPixel(20, 20);
            assertEquals(i == 0 ? "red" : "blue", Color.red(c) > Color.blue(c) ? "red" : "blue");
        }
    }

    ScanBottleTestActivity judge(boolean qualified) {
        backend.login("U1001");
        java.util.Map<String, Object> bottle = backend.server.store.first("bottle", "bottleId", "B1");
        // Seeds B1's initial weight, which the saved record carries as its weight.
        bottle.put("initWeight", "15.2");
        bottle.put("model", "YSP35.5"); // the verdict carries the model
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanBottleTestActivity.class).putExtra("taskId", "TT1");
        ScanBottleTestActivity activity = Robolectric.buildActivity(ScanBottleTestActivity.class, intent).setup().get();
        activity.onResult("", scanned("QR0001"));
        backend.await(() -> activity.inputDialog != null && activity.inputDialog.isShowing());
        // Picks the verdict in the input dialog and confirms; callers then check whether a record
        // was saved.
        Screen.tap(qualified ? activity.inputDialog.qualifiedRb : activity.inputDialog.unQualifiedRb);
        Screen.tap(activity.inputDialog.positiveButton);
        return activity;
    }

    @Test
    public void aBottleJudgedAtTheBenchIsRecordedInTheTask() {
        ScanBottleTestActivity activity = judge(true);
        backend.await(activity::isFinishing);
        // A passed bottle finishes the scan screen and opens the task's result list.
        assertEquals(BottleTestTaskResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        java.util.Map<String, Object> rec = backend.server.store.find("testRecord", Collections.singletonMap("taskId", "TT1")).get(0);
        assertEquals("B1", rec.get("bottleId"));
        assertEquals("1", Store.text(rec.get("testResult")));
        assertEquals("15.2", rec.get("weight"));
    }

    /** a reason ticked under 不合格 is not sent once the bottle is judged 合格 again */
    @Test
    public void aScrapPhotoAlreadyOnTheServerIsSentWithTheRecord() {
        backend.login("U1001");
        java.util.List<String> kept = new java.util.ArrayList<>();
        // Replaces the scrap endpoint for this test, collecting each request's oldFilePath value
        // and answering success.
        backend.server.route("/cloudApp/BottleSecurityCheck/processScrapTestRecord", r -> {
            kept.add(r.p("oldFilePath"));
            return Backend.ok(null);
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BottleScrapActivity.class).putExtra("taskId", "TT1").putExtra("orderRowsBean",
                Backend.GSON.fromJson("{recordId:'R1',bottleId:'B1',labelNo:'L0001',testResult:0}", com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean.DataBean.RowsBean.class));
        BottleScrapActivity activity = Robolectric.buildActivity(BottleScrapActivity.class, intent).setup().get();
        // A bare name instead of a local path stands for a photo the server already holds; only
        // that name is expected as oldFilePath.
        activity.pictureFiles.put("file1", "SCRAP1.jpg");   // a photo the server already holds
        Screen.tap(activity.findViewById(R.id.confirm));
        backend.await(activity::isFinishing);
        assertEquals(Collections.singletonList("SCRAP1.jpg"), kept);
    }

    @Test
    public void aBottleJudgedQualifiedAgainCarriesNoScrapReason() {
        // Saves one scrap-reason value locally so the dialog shows one reason, 锈蚀, as child 0 of
        // its reason flow.
        new EnumValuesTable("R1", "锈蚀", "bottlescrapreason", "R1", "锈蚀").save();
        backend.login("U1001");
        backend.server.store.first("bottle", "bottleId", "B1").put("initWeight", "15.2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanBottleTestActivity.class).putExtra("taskId", "TT1");
        ScanBottleTestActivity activity = Robolectric.buildActivity(ScanBottleTestActivity.class, intent).setup().get();
        activity.onResult("", scanned("QR0001"));
        backend.await(() -> activity.inputDialog != null && activity.inputDialog.isShowing());
        Screen.tap(activity.inputDialog.unQualifiedRb);
        Screen.tap(activity.inputDialog.scrapReasonFlow.getChildAt(0)); // 锈蚀
        // Switching back to qualified after ticking a reason must drop that reason, so the record
        // is stored with an empty scrapReason.
        Screen.tap(activity.inputDialog.qualifiedRb);
        Screen.tap(activity.inputDialog.positiveButton);
        backend.await(activity::isFinishing);
        java.util.Map<String, Object> rec = backend.server.store.find("testRecord", Collections.singletonMap("taskId", "TT1")).get(0);
        assertEquals("1", Store.text(rec.get("testResult")));
        assertEquals("", rec.get("scrapReason"));
    }

    @Test
    public void aFailedBottleNeedsAScrapReason() {
        ScanBottleTestActivity activity = judge(false);
        // Failing a bottle with no reason ticked is refused in the dialog, so no record is made.
        assertEquals("请选择报废原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, records());
    }

    @Test
    public void theTerminateUseTimeCanBePickedAfterTheTestDate() {
        SingleBottleDetectionActivity activity = Robolectric.buildActivity(SingleBottleDetectionActivity.class).setup().get();
        // The test date is picked first, since the terminate-use picker is expected to offer that
        // date as its earliest.
        Screen.tap(activity.thisTestDateTv);
        tapPickersSubmit(); // today
        Screen.tap(activity.terminateUseTimeTv);
        tapPickersSubmit(); // today, the earliest it offers
        assertEquals(activity.thisTestDateTv.getText().toString(), activity.terminateUseTimeTv.getText().toString());
    }

    /** 确定 on the date picker that the last tap opened */
    static void tapPickersSubmit() {
        // The picker must be the latest dialog and still showing; its 确定 button is found by class
        // and text in the window's view tree and clicked.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // the framework date picker in the picker stand-in can't be laid out here: its calendar has no month view
        com.zalviro.cloudapp.bdf.BottleRegisterJobsTest.find(picker.getWindow().getDecorView(), android.widget.Button.class, "确定").performClick();
    }
}
